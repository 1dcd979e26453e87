/*
 * Shows a screen of tenders: a form for posting a new one and, below it, one card per tender
 * loaded from the server. load() fetches the list into the tenders state once on first composition
 * and again after each publish, toggle or delete, so the list is always rebuilt from the server's
 * answer rather than edited in place. The form fields, the chosen currency and the notice banner
 * live in remembered state that survives recomposition. Each card offers chat and Telegram to
 * other users, and open/close and delete to the tender's owner.
 */
package com.bravivo.app.ui

import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bravivo.app.network.ApiClient
import com.bravivo.app.network.TenderDto

import kotlinx.coroutines.launch
import org.json.JSONObject

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TendersScreen(
    api: ApiClient,
    myUserId: String,
    onOpenChat: (String, String) -> Unit
) {
    // Coroutines launched from this scope are cancelled when the screen leaves composition, so a
    // request still in flight then never writes back.
    val scope = rememberCoroutineScope()
    val ctx = LocalContext.current
    val tenders = remember { mutableStateOf<List<TenderDto>>(emptyList()) }
    val title = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val budget = remember { mutableStateOf("") }
    // Starts as USDT, and each chip only ever sets one of two values, so exactly one chip is
    // selected at any time.
    val currency = remember { mutableStateOf("USDT") }
    val tg = remember { mutableStateOf("") }
    val tMsg = remember { mutableStateOf<String?>(null) }
    // Tells the banner whether tMsg is an error (true) or a success notice (false); it is set
    // together with tMsg on every publish attempt.
    val tErr = remember { mutableStateOf(false) }

    // Only the request itself is guarded; a failed request leaves the list unchanged.
    suspend fun load() {
        runCatching { api.get("mobile_api.php?act=tenders") }.onSuccess { j ->
            val arr = j.optJSONArray("items") ?: return
            val items = (0 until arr.length()).map { i ->
                val o = arr.getJSONObject(i)
                TenderDto(
                    id = o.optString("id"),
                    userId = o.optString("user_id"),
                    userLogin = o.optString("user_login"),
                    title = o.optString("title"),
                    description = o.optString("description"),
                    budget = o.optDouble("budget"),
                    currency = o.optString("currency", "USDT"),
                    status = o.optString("status", "open"),
                    tg = o.optString("tg")
                )
            }
            tenders.value = items
        }
    }
    // The Unit key makes this run only on first composition, not on every recomposition.
    LaunchedEffect(Unit) { load() }

    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item {
            NeonCard(modifier = Modifier.fillMaxWidth()) {
                Text("Разместить заказ (Куплю)", color = NeonCyan, fontWeight = FontWeight.Bold)
                // The dismiss lambda clears tMsg, which hides the banner until the next publish
                // attempt sets a message again.
                NeonNoticeBanner(tMsg.value, tErr.value, { tMsg.value = null })
                OutlinedTextField(
                    value = title.value,
                    onValueChange = { title.value = it },
                    modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                    label = { Text("Название") },
                    shape = RoundedCornerShape(14.dp),
                    colors = neonFieldColors()
                )
                OutlinedTextField(
                    value = description.value,
                    onValueChange = { description.value = it },
                    modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                    label = { Text("Описание") },
                    shape = RoundedCornerShape(14.dp),
                    colors = neonFieldColors()
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    OutlinedTextField(
                        value = budget.value,
                        onValueChange = { budget.value = it },
                        modifier = Modifier.weight(1f),
                        label = { Text("Бюджет") },
                        singleLine = true,
                        shape = RoundedCornerShape(14.dp),
                        colors = neonFieldColors()
                    )
                    FilterChip(
                        selected = currency.value == "USDT",
                        onClick = { currency.value = "USDT" },
                        label = { Text("USDT") }
                    )
                    FilterChip(
                        selected = currency.value == "RUB",
                        onClick = { currency.value = "RUB" },
                        label = { Text("RUB") }
                    )
                }
                OutlinedTextField(
                    value = tg.value,
                    onValueChange = { tg.value = it },
                    modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                    label = { Text("Telegram") },
                    shape = RoundedCornerShape(14.dp),
                    colors = neonFieldColors()
                )
                NeonButton(
                    "Опубликовать",
                    onClick = {
                        scope.launch {
                            // A thrown request is turned into a reply object carrying the
                            // exception message under error. If that message is null, put removes
                            // the key, so the fallback text on the error branch is shown instead.
                            val j = runCatching { api.post(
                                "mobile_api.php?act=create_tender",
                                JSONObject()
                                    .put("title", title.value)
                                    .put("description", description.value)
                                    .put("budget", budget.value.toDoubleOrNull() ?: 0.0)
                                    .put("currency", currency.value)
                                    .put("tg", tg.value)
                            ) }.getOrElse { JSONObject().put("error", it.message) }
                            // Only an explicit true ok flag counts as success. A reply without ok,
                            // or with ok false, takes the error branch.
                            if (j.optBoolean("ok")) {
                                // Currency and Telegram are left as entered, so repeat posts keep
                                // the same contact and currency.
                                title.value = ""
                                description.value = ""
                                budget.value = ""
                                tErr.value = false
                                tMsg.value = "Заказ опубликован!"
                                // Runs in the same coroutine after the state resets, so the new
                                // tender appears only once the refreshed list arrives.
                                load()
                            } else {
                                tErr.value = true
                                tMsg.value = j.optString("error", "Заполните поля")
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = 6.dp)
                )
            }
        }
        // Items are keyed by id, and LazyColumn requires keys to be unique, so duplicate ids from
        // the server would fail here.
        items(tenders.value, key = { it.id }) { t ->
            NeonCard(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(t.title, modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                    // The budget is printed as a Double with a space before the currency, for
                    // example 1500.0 USDT.
                    Text("${t.budget} ${t.currency}", color = NeonGreen, fontWeight = FontWeight.Bold)
                }
                Text(
                    t.description,
                    modifier = Modifier.padding(vertical = 4.dp),
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    "Заказчик: ${t.userLogin}  ${if (t.status == "open") "Открыт" else "Закрыт"}",
                    color = Color.LightGray,
                    fontSize = 11.sp
                )
                Row(
                    modifier = Modifier.padding(top = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Ownership is a plain string comparison with the signed-in user's id. Owners
                    // see the toggle and delete buttons; everyone else sees chat and, when a
                    // handle exists, Telegram.
                    if (t.userId != myUserId) {
                        Button(onClick = { onOpenChat(t.userId, t.userLogin) }) { Text("Написать") }
                        if (t.tg.isNotEmpty()) {
                            OutlinedButton(onClick = { runCatching { ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/" + t.tg.trim().trimStart('@')))) } }) { Text("Telegram") }
                        }
                    } else {
                        OutlinedButton(onClick = { scope.launch {
                            // The post's result and any failure are ignored, and load() then runs
                            // either way, so the card's status label always follows whatever the
                            // server now reports.
                            runCatching { api.post("mobile_api.php?act=cabinet_actions", JSONObject().put("sub_act", "tender_act").put("tid", t.id).put("do", "toggle")) }; load()
                        } }) { Text(if (t.status == "open") "Закрыть" else "Открыть") }
                        OutlinedButton(onClick = { scope.launch {
                            // Same pattern as toggle: after the delete request, the list is
                            // reloaded, and the card disappears only if the server no longer
                            // returns it.
                            runCatching { api.post("mobile_api.php?act=cabinet_actions", JSONObject().put("sub_act", "tender_act").put("tid", t.id).put("do", "delete")) }; load()
                        } }) { Text("Удалить") }
                    }
                }
            }
        }
    }
}
