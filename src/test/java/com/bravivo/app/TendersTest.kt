/*
 * Covers the tender screen: a tender made by another user through act, with its Telegram and write
 * actions; the owner's publish, close, reopen and delete flow; and errors shown from the server's
 * reply or from a lost connection.
 */
package com.bravivo.app

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TendersTest : AppTest() {
    /**
     * Restricting the match to the Button role keeps the tab with the same label from matching.
     */
    private fun publish() = compose.onNode(hasText("Опубликовать") and role(Role.Button)).performClick()

    @Test fun theListShowsTendersAndAnotherUserCanWriteOrUseTelegram() {
        val (b, _) = account("b_user")
        act("create_tender", JSONObject().put("title", "Нужен сайт").put("description", "Лендинг за неделю").put("budget", 300)
            .put("currency", "USDT").put("tg", "@b_tg"), b)
        signedIn("anna")
        tab("Тендеры")
        waitFor("Нужен сайт")
        waitFor("300.0 USDT")
        waitFor("Лендинг за неделю")
        waitFor("Заказчик: b_user  Открыт")
        press("Telegram")
        // The @ of the tg value @b_tg is dropped in the address of the view intent.
        started().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("https://t.me/b_tg", it.dataString) }
        // Another user's tender shows no Закрыть button, just as the owner's tender below shows no
        // Написать.
        compose.onNodeWithText("Закрыть").assertDoesNotExist()
        tap("Написать")
        waitFor("Написать сообщение")
        waitFor("b_user")
    }

    @Test fun publishATenderThenCloseReopenAndDeleteIt() {
        signedIn("anna")
        tab("Тендеры")
        type("Название", "Куплю ноутбук")
        type("Описание", "Не старше двух лет")
        type("Бюджет", "500")
        tap("RUB")
        type("Telegram", "@anna")
        publish()
        waitFor("Заказ опубликован!")
        waitFor("Куплю ноутбук")
        waitFor("500.0 RUB")
        waitFor("Заказчик: anna  Открыт")
        compose.onNodeWithText("Написать").assertDoesNotExist()
        tap("Закрыть")
        // Each tap flips the status between open and closed, and the status word in the line
        // follows it.
        waitFor("Заказчик: anna  Закрыт")
        tap("Открыть")
        waitFor("Заказчик: anna  Открыт")
        tap("Удалить")
        waitGone("Куплю ноутбук")
    }

    @Test fun aTenderWithoutATitleShowsTheServersError() {
        signedIn("anna")
        tab("Тендеры")
        type("Описание", "Без названия")
        publish()
        // The server rejects a tender whose trimmed title or description is empty, using this
        // text.
        waitFor("Заполните поля")
        compose.onNodeWithText("Заказ опубликован!").assertDoesNotExist()
        // With no server the connection's error shows.
        server.stop()
        type("Название", "Куплю ноутбук")
        publish()
        waitFor("Connection refused", substring = true)
    }
}
