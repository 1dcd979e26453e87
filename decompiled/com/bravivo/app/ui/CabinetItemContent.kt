/*
 * Renders the account header inside a lazy list item. It shows the login with a PRO marker, the
 * balance and package count, a logout button, a dismissible notice banner and two chips. Every
 * value is read from a shared state holder, so writes made elsewhere recompose this content, such
 * as those from buyPlan or the copy action. The recovery chip posts a request on the supplied
 * scope and stores any returned key in recKey for other UI to show. The web cabinet chip opens the
 * cabinet page in an external viewer.
 */
package com.bravivo.app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bravivo.app.network.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * FilterChip is an experimental Material 3 API, which is why the opt-in is needed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LazyItemScope.CabinetItemContent(
    onLogout: () -> Unit,
    login: MutableState<String>,
    proActive: MutableState<Boolean>,
    balance: MutableDoubleState,
    credits: MutableIntState,
    msg: MutableState<String?>,
    isErr: MutableState<Boolean>,
    scope: CoroutineScope,
    api: ApiClient,
    recKey: MutableState<String?>,
    ctx: Context,
) {
                                NeonCard(modifier = Modifier.fillMaxWidth()) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Column(modifier = Modifier.weight(1f)) {
                                // When proActive is false, the space after the login is still kept
                                // before the empty marker. maxLines = 1 cuts a long login to a
                                // single line.
                                Text(
                                    "${login.value} ${if (proActive.value) "[PRO]" else ""}",
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    maxLines = 1,
                                )
                                // The balance uses the Double's default text form with no
                                // rounding, so 10.0 appears as "10.0" and 12.5 as "12.5".
                                Text(
                                    "Баланс: ${balance.doubleValue} USDT | Пакет: ${credits.intValue} шт.",
                                    color = NeonGreen,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                    maxLines = 1,
                                )
                            }
                            Button(
                                onClick = onLogout,
                                modifier = Modifier.height(34.dp),
                                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                            ) { Text("Выйти") }
                        }
                            // msg may be null. Dismissing sets it back to null, and buyPlan and
                            // the copy action write to this same holder.
                            NeonNoticeBanner(
                                text = msg.value,
                                isError = isErr.value,
                                onDismiss = { msg.value = null },
                            )
                            Row(
                                modifier = Modifier.padding(top = 6.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                FilterChip(selected = false, onClick = {
                                    scope.launch {
                                        val r = api.post(
                                            "mobile_api.php?act=cabinet_actions",
                                            JSONObject().put("sub_act", "regen_recovery"),
                                        )
                                        // On failure nothing is written to msg or isErr, so a
                                        // failed regeneration leaves the screen unchanged.
                                        if (r.optBoolean("ok")) {
                                            recKey.value =
                                                r.optString("recovery_key")
                                        }
                                    }
                                }, label = {
                                    Text("Перегенерировать ключ восстановления")
                                })
                                FilterChip(selected = false, onClick = {
                                    runCatching {
                                        // trimEnd('/') strips trailing slashes from baseUrl so the
                                        // join leaves exactly one slash. For example, "base/"
                                        // becomes "base/cabinet.php".
                                        ctx.startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse("${ApiClient.baseUrl.trimEnd('/')}/cabinet.php"),
                                            ),
                                        )
                                    }
                                }, label = {
                                    Text("Веб-кабинет")
                                })
                            }
                    }
}
