/*
 * Checks the chat features: accounts, ads, tenders and messages are seeded through act calls made
 * with each user's token, then the Compose UI is driven by its visible labels and checked through
 * node text, node bounds, posted notifications or the server's replies. send and messages wrap the
 * send_message and chat_messages acts. aId is filled by bWritesToA or by a test's own setup, and
 * it must be set before either helper is called with it.
 */
package com.bravivo.app

import android.app.Notification
import android.app.NotificationManager
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagesTest : AppTest() {
    private fun notifications(): List<Notification> =
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * ad_id defaults to an empty string. The server matches messages on ad_id exactly, so a chat
     * about an ad and a chat with no ad are separate dialogs.
     */
    private fun send(token: String, peer: String, text: String, adId: String = "") =
        act("send_message", JSONObject().put("peer_id", peer).put("ad_id", adId).put("text", text), token)

    /**
     * Fetching a chat this way marks the caller's incoming messages in it as read on the server,
     * which changes the dialog's unread count.
     */
    private fun messages(token: String, peer: String, adId: String = "") =
        act("chat_messages", JSONObject().put("peer_id", peer).put("ad_id", adId), token).getJSONArray("messages")

    private fun bubble(text: String) = compose.onNode(hasText(text)).fetchSemanticsNode().boundsInRoot

    /**
     * Reading this before bWritesToA or a test assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var aId: String

    /** User B writes to user A about A's ad; A then opens the app. Returns B's token and id, and the ad's id. */
    private fun bWritesToA(text: String = "Ещё продаётся?"): Triple<String, String, String> {
        val (b, bId) = account("b_user")
        val (a, id) = account("a_user")
        aId = id
        val adId = ad(a, "Лот диван")
        send(b, aId, text, adId)
        openAs("a_user", a, aId)
        return Triple(b, bId, adId)
    }

    @Test fun dialogsListTheConversationAndOpenTheChat() {
        bWritesToA()
        tab("Диалоги")
        waitFor("b_user")
        waitFor("Лот диван")
        waitFor("Ещё продаётся?")
        // This is the dialog's unread count: A has not opened the chat yet, so B's one message is
        // still unread.
        waitFor("1")
        tap("b_user")
        waitFor("Написать сообщение")
        waitFor("Ещё продаётся?")
    }

    @Test fun bothSidesShowInOrderMineOnTheRightAndBlankIsNotSent() {
        val (b, _, adId) = bWritesToA("Привет")
        tab("Диалоги")
        tap("b_user")
        waitFor("Привет")
        type("Написать сообщение", "Здравствуйте")
        tap("Отправить")
        waitFor("Здравствуйте")
        // A larger left edge puts A's reply on the right of B's message, and a larger top puts it
        // below.
        assertTrue(bubble("Здравствуйте").left > bubble("Привет").left)
        assertTrue(bubble("Здравствуйте").top > bubble("Привет").top)
        // B's answer reaches A on the chat's next poll.
        send(b, aId, "Как дела?", adId)
        waitFor("Как дела?")
        assertTrue(bubble("Как дела?").top > bubble("Здравствуйте").top)
        type("Написать сообщение", "   ")
        tap("Отправить")
        settle()
        // Привет, Здравствуйте and Как дела? are stored, but the blank text is not, so the count
        // stays 3.
        assertEquals(3, messages(b, aId, adId).length())
        // With no server the send fails and the chat stays.
        server.stop()
        compose.onNode(hasSetTextAction()).performTextInput("Ещё")
        tap("Отправить")
        settle()
        waitFor("Как дела?")
    }

    @Test fun openTheAdFromAChatAboutIt() {
        bWritesToA()
        tab("Диалоги")
        tap("b_user")
        tap("Объявление")
        waitFor("Описание Лот диван")
    }

    @Test fun deleteADialogAfterConfirming() {
        bWritesToA()
        tab("Диалоги")
        waitFor("b_user")
        compose.onNode(hasContentDescription("Удалить чат")).performClick()
        waitFor("Удалить чат?")
        tap("Удалить")
        waitFor("Нет диалогов")
        compose.onNodeWithText("b_user").assertDoesNotExist()
    }

    @Test fun supportOpensAChatWithTheSupportAccount() {
        signedIn("a_user")
        tab("Диалоги")
        // The list says "Нет диалогов" before its first load too; the button works once it has loaded.
        compose.waitUntil(10_000) {
            // Each pass taps only while no chat input is shown, so a tap that lands before the
            // first load is simply retried. After 10 seconds waitUntil fails.
            if (compose.onAllNodes(hasText("Написать сообщение")).fetchSemanticsNodes().isEmpty()) tap("+ Поддержка")
            compose.onAllNodes(hasText("Написать сообщение")).fetchSemanticsNodes().isNotEmpty()
        }
        waitFor("support")
        waitFor("Написать сообщение")
        // The support chat is not about an ad, so no ad link is shown.
        compose.onNodeWithText("Объявление").assertDoesNotExist()
    }

    @Test fun aNewMessageNotifiesAndTheNotificationOpensTheChat() {
        val (b, _) = account("b_user")
        val (_, aId) = signedIn("a_user")
        waitFor("Поиск...")
        send(b, aId, "Вы здесь?")
        // The notification comes from the app's own checking rather than from the test, so the
        // test polls for up to 15 seconds.
        until(15_000) { notifications().size == 1 }
        val n = notifications().single()
        assertEquals("Новое сообщение: b_user", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Вы здесь?", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Starts the intent saved in the notification's PendingIntent, as a tap on the
        // notification would.
        launch(shadowOf(n.contentIntent).savedIntent)
        waitFor("Вы здесь?")
        waitFor("Написать сообщение")
        back()
        waitFor("+ Поддержка")
        waitFor("b_user")
    }

    @Test fun oneNotificationPerDialogAndMessageTimeAndNoneForReadMessages() {
        val (b, bId) = account("b_user")
        val (a, id) = account("a_user")
        aId = id
        send(b, aId, "Прочитано")
        // A reads the chat through the API, which marks Прочитано as read before the app starts.
        messages(a, bId)
        openAs("a_user", a, aId)
        // A read the first message before the app started: no notification for it.
        Thread.sleep(5_000)
        assertEquals(0, notifications().size)
        // The server stamps created_at in whole seconds, so this pause puts Новое in a later
        // second than Прочитано.
        Thread.sleep(1_000)
        send(b, aId, "Новое")
        until(15_000) { notifications().size == 1 }
        // The next polls see the same dialog and time again.
        Thread.sleep(9_000)
        assertEquals(1, notifications().size)
    }

    @Test fun aChatOpenedFromATenderCarriesNoAd() {
        val (b, bId) = account("b_user")
        act("create_tender", JSONObject().put("title", "Нужен ремонт").put("description", "Квартира").put("budget", 100).put("currency", "USDT"), b)
        val (a, _) = signedIn("a_user")
        tab("Тендеры")
        tap("Написать")
        waitFor("Написать сообщение")
        compose.onNodeWithText("Объявление").assertDoesNotExist()
        type("Написать сообщение", "Готов выполнить")
        tap("Отправить")
        // The message must land in the chat with an empty ad_id, which is the one messages uses by
        // default.
        until(10_000) { messages(a, bId, "").length() == 1 }
    }
}
