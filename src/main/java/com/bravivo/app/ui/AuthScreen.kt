/*
 * Draws the sign-in card, which switches between three modes held in one integer state: sign in,
 * create an account, and reset a password with a recovery key. Every field lives in remembered
 * state, so typed text survives a mode change, and the mode decides which fields, labels and
 * button text appear. The submit button launches a coroutine that posts a JSON body through the
 * API client and reads an "ok" flag from the reply. A successful sign-in or registration stores
 * the token and user through the session manager and then calls onSuccess. A successful reset
 * instead opens a dialog with the new recovery key, and closing that dialog returns to sign-in.
 */
package com.bravivo.app.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bravivo.app.network.ApiClient
import com.bravivo.app.network.SessionManager
import kotlinx.coroutines.launch
import org.json.JSONObject

@Composable
fun AuthScreen(api: ApiClient, session: SessionManager, onSuccess: () -> Unit) {
    // Requests run in this composition-bound scope, so leaving the screen cancels an unfinished
    // call.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Used only by the copy button in the recovery key dialog.
    val clip = LocalClipboardManager.current
    // 0 = вход, 1 = регистрация, 2 = сброс пароля (забыли пароль)
    var mode by remember { mutableIntStateOf(0) }
    // These three values are never cleared on a mode switch, so a login typed for sign-in is still
    // there after switching to reset.
    var login by remember { mutableStateOf("") }
    var recKey by remember { mutableStateOf("") }
    var pass by remember { mutableStateOf("") }
    // Согласие с правилами — нужно для входа и регистрации.
    var agree by remember { mutableStateOf(true) }
    // Null hides the banner. It is set from the server's "error" field or from a caught exception,
    // and cleared by the banner action, by either mode button and by a new submit.
    var error by remember { mutableStateOf<String?>(null) }
    var loading by remember { mutableStateOf(false) }
    // Новый ключ восстановления — показываем после сброса пароля,
    // чтобы пользователь его сохранил (он нужен для следующего сброса).
    var shownKey by remember { mutableStateOf<String?>(null) }

    // Диалог ключа показывается поверх любого режима; закрытие возвращает ко входу.
    shownKey?.let { key ->
        AlertDialog(
            onDismissRequest = { shownKey = null; mode = 0 },
            confirmButton = {
                TextButton(onClick = { clip.setText(AnnotatedString(key)); shownKey = null; mode = 0 }) {
                    // Copying also closes the dialog and returns to mode 0, the same as dismissing
                    // it, so the key is shown once per successful reset.
                    Text("Копировать", color = NeonCyan)
                }
            },
            title = { Text("Ключ восстановления") },
            text = {
                Column {
                    Text("Он нужен для сброса пароля:")
                    Spacer(Modifier.height(6.dp))
                    // The key is drawn exactly as the server returned it in "recovery_key".
                    Text(key, color = NeonCyan, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                }
            }
        )
    }

    // Fills the screen with a radial gradient and centers the card inside the 20 dp padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.radialGradient(listOf(Color(0xFF131C33), BgDark), radius = 1100f))
            .padding(20.dp),
        contentAlignment = Alignment.Center
    ) {
    NeonCard(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(24.dp, RoundedCornerShape(18.dp), spotColor = NeonPink),
        content = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "MARKET.EXAMPLE",
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 2.sp,
                style = LocalTextStyle.current.copy(brush = NeonGrad)
            )
            // Any mode other than 1 or 2 falls back to the sign-in subtitle.
            Text(
                when (mode) {
                    1 -> "Создание аккаунта"
                    2 -> "Сброс пароля по ключу"
                    else -> "Маркетплейс нового поколения"
                },
                color = Color(0xFF94A3B8),
                fontSize = 13.sp
            )
            Spacer(Modifier.height(14.dp))
            TextField(value = login, onValueChange = { login = it },
                label = { Text("Логин") },
                modifier = Modifier.fillMaxWidth(), singleLine = true,
                shape = RoundedCornerShape(14.dp), colors = neonFieldColors())
            // The key field exists only in reset mode, and recKey keeps its text while the field
            // is hidden.
            if (mode == 2) {
                Spacer(Modifier.height(8.dp))
                TextField(value = recKey, onValueChange = { recKey = it },
                    label = { Text("Ключ восстановления") },
                    modifier = Modifier.fillMaxWidth(), singleLine = true,
                    shape = RoundedCornerShape(14.dp), colors = neonFieldColors())
            }
            Spacer(Modifier.height(8.dp))
            // Only the label changes with the mode, and the password is always masked.
            TextField(value = pass, onValueChange = { pass = it },
                label = { Text(if (mode == 2) "Новый пароль (от 6 симв.)" else "Пароль") },
                modifier = Modifier.fillMaxWidth(), singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                shape = RoundedCornerShape(14.dp), colors = neonFieldColors())

            // The agreement row is hidden in reset mode, which matches the button's enable rule,
            // since that rule ignores agree there.
            if (mode != 2) {
                Row(modifier = Modifier.fillMaxWidth().padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = agree, onCheckedChange = { agree = it })
                    Text("Согласен с ", color = Color.White, fontSize = 12.sp)
                    // «правилами» открываем по ссылке rules.php во внешнем приложении.
                    Text(
                        "правилами",
                        color = NeonCyan,
                        fontSize = 12.sp,
                        modifier = Modifier.clickable {
                            // Any failure to start a viewer, for example when no app handles the
                            // link, is swallowed, so the tap simply does nothing.
                            try { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://market.example/rules.php"))) } catch (_: Throwable) {}
                        }
                    )
                }
            }
            // Ошибка — в фирменном неоновом блоке.
            NeonNoticeBanner(error, isError = true, onDismiss = { error = null })
            Spacer(Modifier.height(12.dp))
            // loading is checked first, so the waiting text replaces every mode's label while a
            // request is in flight.
            val btn = when {
                loading -> "Подождите..."
                mode == 1 -> "Зарегистрироваться"
                mode == 2 -> "Сменить пароль"
                else -> "Войти"
            }
            // The button is enabled only when idle and when both login and password are non-blank,
            // plus agree outside reset mode. For example, mode 0 with the box unticked stays
            // disabled, while mode 2 with it unticked is enabled.
            NeonButton(btn, {
                scope.launch {
                    // Clearing the old error first means the banner only ever shows the outcome of
                    // this attempt.
                    loading = true; error = null
                    try {
                        if (mode == 2) {
                            val body = JSONObject().put("login", login).put("recovery_key", recKey).put("password", pass)
                            val resp = api.post("mobile_api.php?act=reset_password", body)
                            // A non-null key opens the dialog drawn above, and error stays null on
                            // success.
                            if (resp.optBoolean("ok")) shownKey = resp.optString("recovery_key")
                            else error = resp.optString("error")
                        } else {
                            // Mode 1 calls the register action and mode 0 calls the login action.
                            // Both send the same two fields and read the same reply shape.
                            val act = if (mode == 1) "register" else "login"
                            val body = JSONObject().put("login", login).put("password", pass)
                            val resp = api.post("mobile_api.php?act=$act", body)
                            if (resp.optBoolean("ok")) {
                                val u = resp.getJSONObject("user")
                                // getJSONObject and getString throw if a field is missing, and
                                // that exception lands in the catch below and is shown with the
                                // network-error prefix.
                                session.saveSession(resp.getString("token"), u.getString("id"), u.getString("login"))
                                // onSuccess runs only after the session has been saved.
                                onSuccess()
                            } else error = resp.optString("error")
                        }
                    } catch (e: Throwable) {
                        // Every Throwable lands here, including JSON parsing failures, with its
                        // message appended after the prefix.
                        error = "Ошибка сети: ${e.message}"
                    }
                    // Because the catch takes every Throwable, this line is reached after both
                    // success and failure, which re-enables the button.
                    loading = false
                }
            }, modifier = Modifier.fillMaxWidth(), enabled = !loading && login.isNotBlank()
                && pass.isNotBlank() && (mode == 2 || agree))

            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // Toggles between register and sign-in. From reset mode it goes to register, so
                // mode 2 becomes 1.
                TextButton(onClick = { mode = if (mode == 1) 0 else 1; error = null }) {
                    Text(if (mode == 1) "Войти" else "Регистрация", color = NeonCyan, fontSize = 12.sp)
                }
                // Toggles between reset and sign-in. From register it goes to reset, so mode 1
                // becomes 2.
                TextButton(onClick = { mode = if (mode == 2) 0 else 2; error = null }) {
                    Text(if (mode == 2) "Ко входу" else "Забыли пароль?", color = Color(0xFFFBBF24), fontSize = 12.sp)
                }
            }
        }
    })
    }
}
