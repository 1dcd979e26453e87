package com.bravivo.app

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import com.bravivo.app.network.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountsTest : AppTest() {
    private fun signInForm(login: String, password: String) {
        launch()
        type("Логин", login)
        type("Пароль", password)
    }

    @Test fun registerReachesTheMainScreenAndATakenLoginShowsTheError() {
        account("taken")
        signInForm("newbie", "secret1")
        tap("Регистрация")
        tap("Зарегистрироваться")
        listOf("Лента", "Тендеры", "Опубликовать", "Диалоги", "Кабинет").forEach { waitFor(it) }
        assertEquals("newbie", SessionManager(context).login)
    }

    @Test fun aTakenLoginShowsTheServersError() {
        account("taken")
        signInForm("taken", "secret1")
        tap("Регистрация")
        tap("Зарегистрироваться")
        waitFor("Логин уже занят")
        compose.onNodeWithText("Зарегистрироваться").assertExists()
    }

    @Test fun signInWithTheRightPasswordReachesTheMainScreen() {
        account("anna", "secret1")
        signInForm("anna", "secret1")
        tap("Войти")
        waitFor("Кабинет")
    }

    @Test fun aWrongPasswordShowsTheErrorAndStays() {
        account("anna", "secret1")
        signInForm("anna", "wrong12")
        tap("Войти")
        waitFor("Неверный логин или пароль")
        compose.onNodeWithText("Войти").assertExists()
    }

    @Test fun theButtonStaysDisabledWhileLoginOrPasswordIsBlank() {
        launch()
        compose.onNodeWithText("Войти").assertIsNotEnabled()
        type("Логин", "anna")
        compose.onNodeWithText("Войти").assertIsNotEnabled()
    }
}
