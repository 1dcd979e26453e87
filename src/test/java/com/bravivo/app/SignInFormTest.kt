/*
 * Starts MainActivity through a Compose rule without signing in, and checks that the login form's
 * fields and button are displayed.
 */
package com.bravivo.app

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInFormTest {
    /**
     * The rule launches the activity before each test.
     */
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun withNoStoredSessionTheAppOpensOnTheSignInForm() {
        rule.onNodeWithText("Логин").assertIsDisplayed()
        rule.onNodeWithText("Пароль").assertIsDisplayed()
        rule.onNodeWithText("Войти").assertIsDisplayed()
    }
}
