/*
 * Buys a promotion service for an ad. A coroutine on scope posts the ad id and service code, then
 * updates the status error flag and message. Success also reloads the ad detail through the given
 * delegates.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.AdDto
import com.bravivo.app.network.ApiClient

import g0.h1_2

import i4.a_2

import j4.j_2

import kotlinx.coroutines.launch

import org.json.JSONObject

import s4.y_2

internal class BuyPromoAction(private val scope: y_2, private val api: ApiClient, private val item: AdDto, private val srv: PromoItem, private val statusErrDelegate: h1_2, private val statusMsgDelegate: h1_2, private val adId: String, private val adDelegate: h1_2, private val similarDelegate: h1_2) : j_2(0), a_2 {
    override fun invoke() {
        scope.launch {
            val request = JSONObject(); request.put("ad_id", item.id); request.put("service", srv.code)
            val resp = api.post("mobile_api.php?act=buy_promo", request)
            // A missing ok field counts as failure. In that case the server's error text, or a
            // fixed fallback, becomes the message.
            if (resp.optBoolean("ok")) { setStatusErr(statusErrDelegate, false); setStatusMsg(statusMsgDelegate, "Услуга " + srv.name + " активирована!"); loadDetail(api, adId, adDelegate, similarDelegate) }
            else { setStatusErr(statusErrDelegate, true); setStatusMsg(statusMsgDelegate, resp.optString("error", "Ошибка оплаты")) }
        }
    }
}
