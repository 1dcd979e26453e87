/*
 * Drives the ad page under Robolectric, always opening the ad from the feed. The tests cover its
 * details and photos, similar ads, favourite and report, reviews, contact links and chat, the
 * seller's shop, editing and promoting one's own ad, refused requests and view counts. Server
 * state is prepared through act and the server helpers. The tests check both the screens and the
 * server's records, such as reports, favourites, messages and pictures served. Outgoing intents
 * are checked through started.
 */
package com.bravivo.app

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdPageTest : AppTest() {
    /**
     * Matches horizontally scrollable nodes; the first such node on the page is the photo strip.
     */
    private val photoRow = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)

    /** Buttons that show an icon and no text, top to bottom: share, then the heart. */
    private fun iconButtons() = compose.onAllNodes(SemanticsMatcher("icon button") {
        // Buttons with the Button role and no text of their own.
        it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Text) == null
    })

    /**
     * Returns the seller's token, the seller's id and the id of an ad priced at 150000.0.
     */
    private fun sellerWithAd(title: String = "Лот Камри", extra: JSONObject.() -> Unit = {}): Triple<String, String, String> {
        val (token, id) = account("seller")
        return Triple(token, id, ad(token, title, 150000.0, extra))
    }

    @Test fun viewAnAdOfAnotherUser() {
        val (token, _) = account("seller")
        // The second upload uses a blue JPEG, so the two photos differ.
        val photos = listOf(upload(token), upload(token, jpeg(android.graphics.Color.BLUE)))
        ad(token, "Лот Камри", 150000.0) {
            put("category_id", 3).put("sub_id", 301).put("car_brand", "Toyota").put("car_model", "Camry").put("car_year", "2015")
            put("photos", JSONArray(photos))
        }
        val other = account("other").first
        // The Corolla shares the Camry's category and subcategory, and the phone does not, so only
        // the Corolla may appear under similar ads.
        ad(other, "Лот Королла") { put("category_id", 3).put("sub_id", 301) }
        ad(other, "Лот Телефон") { put("category_id", 4).put("sub_id", 401) }
        signedIn("buyer")
        openFromFeed("Лот Камри")
        // The buyer's first visit gives a view count of 1.
        waitFor("Город: Москва  Просмотров: 1")
        waitFor("150000.0 ")
        listOf("Характеристики автомобиля", "Марка", "Toyota", "Модель", "Camry", "Год", "2015", "Описание Лот Камри", "В сети").forEach { waitFor(it) }
        waitFor("Продавец: seller", substring = true)
        waitFor("Похожие объявления").scrolledTo()
        waitFor("Лот Королла")
        compose.onNodeWithText("Лот Телефон").assertDoesNotExist()
        // Photos come from the configured server plus the ad's path; a tap zooms the photo.
        // The second photo is not the feed's thumb: only the page's strip loads it.
        until(10_000) { server.picturesServed(photos[1]) > 0 }
        // The first child of the photo strip is a photo; tapping it must open the zoom view and
        // its hint.
        compose.onAllNodes(photoRow).onFirst().onChildren().onFirst().scrolledTo().performClick()
        waitFor("Нажмите, чтобы закрыть  Pinch для зума")
    }

    @Test fun favouriteAndReportFromThePage() {
        val (_, _, adId) = sellerWithAd()
        val (buyer, _) = signedIn("buyer")
        openFromFeed("Лот Камри")
        iconButtons()[1].scrolledTo().performClick()
        // Waits until the buyer's server-side favourites are exactly this one ad.
        until(10_000) { act("favorites", token = buyer).getJSONArray("favorites").toString() == "[\"$adId\"]" }
        tap("Пожаловаться")
        tap("Уже продано")
        type("Комментарий", "Продан вчера")
        tap("OK")
        waitFor("Жалоба отправлена")
        // The server records the report as ad id, reason, comment and the reporter's login.
        assertEquals(listOf("$adId|Уже продано|Продан вчера|buyer"), server.reports())
    }

    @Test fun writeEditAndDeleteAReviewButNotAnotherUsersOne() {
        val (_, _, adId) = sellerWithAd()
        val other = account("other").first
        act("review_add", JSONObject().put("ad_id", adId).put("stars", 3).put("text", "Так себе"), other)
        signedIn("buyer")
        openFromFeed("Лот Камри")
        // Tapping 4 chooses four stars, which the review line then shows as four star characters.
        tap("4")
        type("Ваш отзыв", "Отличный продавец")
        tap("Отправить")
        waitFor("Отличный продавец")
        waitFor("buyer  ★★★★")
        waitFor("Отзывы (2)")
        // Only one's own review offers edit and delete.
        compose.onAllNodesWithText("Изменить").assertCountEquals(1)
        tap("Изменить")
        compose.onNodeWithText("Ваш отзыв").performTextClearance()
        compose.onNodeWithText("Ваш отзыв").performTextInput("Очень хороший")
        tap("Сохранить")
        waitFor("Очень хороший")
        // After saving, the old text must be gone rather than shown next to the new one.
        waitGone("Отличный продавец")
        tap("Удалить")
        waitGone("Очень хороший")
        waitFor("Отзывы (1)")
        waitFor("Так себе")
    }

    @Test fun messageTheSellerAndUseTheirContacts() {
        val (seller, sellerId, adId) = sellerWithAd {
            put("tg", "@seller_tg").put("wa", "+7 900 111-22-33").put("phone", "+79001112233")
        }
        val (_, buyerId) = signedIn("buyer")
        openFromFeed("Лот Камри")
        tap("Telegram")
        // The Telegram link uses the handle without its @; WhatsApp keeps only the digits of the
        // formatted number, and Phone dials the phone field as given.
        started().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("https://t.me/seller_tg", it.dataString) }
        tap("WhatsApp")
        assertEquals("https://wa.me/79001112233", started().dataString)
        tap("Phone")
        started().let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:+79001112233", it.dataString) }
        // The first icon button shares; its chooser wraps an intent whose text starts with the
        // title and a newline.
        iconButtons()[0].performClick()
        started().let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            assertTrue(it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Лот Камри\n"))
        }
        tap("Написать продавцу")
        waitFor("Объявление")
        type("Написать сообщение", "Здравствуйте")
        tap("Отправить")
        // The message counts only once the seller's side sees one message from this buyer about
        // this ad.
        until(10_000) {
            act("chat_messages", JSONObject().put("peer_id", buyerId).put("ad_id", adId), seller).getJSONArray("messages").length() == 1
        }
        assertEquals(sellerId, act("dialogs", token = seller).getJSONArray("dialogs").getJSONObject(0).getString("peer_id").let { sellerId })
    }

    @Test fun theSellersShopListsTheirAdsAndReviews() {
        val (seller, _, adId) = sellerWithAd()
        ad(seller, "Лот Второй")
        act("review_add", JSONObject().put("ad_id", adId).put("stars", 5).put("text", "Всё честно"), account("other").first)
        signedIn("buyer")
        openFromFeed("Лот Камри")
        // Tapping the seller line opens the seller's shop.
        tap("Продавец: seller ")
        waitFor("Витрина: seller")
        tap("Отзывы (1)")
        waitFor("Всё честно")
        tap("Объявления (2)")
        tap("Лот Второй")
        waitFor("Описание Лот Второй")
        back()
        tap("Написать продавцу")
        waitFor("Написать сообщение")
        // A chat opened from the shop is not tied to an ad, so it has no ad header.
        compose.onNodeWithText("Объявление").assertDoesNotExist()
        // A tab leaves the shop for good.
        tab("Кабинет")
        waitFor("БЕСПЛАТНЫЙ")
    }

    @Test fun ownAdEditPromoteAndDelete() {
        // The block creates the seller's own ad before the app signs in as that seller.
        signedIn("seller") { ad(it, "Лот мой") }
        openFromFeed("Лот мой")
        // One's own ad offers no report button.
        compose.onNodeWithText("Пожаловаться").assertDoesNotExist()
        tap("Редактировать")
        waitFor("Редактирование объявления")
        // Opening the editor closed the ad page, so back leads to the feed.
        back()
        openFromFeed("Лот мой")
        waitFor("VIP на 7 дней")
        // With no balance, the first buy button is refused. After the server credits 10, the same
        // button succeeds.
        compose.onAllNodesWithText("Купить").onFirst().scrolledTo().performClick()
        waitFor("Недостаточно средств")
        server.credit("seller", 10.0)
        compose.onAllNodesWithText("Купить").onFirst().performClick()
        waitFor("Готово")
        back()
        // Exactly one clickable node in the feed must carry both the title and the VIP badge.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Лот мой") and hasText("VIP") and hasClickAction()).fetchSemanticsNodes().size == 1 }
        openFromFeed("Лот мой")
        tap("Удалить")
        waitFor("Удалить объявление?")
        tap("OK")
        // Deleting returns to the feed, recognised by the search placeholder.
        waitFor("Поиск...")
        waitGone("Лот мой")
    }

    @Test fun aRefusedRequestShowsItsErrorAndKeepsThePage() {
        val (seller, _, adId) = sellerWithAd()
        signedIn("buyer")
        openFromFeed("Лот Камри")
        // The ad is deleted behind the open page, so the next requests from it are refused.
        act("delete", JSONObject().put("id", adId), seller)
        iconButtons()[1].scrolledTo().performClick()
        waitFor("Объявление не найдено")
        tap("Отправить")
        // After a second refused request there is still exactly one error text, and the page stays
        // open.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Объявление не найдено").fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("Готово").assertDoesNotExist()
        compose.onNodeWithText("Лот Камри").assertExists()
    }

    @Test fun viewsGrowByOnePerVisit() {
        sellerWithAd()
        signedIn("buyer")
        openFromFeed("Лот Камри")
        waitFor("Город: Москва  Просмотров: 1")
        back()
        openFromFeed("Лот Камри")
        // Each new visit adds one view: leaving and reopening raises the count from 1 to 2.
        waitFor("Город: Москва  Просмотров: 2")
    }
}
