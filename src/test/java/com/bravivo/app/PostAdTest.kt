/*
 * Exercises the ad form against the server: publishing with gallery and camera photos, car
 * specifications, rearranging photos, moderation of links, editing, failing saves and uploads,
 * when publishing is allowed, and the cap on photos. Each test signs in, works the form through
 * its labels, then reads the saved ad back from the profile act's my_ads. Photo paths are
 * predicted with after from a probe upload made at sign-in. The server numbers uploads from a
 * counter it also uses for users, ads, tenders and messages, so nothing else may be created
 * between the probe and the picks.
 */
package com.bravivo.app

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import com.bravivo.app.network.ApiClient
import com.bravivo.app.network.SessionManager
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class PostAdTest : AppTest() {
    /**
     * Text alone would also match the Опубликовать tab, so the Button role is required as well.
     */
    private fun button(text: String) = compose.onNode(hasText(text) and role(Role.Button))

    /** The photo tiles of the form, in the order shown (by their delete links). */
    private fun tiles() = compose.onAllNodes(hasText(" Удалить")).fetchSemanticsNodes()
        .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))

    /** The tiles, scrolled into view (the last one at the bottom of the screen). */
    private fun shownTiles(): List<SemanticsNode> {
        // This needs at least one tile: with none, the index is -1 and the call throws. Bounds are
        // read again after the scroll, because scrolling moves them.
        compose.onAllNodes(hasText(" Удалить"))[tiles().size - 1].scrolledTo()
        return tiles()
    }

    private fun waitTiles(count: Int) = compose.waitUntil(10_000) { tiles().size == count }

    /** Upload paths the stand-in gives out next: it numbers them in order, after [probe]. */
    private fun after(probe: String, n: Int) = "uploads/p${probe.removePrefix("uploads/p").removeSuffix(".jpg").toInt() + n}.jpg"

    /**
     * The server lists my_ads newest first, so index 0 is the most recently created ad.
     */
    private fun myAd(token: String): JSONObject = act("profile", token = token).getJSONArray("my_ads").getJSONObject(0)

    private fun fillTitleAndDescription(title: String) {
        type("Заголовок *", title)
        type("Описание *", "Описание $title")
    }

    @Test fun postAnAdWithGalleryAndCameraPhotos() {
        lateinit var probe: String
        val (token, _) = signedIn("anna") {
            act("update_contacts", JSONObject().put("tg", "@anna").put("wa", "+79000000001").put("phone", "+79000000002"), it)
            probe = upload(it)
        }
        tab("Опубликовать")
        waitFor("@anna")
        fillTitleAndDescription("Лот велосипед")
        type("Цена", "15000")
        tap("USDT")
        type("Город", "Казань")
        tap("Мотоциклы")
        tap("Галерея")
        pickFromGallery(galleryPictures(2))
        waitTiles(2)
        tap("Камера")
        takePicture()
        waitTiles(3)
        press("Опубликовать")
        waitFor("Поиск...")
        waitFor("Лот велосипед")
        val ad = myAd(token)
        // Three uploads follow the probe: the two gallery pictures first, then the camera shot, in
        // that order.
        assertEquals(listOf(after(probe, 1), after(probe, 2), after(probe, 3)), ad.getJSONArray("photos").let { a -> List(a.length()) { a.getString(it) } })
        assertEquals(15000.0, ad.getDouble("price"), 0.0)
        // Category 3 and subcategory 302 come from the Мотоциклы chip. The three contacts were
        // saved through update_contacts in the sign-in block and reach the ad unedited.
        assertEquals(listOf("USDT", "Казань", "3", "302", "@anna", "+79000000001", "+79000000002"),
            listOf("currency", "city", "category_id", "sub_id", "tg", "wa", "phone").map { ad.get(it).toString() })
        // The server counts each fetch of an uploaded path, so a count above zero means the app
        // has loaded the first photo from it.
        until(10_000) { server.picturesServed(after(probe, 1)) > 0 }
    }

    @Test fun carSpecsReachTheServerAndShowOnTheAdPage() {
        signedIn("anna")
        tab("Опубликовать")
        tap("Автомобили")
        waitFor("Характеристики автомобиля")
        tap("Toyota")
        tap("Camry")
        type("Год", "2015")
        type("Пробег", "120000")
        type("Объём двигателя", "2.5")
        type("Мощность", "181")
        listOf("Бензин", "АКПП", "Передний").forEach { tap(it) }
        fillTitleAndDescription("Лот Камри")
        press("Опубликовать")
        openFromFeed("Лот Камри")
        listOf("Марка" to "Toyota", "Модель" to "Camry", "Год" to "2015", "Пробег (км)" to "120000", "Объём (л)" to "2.5",
            "Мощность (л.с.)" to "181", "Двигатель" to "Бензин", "КПП" to "АКПП", "Привод" to "Передний")
            .forEach { (k, v) -> waitFor(k); waitFor(v) }
    }

    @Test fun arrangePhotosAndTheSavedOrderIsTheOneShown() {
        lateinit var probe: String
        val (token, _) = signedIn("anna") { probe = upload(it) }
        val (a, b, c) = listOf(after(probe, 1), after(probe, 2), after(probe, 3))
        tab("Опубликовать")
        tap("Галерея")
        pickFromGallery(galleryPictures(3))
        waitTiles(3)
        // Drag the first photo one slot to the right, starting on its picture.
        val first = shownTiles()[0].boundsInRoot
        compose.onRoot().performTouchInput {
            down(Offset(first.center.x, first.top - 60f))
            repeat(10) { moveBy(Offset(18f, 0f)) }
            up()
        }
        settle()
        // b, a, c: make c (the photo on the second row) the cover, then delete the second photo.
        shownTiles()
        // Trace: the drag gives b, a, c. The lowest Главной link belongs to c, the only photo on
        // the second row, and making it the cover gives c, b, a. Deleting the second tile then
        // removes b, leaving c, a as asserted.
        compose.onAllNodes(hasText(" Главной")).fetchSemanticsNodes().maxBy { it.boundsInRoot.top }.let { n ->
            compose.onRoot().performTouchInput { click(n.boundsInRoot.center) }
        }
        settle()
        compose.onRoot().performTouchInput { click(shownTiles()[1].boundsInRoot.center) }
        waitTiles(2)
        fillTitleAndDescription("Лот фото")
        press("Опубликовать")
        waitFor("Поиск...")
        assertEquals(listOf(c, a), myAd(token).getJSONArray("photos").let { p -> List(p.length()) { p.getString(it) } })
    }

    @Test fun anAdWithALinkGoesToModeration() {
        val (token, _) = signedIn("anna")
        tab("Опубликовать")
        fillTitleAndDescription("Смотрите www.example.org")
        press("Опубликовать")
        waitFor("Модерация")
        waitFor("Объявление отправлено на модерацию")
        tap("OK")
        waitFor("Поиск...")
        assertEquals("pending", myAd(token).getString("status"))
    }

    @Test fun editAnOwnAdChangeTheTitleAndAddAPhoto() {
        lateinit var photo: String
        val (token, _) = signedIn("anna") { photo = upload(it); ad(it, "Лот старый") { put("photos", JSONArray().put(photo)) } }
        openFromFeed("Лот старый")
        tap("Редактировать")
        waitFor("Редактирование объявления")
        waitFor("Лот старый")
        waitTiles(1)
        compose.onNodeWithText("Заголовок *").performTextClearance()
        button("Сохранить изменения").assertIsNotEnabled()
        type("Заголовок *", "Лот новый")
        tap("Галерея")
        pickFromGallery(galleryPictures(1))
        waitTiles(2)
        press("Сохранить изменения")
        openFromFeed("Лот новый")
        assertEquals(2, myAd(token).getJSONArray("photos").length())
        // The stored photo keeps the first slot, and the new upload is appended after it.
        assertEquals(photo, myAd(token).getJSONArray("photos").getString(0))
    }

    @Test fun aSaveThatFailsShowsItsErrorAndKeepsTheForm() {
        val (token, _) = signedIn("anna") { ad(it, "Лот старый") }
        openFromFeed("Лот старый")
        tap("Редактировать")
        waitFor("Лот старый")
        // Removing the token on the server makes the next save fail with the server's Требуется
        // вход.
        act("logout", token = token)
        press("Сохранить изменения")
        waitFor("Требуется вход")
        server.stop()
        press("Сохранить изменения")
        waitFor("Connection refused", substring = true)
        // Both failures leave the editor open with its fields.
        waitFor("Редактирование объявления")
    }

    @Test fun anErrorStatusWithNoBodyReadsAsARefusal() {
        val bare = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Answers every request with status 500 and, through the -1 length, no body at all.
            createContext("/") { it.sendResponseHeaders(500, -1); it.close() }; start()
        }
        System.setProperty("bravivo.server", "http://127.0.0.1:${bare.address.port}/")
        val reply = runBlocking { ApiClient(SessionManager(context)).post("mobile_api.php?act=update_ad", JSONObject()) }
        bare.stop(0)
        // The expected text is the status followed by an empty body after the colon, and ok reads
        // as false.
        assertEquals("HTTP 500: ", reply.optString("error"))
        assertFalse(reply.optBoolean("ok"))
    }

    @Test fun publishingNeedsTitleAndDescriptionAndNoUploadRunning() {
        signedIn("anna")
        tab("Опубликовать")
        waitFor("Новое объявление")
        button("Опубликовать").assertIsNotEnabled()
        type("Заголовок *", "Лот")
        button("Опубликовать").assertIsNotEnabled()
        type("Описание *", "Описание")
        button("Опубликовать").assertIsEnabled()
        // While the server holds the upload, the button waits.
        synchronized(server) {
            tap("Галерея")
            pickFromGallery(galleryPictures(1))
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Опубликовать") and role(Role.Button)).fetchSemanticsNodes()
                .single().config.contains(SemanticsProperties.Disabled) }
        }
        waitTiles(1)
        button("Опубликовать").assertIsEnabled()
    }

    @Test fun onlyTheTenNewestPhotosAreKept() {
        lateinit var probe: String
        val (token, _) = signedIn("anna") { probe = upload(it) }
        tab("Опубликовать")
        tap("Галерея")
        pickFromGallery(galleryPictures(12))
        // There are 13 uploads in all: the probe plus the 12 pictures. waitTiles then checks that
        // only 10 tiles are left.
        until(30_000) { server.uploadCount() == 13 }
        waitTiles(10)
        fillTitleAndDescription("Лот много фото")
        press("Опубликовать")
        waitFor("Поиск...")
        // Trace: the picks get probe+1 to probe+12, and only the ten newest, probe+3 to probe+12,
        // are kept in order.
        assertEquals((3..12).map { after(probe, it) }, myAd(token).getJSONArray("photos").let { p -> List(p.length()) { p.getString(it) } })
    }

    @Test fun theEditorKeepsTheAdsTenPhotos() {
        lateinit var photos: List<String>
        val (token, _) = signedIn("anna") { t -> photos = (1..10).map { upload(t) }; ad(t, "Лот полный") { put("photos", JSONArray(photos)) } }
        openFromFeed("Лот полный")
        tap("Редактировать")
        waitTiles(10)
        tap("Галерея")
        pickFromGallery(galleryPictures(1))
        // The eleventh upload reaches the server, yet the saved list must still be the original
        // ten in their original order.
        until(10_000) { server.uploadCount() == 11 }
        press("Сохранить изменения")
        waitFor("Поиск...")
        assertEquals(photos, myAd(token).getJSONArray("photos").let { p -> List(p.length()) { p.getString(it) } })
    }

    @Test fun aFailedUploadShowsItsError() {
        val (token, _) = signedIn("anna")
        tab("Опубликовать")
        waitFor("Новое объявление")
        // The token is dropped after the form opens, so the picture's upload is refused with
        // Требуется вход and no tile is added.
        act("logout", token = token)
        tap("Галерея")
        pickFromGallery(galleryPictures(1))
        waitFor("Требуется вход")
        assertEquals(0, tiles().size)
    }
}
