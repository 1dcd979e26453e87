/*
 * Drives the sign-in screen under Robolectric through registration, sign-in, session restore,
 * recovery-key password reset, logout and the sign-in button's enabled rules. Each test prepares
 * server state through the inherited helpers: account creates users and act sends an action
 * directly. It then launches the app, fills fields by their labels and waits for texts. Some tests
 * also check stored state directly: SessionManager's login and token, and the encrypted token
 * entry in the nulli_sec_prefs preferences.
 */
package com.bravivo.app

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.bravivo.app.network.SessionManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountsTest : AppTest() {
    /**
     * Labels of the five main-screen tabs; seeing all of them means sign-in succeeded.
     */
    private val tabs = listOf("Лента", "Тендеры", "Опубликовать", "Диалоги", "Кабинет")

    private fun form(login: String, password: String) {
        launch()
        type("Логин", login)
        type("Пароль", password)
    }

    /**
     * Gets a recovery key without the UI: it signs in through act, then regenerates the key with
     * that token and returns it.
     */
    private fun recoveryKey(login: String, password: String): String {
        val token = act("login", JSONObject().put("login", login).put("password", password)).getString("token")
        return act("cabinet_actions", JSONObject().put("sub_act", "regen_recovery"), token).getString("recovery_key")
    }

    @Test fun registerReachesTheMainScreenWithItsFiveTabs() {
        form("newbie", "secret1")
        tap("Регистрация")
        tap("Зарегистрироваться")
        tabs.forEach { waitFor(it) }
        assertEquals("newbie", SessionManager(context).login)
    }

    @Test fun registeringATakenLoginShowsTheServersError() {
        account("taken")
        form("taken", "secret1")
        tap("Регистрация")
        tap("Зарегистрироваться")
        // The server's message is shown and the register button is still there, so the screen did
        // not move on.
        waitFor("Логин уже занят")
        compose.onNodeWithText("Зарегистрироваться").assertExists()
    }

    @Test fun signInWithTheRightPasswordReachesTheMainScreen() {
        account("anna", "secret1")
        form("anna", "secret1")
        tap("Войти")
        tabs.forEach { waitFor(it) }
    }

    @Test fun aWrongPasswordShowsTheErrorAndStays() {
        account("anna", "secret1")
        form("anna", "wrong12")
        tap("Войти")
        waitFor("Неверный логин или пароль")
        compose.onNodeWithText("Войти").assertExists()
        // A refused sign-in stores no token at all.
        assertEquals("", SessionManager(context).token)
    }

    @Test fun theSessionSurvivesARestart() {
        account("anna", "secret1")
        form("anna", "secret1")
        tap("Войти")
        waitFor("Кабинет")
        // The stored encrypted value must not contain the session token as plain text.
        assertFalse(context.getSharedPreferences("nulli_sec_prefs", 0).getString("tok_enc", "")!!.contains(SessionManager(context).token))
        // A second launch must reach the main screen from the stored session without the sign-in
        // button.
        launch()
        waitFor("Кабинет")
        compose.onNodeWithText("Войти").assertDoesNotExist()
    }

    @Test fun resetThePasswordWithTheRecoveryKey() {
        account("anna", "secret1")
        val key = recoveryKey("anna", "secret1")
        launch()
        tap("Забыли пароль?")
        type("Логин", "anna")
        type("Ключ восстановления", key)
        type("Новый пароль (от 6 симв.)", "secret2")
        tap("Сменить пароль")
        waitFor("Он нужен для сброса пароля:")
        // The old key is only in the form field now; the dialog shows a new one.
        compose.onAllNodesWithText(key).assertCountEquals(1)
        tap("Копировать")
        // Login and the new password stay in the form after the dialog.
        tap("Войти")
        waitFor("Кабинет")
        // Reusing the old key through act is refused with the server's error, so after a reset the
        // key no longer works.
        val again = act("reset_password", JSONObject().put("login", "anna").put("recovery_key", key).put("password", "secret3"))
        assertEquals("Неверный логин или ключ восстановления", again.getString("error"))
    }

    @Test fun logOutShowsTheRecoveryKeyThenReturnsToSignIn() {
        signedIn("anna")
        tap("Кабинет")
        tap("ВЫЙТИ")
        // Logging out first shows the recovery key, and the sign-in screen appears only after the
        // copy button is tapped.
        waitFor("Ваш ключ восстановления")
        compose.onNodeWithText("Войти").assertDoesNotExist()
        tap("КОПИРОВАТЬ КЛЮЧ")
        waitFor("Войти")
        assertEquals("", SessionManager(context).token)
    }

    @Test fun theButtonNeedsLoginPasswordAndOutsideResetTheRulesBox() {
        launch()
        compose.onNodeWithText("Войти").assertIsNotEnabled()
        type("Логин", "anna")
        compose.onNodeWithText("Войти").assertIsNotEnabled()
        type("Пароль", "secret1")
        compose.onNodeWithText("Войти").assertIsEnabled()
        // The sign-in form must have exactly one toggleable node; unticking it disables the button
        // even with both fields filled.
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("Войти").assertIsNotEnabled()
        tap("Забыли пароль?")
        // The reset form's button is enabled while its fields are still empty.
        compose.onNodeWithText("Сменить пароль").assertIsEnabled()
    }

    @Test fun aTokenThatCannotBeDecryptedReadsAsSignedOut() {
        // commit writes synchronously, so the launched app reads this value, which does not
        // decrypt, and must show the sign-in screen.
        context.getSharedPreferences("nulli_sec_prefs", 0).edit().putString("tok_enc", "bm90IGEgdG9rZW4gYXQgYWxsIQ==").commit()
        launch()
        waitFor("Войти")
        compose.onNodeWithText("Кабинет").assertDoesNotExist()
    }
}
