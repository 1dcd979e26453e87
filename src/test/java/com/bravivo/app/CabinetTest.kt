/*
 * Robolectric tests of the Cabinet tab. Each test uses cabinet() to register a fresh account, open
 * the app signed in and switch to the tab, then drives the tab's lazy list through reveal and
 * tapItem. Server state is arranged before or during the test with server.credit, ad and act, and
 * checked afterwards through server.deposits, the clipboard and follow-up act calls. The helper
 * under() finds one ad's button among several with the same label by comparing vertical positions.
 */
package com.bravivo.app

import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollToIndexAction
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

@RunWith(RobolectricTestRunner::class)
class CabinetTest : AppTest() {
    /**
     * Reads the text of the first item of the primary clip; the !! fails the test if nothing has
     * been copied yet.
     */
    private fun clipboard() = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

    /** The button [label] of the own ad [title]: the nearest one under its card. */
    private fun under(title: String, label: String): SemanticsNodeInteraction {
        // The card is scrolled into view first, so that its position and the buttons' positions
        // are measured in the same scroll state.
        val card = reveal(title).scrolledTo().fetchSemanticsNode().positionInRoot.y
        val buttons = compose.onAllNodes(hasText(label))
        // Picks the label's button that lies closest below the card, e.g. cards at y 100 and 300
        // with buttons at 180 and 380 give 180 for the first card; minBy throws when no button
        // lies below.
        val index = buttons.fetchSemanticsNodes().withIndex().filter { it.value.positionInRoot.y > card }.minBy { it.value.positionInRoot.y }.index
        return buttons[index].scrolledTo()
    }

    /**
     * [before] runs before launch, so credits or ads it sets up appear on the profile's first
     * load.
     */
    private fun cabinet(login: String = "anna", before: (String) -> Unit = {}): String {
        val (token, _) = signedIn(login, before)
        tab("Кабинет")
        // The profile has loaded once the header shows the login; it fills the contact fields.
        waitFor(login)
        return token
    }

    @Test fun theProfileShowsAndRefreshes() {
        // The credit is made before launch, so the first load already shows 12.50.
        cabinet { server.credit("anna", 12.5) }
        reveal("anna")
        reveal("БЕСПЛАТНЫЙ")
        reveal("БАЛАНС: 12.50 / 0 слотов")
        // The added 7.5 appears only after the refresh: 12.5 + 7.5 = 20.00.
        server.credit("anna", 7.5)
        tapItem("ОБНОВИТЬ")
        reveal("БАЛАНС: 20.00 / 0 слотов")
        reveal("Профиль обновлён")
    }

    @Test fun aNewRecoveryKeyShowsAndCopies() {
        cabinet()
        tapItem("Перегенерировать ключ восстановления")
        reveal("Ваш ключ восстановления")
        tap("КОПИРОВАТЬ КЛЮЧ")
        reveal("Ключ скопирован")
        // The copied key is sent back to reset_password, so the test passes only if the clipboard
        // holds a key the server accepts.
        val reset = act("reset_password", JSONObject().put("login", "anna").put("recovery_key", clipboard()).put("password", "secret9"))
        assertTrue(reset.toString(), reset.getBoolean("ok"))
    }

    @Test fun theWebCabinetChipOpensTheServersCabinetPage() {
        cabinet()
        tapItem("Веб-кабинет")
        // started() skips permission requests and returns the browser intent for the server's
        // cabinet page.
        started().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals(server.url() + "cabinet.php", it.dataString) }
    }

    @Test fun topUpShowsTheWalletAndTheInstructions() {
        cabinet()
        reveal("USDT TRC20: TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE")
        tapItem("КОПИРОВАТЬ")
        assertEquals("TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE", clipboard())
        reveal("TXID").performTextInput("0xabc123")
        tapItem("+ БАЛАНС")
        reveal("USDT инструкция")
        reveal("Заявка на 10.0 USDT принята и ждёт проверки модератором")
        tap("ПОНЯТНО")
        // Each deposit entry joins login, amount, TXID and status with "|"; the request stays
        // pending, so the balance below is still 0.00.
        assertEquals(listOf("anna|10.0|0xabc123|pending"), server.deposits())
        reveal("БАЛАНС: 0.00 / 0 слотов")
    }

    @Test fun aTopUpWithoutATxidShowsTheError() {
        cabinet()
        tapItem("+ БАЛАНС")
        reveal("Укажите TXID перевода")
        compose.onNodeWithText("USDT инструкция").assertDoesNotExist()
    }

    @Test fun plansAndPackagesNeedMoneyThenActivate() {
        cabinet()
        // With a zero balance the purchase is refused; after crediting 30.00 the same tap
        // succeeds.
        tapItem("PRO 30д")
        reveal("Недостаточно средств")
        server.credit("anna", 30.0)
        tapItem("PRO 30д")
        reveal("Тариф PRO 30д активирован!")
        reveal("PRO ✓")
        tapItem("+5 шт")
        reveal("Тариф +5 шт активирован!")
        // The two purchases together take 24.00 of the 30.00 and add 5 slots.
        reveal("БАЛАНС: 6.00 / 5 слотов")
    }

    @Test fun contactsAreStoredAndANewAdStartsFromThem() {
        cabinet()
        reveal("Telegram (@handle)").performTextInput("@anna_tg")
        reveal("WhatsApp (s.t.h/79...)").performTextInput("79001234567")
        reveal("Telefon zvonka").performTextInput("+79007654321")
        tapItem("СИНХРОНИЗИРОВАТЬ")
        reveal("Контакты сохранены")
        tab("Опубликовать")
        reveal("@anna_tg")
        reveal("79001234567")
        reveal("+79007654321")
    }

    @Test fun withNoAnswerTheButtonsShowAnErrorAndTheCabinetStays() {
        cabinet()
        // With the server stopped, every request fails with a refused connection; the logout must
        // not leave the cabinet.
        server.stop()
        tapItem("ВЫЙТИ")
        waitFor("Connection refused", substring = true)
        tapItem("СИНХРОНИЗИРОВАТЬ")
        // Scrolls back to the top of the list, where the error and the plan text are expected to
        // show.
        compose.onNode(hasScrollToIndexAction()).scrolledToIndex(0)
        waitFor("ОШИБКА")
        waitFor("БЕСПЛАТНЫЙ")
    }

    @Test fun ownAdsShowTheirStateOpenHideAndDelete() {
        // Both ads exist before launch; the second one overrides the currency set by ad().
        cabinet { ad(it, "Лот первый"); ad(it, "Лот второй", 250.0) { put("currency", "USDT") } }
        reveal("Лот второй")
        reveal("250.0 USDT  active")
        reveal("Лот первый").performClick()
        reveal("Описание Лот первый")
        back()
        // Hiding changes the state shown on the card, turns the button into "Показать" and removes
        // the ad from the feed.
        under("Лот первый", "Скрыть").performClick()
        reveal("100.0 RUB  hidden")
        reveal("Показать")
        tab("Лента")
        reveal("Лот второй")
        compose.onNodeWithText("Лот первый").assertDoesNotExist()
        tab("Кабинет")
        // Deleting removes only that card; the hidden ad stays listed.
        under("Лот второй", "УДАЛИТЬ").performClick()
        waitGone("Лот второй")
        reveal("Лот первый")
    }
}
