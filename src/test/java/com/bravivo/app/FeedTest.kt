/*
 * Robolectric tests of the feed: a seller account publishes ads through the server API, a second
 * account signs in, and each test checks the exact order of card titles shown on screen. shown()
 * reads the titles of clickable nodes containing "Лот" in top-then-left order, and expect() waits
 * until that list matches. The grid, rows and spinner matchers locate the lazy grid, the
 * horizontal chip rows and the loading indicator. chip() scrolls a chip row item by item until the
 * wanted chip is composed, then taps it.
 */
package com.bravivo.app

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.json.JSONArray
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedTest : AppTest() {
    /**
     * Requiring a vertical scroll range together with scroll-to-index tells the lazy grid apart
     * from the horizontal chip rows.
     */
    private val grid = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and hasScrollToIndexAction()
    /**
     * Matches every horizontal row; chip() picks one by its position in this list.
     */
    private val rows = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
    /**
     * An indeterminate progress bar is treated as the loading item; paging is considered finished
     * once none remains.
     */
    private val spinner = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)

    /** Titles of the cards on screen, in reading order. */
    private fun shown(): List<String> = compose.onAllNodes(hasClickAction() and hasText("Лот", substring = true))
        .fetchSemanticsNodes().sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))
        .map { it.config[SemanticsProperties.Text].first().text }

    /**
     * The match is exact, order included; calling it with no titles waits for an empty feed.
     */
    private fun expect(vararg titles: String) {
        runCatching { compose.waitUntil(10_000) { shown() == titles.toList() } }
            .onFailure { throw AssertionError("expected ${titles.toList()} but the feed shows ${shown()}") }
    }

    /** Taps a chip of the row that starts with [first], scrolling the row to it. */
    private fun chip(first: String, text: String) {
        // [first] must be one of these three labels, because it selects the row by position among
        // the horizontal rows.
        val row = listOf("С фото", "Все", "Все в разделе").indexOf(first)
        var index = 0
        // Each pass scrolls the row one item further, so chips that lie beyond the visible part
        // get composed.
        while (compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isEmpty()) {
            compose.onAllNodes(rows)[row].scrolledToIndex(index++)
        }
        compose.onNode(hasText(text) and hasClickAction()).performClick()
    }

    private fun card(title: String): SemanticsNodeInteraction = compose.onNode(hasText(title) and hasClickAction())
    /**
     * The heart is taken to be the card's only clickable child; filterToOne fails if there is not
     * exactly one.
     */
    private fun heart(title: String) = card(title).onChildren().filterToOne(hasClickAction()).performClick()
    private fun field(label: String) = compose.onNodeWithText(label)

    @Test fun browseShowsCardsNewestFirstAndPagesAsTheListScrolls() {
        val token = account("seller").first
        (1..25).forEach { ad(token, "Лот $it", price = it * 10.0) }
        signedIn("buyer")
        compose.waitUntil(10_000) { shown().take(4) == listOf("Лот 25", "Лот 24", "Лот 23", "Лот 22") }
        card("Лот 25").assert(hasText("250.0 RUB")).assert(hasText("Москва"))
        // The spinner item at the end loads the second page; the oldest ad arrives, and paging stops.
        compose.onNode(grid).scrolledToIndex(20)
        compose.waitUntil(10_000) { compose.onAllNodes(spinner).fetchSemanticsNodes().isEmpty() }
        // With 25 ads, index 24 is the last card, the oldest ad.
        compose.onNode(grid).scrolledToIndex(24)
        waitFor("Лот 1")
        compose.waitUntil(10_000) { shown().takeLast(2) == listOf("Лот 2", "Лот 1") }
    }

    @Test fun searchAndFiltersNarrowAndOrderTheList() {
        val token = account("seller").first
        // Only "камера" and "машина" get a photo, which is what the "С фото" check below relies
        // on.
        val photo = { o: org.json.JSONObject -> o.put("photos", JSONArray().put("uploads/x.jpg")) }
        ad(token, "Лот камера", 500.0) { put("category_id", 4).put("sub_id", 401); photo(this) }
        ad(token, "Лот велосипед", 1500.0) { put("category_id", 3).put("sub_id", 302) }
        ad(token, "Лот машина", 20000.0) { put("category_id", 3).put("sub_id", 301).put("currency", "USDT"); photo(this) }
        ad(token, "Лот ноутбук", 800.0) { put("category_id", 4).put("sub_id", 402).put("currency", "USDT") }
        signedIn("buyer")
        expect("Лот ноутбук", "Лот машина", "Лот велосипед", "Лот камера")

        // Upper-case input still matches "Лот камера", so the search ignores case.
        field("Поиск...").performTextInput("КАМЕРА")
        expect("Лот камера")
        compose.onNode(hasText("КАМЕРА")).performTextClearance()
        expect("Лот ноутбук", "Лот машина", "Лот велосипед", "Лот камера")

        chip("С фото", "С фото")
        expect("Лот машина", "Лот камера")
        // A second tap turns the photo filter off again.
        chip("С фото", "С фото")

        chip("Все", "Транспорт")
        expect("Лот машина", "Лот велосипед")
        chip("Все в разделе", "Автомобили")
        expect("Лот машина")
        chip("Все в разделе", "Все в разделе")
        expect("Лот машина", "Лот велосипед")
        chip("Все", "Все")
        expect("Лот ноутбук", "Лот машина", "Лот велосипед", "Лот камера")

        chip("С фото", "Дешевле")
        // Sorting ignores currency: 500, 800, 1500 and 20000 in ascending order.
        expect("Лот камера", "Лот ноутбук", "Лот велосипед", "Лот машина")
        chip("С фото", "Дороже")
        expect("Лот машина", "Лот велосипед", "Лот ноутбук", "Лот камера")

        chip("С фото", "USDT")
        // Only the two USDT ads remain.
        expect("Лот машина", "Лот ноутбук")
        chip("С фото", "Любая")
        // The "Дороже" sort is still active, so the order stays by descending price.
        expect("Лот машина", "Лот велосипед", "Лот ноутбук", "Лот камера")

        // Price bounds are inclusive and apply on the next reload (the refresh chip).
        field("Цена от").performTextInput("800")
        field("Цена до").performTextInput("1500")
        // The refresh chip lies beyond the visible part of the first row and has to be composed
        // first.
        compose.onAllNodes(rows)[0].scrolledToIndex(7)
        // The refresh chip is identified as a node that has a role but no text.
        compose.onNode(SemanticsMatcher("the refresh chip") {
            it.config.getOrNull(SemanticsProperties.Role) != null && it.config.getOrNull(SemanticsProperties.Text) == null
        }).performClick()
        // Inclusive bounds 800–1500 keep the 1500 and 800 ads, still in descending price order.
        expect("Лот велосипед", "Лот ноутбук")
    }

    @Test fun theHeartKeepsFavouritesAndUnheartingInFavouritesRemovesTheCard() {
        val token = account("seller").first
        ad(token, "Лот один")
        ad(token, "Лот два")
        signedIn("buyer")
        expect("Лот два", "Лот один")
        heart("Лот один")
        chip("Все", "Избранное")
        expect("Лот один")
        heart("Лот один")
        // Removing the heart while the favourites view is open must remove the card immediately.
        expect()
    }

    @Test fun tappingACardOpensThatAdsPage() {
        ad(account("seller").first, "Лот один")
        signedIn("buyer")
        card("Лот один").let { waitFor("Лот один"); it.performClick() }
        // The count reads 1 after this first opening of the ad.
        waitFor("Город: Москва  Просмотров: 1")
        waitFor("Описание Лот один")
    }

    @Test fun aFilterChangeReloadsFromTheFirstPage() {
        val token = account("seller").first
        (1..25).forEach { ad(token, "Лот $it") { put("category_id", 4).put("sub_id", 401) } }
        ad(token, "Лот мотоцикл") { put("category_id", 3).put("sub_id", 302) }
        signedIn("buyer")
        waitFor("Лот мотоцикл")
        // A second page is loaded first, so the check below shows that the filter drops the
        // earlier pages rather than adding to them.
        compose.onNode(grid).scrolledToIndex(20)
        compose.waitUntil(10_000) { compose.onAllNodes(spinner).fetchSemanticsNodes().isEmpty() }
        chip("Все", "Транспорт")
        expect("Лот мотоцикл")
    }

    /**
     * A search with no match must show no cards and must also stop the loading indicator.
     */
    @Test fun anEmptyResultShowsNoCardsAndStopsLoading() {
        ad(account("seller").first, "Лот один")
        signedIn("buyer")
        expect("Лот один")
        field("Поиск...").performTextInput("такого нет")
        expect()
        compose.waitUntil(10_000) { compose.onAllNodes(spinner).fetchSemanticsNodes().isEmpty() }
    }
}
