package com.bravivo.app

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import android.content.Intent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.IdlingPolicies
import com.bravivo.app.network.SessionManager
import com.bravivo.app.push.PushWatcher
import com.bravivo.stubs.FakeAndroidKeyStore
import com.bravivo.stubs.StubServer
import kotlinx.coroutines.Job
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/** Starts the server stand-in and the keystore stand-in for each test, and MainActivity on demand. */
abstract class AppTest {
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    // Runs before the Compose rule, which waits for an idle UI as it starts.
    @get:Rule(order = 0) val revive = TestRule { base, _ ->
        object : Statement() { override fun evaluate() { reviveUiDispatcher(); base.evaluate() } }
    }
    lateinit var server: StubServer
    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()
    val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before fun startStandIns() {
        IdlingPolicies.setMasterPolicyTimeout(15, TimeUnit.SECONDS)
        server = StubServer.start(0)
        System.setProperty("bravivo.server", server.url())
        FakeAndroidKeyStore.install()
        // A device installs the manifest's providers; the host here needs to be asked.
        Robolectric.buildContentProvider(FileProvider::class.java).create()
    }

    @After fun stopStandIns() {
        scenarios.forEach { it.close() }
        // The watcher is a process-wide singleton; the next test starts its own.
        PushWatcher::class.java.getDeclaredField("job").apply { isAccessible = true }.let { f ->
            (f.get(PushWatcher) as Job?)?.cancel(); f.set(PushWatcher, null)
        }
        (PushWatcher::class.java.getDeclaredField("notified").apply { isAccessible = true }.get(PushWatcher) as MutableSet<*>).clear()
        server.stop()
        // Run what the closed screens left queued on the main thread: a Compose dispatch that the
        // host's reset between tests dropped would leave the next test's UI never idle.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /**
     * Compose's UI dispatcher posts one message at a time and waits for it; when the host clears
     * the main thread's queue between tests, that message is lost and the dispatcher never runs
     * again (state changes are then never applied). Clear its flag and post again.
     */
    private fun reviveUiDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
        shadowOf(Looper.getMainLooper()).idle()
        Snapshot.sendApplyNotifications()
    }

    fun launch(intent: Intent = Intent(context, MainActivity::class.java)): ActivityScenario<MainActivity> =
        ActivityScenario.launch<MainActivity>(intent).also { scenarios += it }

    /** Calls an act of the stand-in over HTTP, as the app does. */
    fun act(act: String, body: JSONObject = JSONObject(), token: String = ""): JSONObject {
        val conn = URL(server.url() + "mobile_api.php?act=$act").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"; conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        if (token.isNotEmpty()) conn.setRequestProperty("X-Auth-Token", token)
        conn.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(conn.inputStream.bufferedReader().readText())
    }

    /** Registers an account through the stand-in; returns its token and id. */
    fun account(login: String, password: String = "secret1"): Pair<String, String> {
        val r = act("register", JSONObject().put("login", login).put("password", password))
        return r.getString("token") to r.getJSONObject("user").getString("id")
    }

    /** Publishes an ad as the given user through the stand-in; returns its id. */
    fun ad(token: String, title: String, price: Double = 100.0, extra: JSONObject.() -> Unit = {}): String =
        act("create_ad", JSONObject().put("title", title).put("description", "Описание $title").put("price", price)
            .put("currency", "RUB").put("city", "Москва").apply(extra), token).getString("id")

    /**
     * Opens the app signed in as a new account, its session stored the way sign-in stores it;
     * [before] runs with the account's token before the app starts.
     */
    fun signedIn(login: String, before: (String) -> Unit = {}): Pair<String, String> {
        val (token, id) = account(login)
        before(token)
        openAs(login, token, id)
        return token to id
    }

    fun openAs(login: String, token: String, id: String) {
        SessionManager(context).saveSession(token, id, login)
        launch()
    }

    /** Waits, and on a timeout tells what the screen showed. */
    fun waitUntil(what: String, timeout: Long = 10_000, condition: () -> Boolean) = try {
        compose.waitUntil(timeout, condition)
    } catch (e: ComposeTimeoutException) {
        val texts = compose.onAllNodes(hasText("", substring = true) or SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText))
            .fetchSemanticsNodes().flatMap { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
            }
        throw AssertionError("$what: not seen in ${timeout} ms; the screen shows $texts", e)
    }

    fun waitFor(text: String, timeout: Long = 10_000, substring: Boolean = false): SemanticsNodeInteraction {
        waitUntil("'$text'", timeout) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }
        return compose.onAllNodes(hasText(text, substring))[0]
    }

    /** Waits for a condition outside the UI, letting the main thread run meanwhile. */
    fun until(timeout: Long = 10_000, condition: () -> Boolean) =
        compose.waitUntil(timeout) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    fun waitGone(text: String, timeout: Long = 10_000) =
        compose.waitUntil(timeout) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    /** Uploads a picture through the stand-in's upload act; returns its path. */
    fun upload(token: String, bytes: ByteArray = jpeg()): String {
        val conn = URL(server.url() + "mobile_api.php?act=upload_photo").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"; conn.doOutput = true
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0")
        conn.setRequestProperty("X-Auth-Token", token)
        conn.outputStream.use {
            it.write("--b0\r\nContent-Disposition: form-data; name=\"file\"; filename=\"p.jpg\"\r\n\r\n".toByteArray())
            it.write(bytes); it.write("\r\n--b0--\r\n".toByteArray())
        }
        return JSONObject(conn.inputStream.bufferedReader().readText()).getString("path")
    }

    fun jpeg(color: Int = Color.RED, width: Int = 64, height: Int = 48): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    fun back() = scenarios.last().onActivity { it.onBackPressedDispatcher.onBackPressed() }

    fun role(role: Role) = SemanticsMatcher.expectValue(SemanticsProperties.Role, role)

    /** Taps a tab of the bottom bar. */
    fun tab(label: String) = compose.onNode(hasText(label) and role(Role.Tab)).performClick()

    /** Writes JPEG files as a gallery app would hand them out. */
    fun galleryPictures(count: Int): List<Uri> = (1..count).map { i ->
        File(context.cacheDir, "gallery_$i.jpg").apply { writeBytes(jpeg(Color.rgb(20 * i, 100, 200))) }.let { Uri.fromFile(it) }
    }

    /**
     * Answers the app's pending request for [action] as the host's camera or gallery app would;
     * [before] sees the request first (the camera writes its picture where the request says).
     */
    fun answer(action: String, result: Intent?, before: (Intent) -> Unit = {}) = scenarios.last().onActivity { activity ->
        val shadow = shadowOf(activity)
        var request = shadow.nextStartedActivityForResult
        while (request != null && request.intent.action != action) request = shadow.nextStartedActivityForResult
        before(request!!.intent)
        shadow.receiveResult(request.intent, Activity.RESULT_OK, result)
    }

    /** Picks pictures in the gallery for the app's "Галерея" request. */
    fun pickFromGallery(uris: List<Uri>) = answer(Intent.ACTION_GET_CONTENT, Intent().apply {
        clipData = ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
    })

    /** Takes a picture for the app's "Камера" request, written to the file the request names. */
    fun takePicture() = answer(MediaStore.ACTION_IMAGE_CAPTURE, null) { request ->
        val uri = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(File(context.cacheDir, "camera"), uri.lastPathSegment!!).writeBytes(jpeg(Color.GREEN, 96, 64))
    }

    /** The next intent the app started, as the host saw it. */
    fun started(): Intent = generateSequence { shadowOf(context as Application).nextStartedActivity }
        .first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }

    fun type(label: String, text: String) = compose.onNodeWithText(label).performTextInput(text)
    /** Lets queued work run (scrolls and the coroutines that clicks start): frames of the test clock. */
    fun settle() = repeat(40) { compose.mainClock.advanceTimeByFrame() }

    /** Scrolls the node's scrolling parents, if it has any, so that the node shows; lets the scrolls finish. */
    fun SemanticsNodeInteraction.scrolledTo(): SemanticsNodeInteraction = apply {
        // A node can be composed before it is laid out; it has no place to tap until then.
        for (i in 1..50) { if (fetchSemanticsNode().size.width > 0) break; settle() }
        var parent = fetchSemanticsNode().parent
        while (parent != null) {
            if (parent.config.contains(SemanticsActions.ScrollBy)) {
                // Bounds in root are clipped to what shows, so take the node's own place.
                val node = fetchSemanticsNode()
                val b = Rect(node.positionInRoot, node.size.toSize())
                val viewport = parent.boundsInRoot
                fun delta(start: Float, end: Float, from: Float, to: Float) = if (end > to) end - to else if (start < from) start - from else 0f
                val dx = delta(b.left, b.right, viewport.left, viewport.right)
                val dy = delta(b.top, b.bottom, viewport.top, viewport.bottom)
                val scroll = parent.config[SemanticsActions.ScrollBy].action!!
                if (dx != 0f || dy != 0f) { compose.runOnUiThread { scroll(dx, dy) }; settle() }
            }
            parent = parent.parent
        }
    }

    fun SemanticsNodeInteraction.scrolledToIndex(index: Int): SemanticsNodeInteraction = apply { performScrollToIndex(index); settle() }

    /** Waits for a text, scrolling the screen's lazy list to it when it lies in a part not composed. */
    fun reveal(text: String, timeout: Long = 10_000): SemanticsNodeInteraction {
        val list = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        waitUntil("'$text' in the list", timeout) {
            compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() ||
                runCatching { compose.onNode(list).performScrollToNode(hasText(text)) }.isSuccess
        }
        return waitFor(text)
    }

    fun tap(text: String) = waitFor(text).scrolledTo().performClick()

    /** Taps an item of the screen's lazy list, scrolling the list to it first. */
    fun tapItem(text: String) = reveal(text).scrolledTo().performClick()

    /** Presses a button once it is enabled (a state change reaches it a frame later). */
    fun press(text: String) {
        val button = hasText(text) and role(Role.Button)
        compose.waitUntil(10_000) { compose.onAllNodes(button).fetchSemanticsNodes().singleOrNull()?.config?.contains(SemanticsProperties.Disabled) == false }
        compose.onNode(button).scrolledTo().performClick()
    }

    /** Opens an ad from the feed by tapping its card. */
    fun openFromFeed(title: String) {
        waitFor("Поиск...")
        waitFor(title)
        compose.onNode(hasText(title) and hasClickAction()).scrolledTo().performClick()
        waitFor("Просмотров:", substring = true)
    }
}
