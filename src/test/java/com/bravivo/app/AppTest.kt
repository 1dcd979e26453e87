package com.bravivo.app

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bravivo.app.network.SessionManager
import com.bravivo.app.push.PushWatcher
import com.bravivo.stubs.FakeAndroidKeyStore
import com.bravivo.stubs.StubServer
import kotlinx.coroutines.Job
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Rule
import java.net.HttpURLConnection
import java.net.URL

/** Starts the server stand-in and the keystore stand-in for each test, and MainActivity on demand. */
abstract class AppTest {
    @get:Rule val compose = createEmptyComposeRule()
    lateinit var server: StubServer
    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()
    val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before fun startStandIns() {
        server = StubServer.start(0)
        System.setProperty("bravivo.server", server.url())
        FakeAndroidKeyStore.install()
    }

    @After fun stopStandIns() {
        scenarios.forEach { it.close() }
        // The watcher is a process-wide singleton; the next test starts its own.
        PushWatcher::class.java.getDeclaredField("job").apply { isAccessible = true }.let { f ->
            (f.get(PushWatcher) as Job?)?.cancel(); f.set(PushWatcher, null)
        }
        server.stop()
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

    /** Opens the app signed in as a new account, its session stored the way sign-in stores it. */
    fun signedIn(login: String): Pair<String, String> {
        val (token, id) = account(login)
        SessionManager(context).saveSession(token, id, login)
        launch()
        return token to id
    }

    fun waitFor(text: String, timeout: Long = 10_000): SemanticsNodeInteraction {
        compose.waitUntil(timeout) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        return compose.onNode(hasText(text))
    }

    fun waitGone(text: String, timeout: Long = 10_000) =
        compose.waitUntil(timeout) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    fun type(label: String, text: String) = compose.onNodeWithText(label).performTextInput(text)
    fun tap(text: String) = waitFor(text).performClick()
}
