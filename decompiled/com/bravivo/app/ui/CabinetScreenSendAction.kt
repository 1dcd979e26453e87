/*
 * Sends a USDT deposit request when the card's button is pressed. invoke launches a coroutine on
 * scope and returns at once. The coroutine posts the amount and TXID to the deposit_usdt action.
 * On an ok response it clears the TXID and sets the success texts; otherwise it sets the error
 * flag and the server's error or a fallback text.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.ApiClient

import g0.h1_2

import kotlinx.coroutines.launch

import org.json.JSONObject

import r4.g_2

import s4.y_2

import w3.k_2

internal class CabinetScreenSendAction(
    private val scope: y_2,
    private val api: ApiClient,
    private val amountDelegate: h1_2<String>,
    private val txidDelegate: h1_2<String>,
    private val isErrDelegate: h1_2<Boolean>,
    private val msgDelegate: h1_2<String?>,
    private val payDialogDelegate: h1_2<String?>,
) : i4.a_2<k_2> {
    override fun invoke(): k_2 {
        scope.launch {
            // If g_2.v yields null for the amount text, 0.0 is sent instead.
            val body = JSONObject()
                .put("amount", g_2.v(CabinetScreenKt.`CabinetScreen$lambda$19`(amountDelegate)) ?: 0.0)
                .put("txid", CabinetScreenKt.`CabinetScreen$lambda$22`(txidDelegate))
            val resp = api.post("mobile_api.php?act=deposit_usdt", body)
            if (resp.optBoolean("ok")) {
                // Read again after the post, so the messages use the raw text. An entry of 50
                // gives "Заявка на 50 USDT отправлена на проверку!", and the amount delegate is
                // left unchanged.
                val amount = CabinetScreenKt.`CabinetScreen$lambda$19`(amountDelegate)
                CabinetScreenKt.`CabinetScreen$lambda$23`(txidDelegate, "")
                CabinetScreenKt.`CabinetScreen$lambda$38`(isErrDelegate, false)
                CabinetScreenKt.`CabinetScreen$lambda$35`(msgDelegate, "Заявка на " + amount + " USDT отправлена на проверку!")
                CabinetScreenKt.`CabinetScreen$lambda$41`(payDialogDelegate, "Заявка на пополнение " + amount + " USDT успешно отправлена администратору. Средства поступят на баланс после проверки транзакции.")
            } else {
                CabinetScreenKt.`CabinetScreen$lambda$38`(isErrDelegate, true)
                CabinetScreenKt.`CabinetScreen$lambda$35`(msgDelegate, resp.optString("error", "Укажите корректную сумму и TXID"))
            }
        }
        return k_2.a
    }
}
