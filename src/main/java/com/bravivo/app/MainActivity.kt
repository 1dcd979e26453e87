/*
 * Runs the app's single activity and builds its whole Compose UI. It creates one session store and
 * one API client, reads optional chat-opening extras from the launching intent, and keeps
 * navigation in remembered state. With no token it shows the auth screen; otherwise it shows a
 * scaffold with five bottom tabs. Overlay states (chat, ad editor, ad detail, seller shop) are
 * checked in a fixed order and win over the tab. Screen callbacks move between screens only by
 * setting these states, and the back handler clears them in the same order.
 */
package com.bravivo.app

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.bravivo.app.network.ApiClient
import com.bravivo.app.network.SessionManager
import com.bravivo.app.push.PushWatcher
import com.bravivo.app.ui.AdDetailScreen
import com.bravivo.app.ui.AddAdScreen
import com.bravivo.app.ui.AuthScreen
import com.bravivo.app.ui.BgDark
import com.bravivo.app.ui.CabinetScreen
import com.bravivo.app.ui.CardDark
import com.bravivo.app.ui.ChatScreen
import com.bravivo.app.ui.DialogsScreen
import com.bravivo.app.ui.EditAdScreen
import com.bravivo.app.ui.FeedScreen
import com.bravivo.app.ui.NeonCyan
import com.bravivo.app.ui.SellerShopScreen
import com.bravivo.app.ui.TendersScreen

@OptIn(ExperimentalMaterial3Api::class)
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same session store is handed to the API client, the push watcher and the auth
        // screen, and it is read again for the token and user id.
        val sm = SessionManager(applicationContext)
        val api = ApiClient(sm)
        // Extras are read once, when the activity is created; an empty peer means no chat opens on
        // start.
        val openPeer = intent?.getStringExtra("open_chat_peer") ?: ""
        val openLogin = intent?.getStringExtra("open_chat_login") ?: "Чат"
        val openAd = intent?.getStringExtra("open_chat_ad") ?: ""

        setContent {
            var token by remember { mutableStateOf(sm.getToken()) }
            // Starting on tab 3 when a peer is given means that closing the opened chat reveals
            // the dialogs list rather than the feed.
            var tab by remember { mutableIntStateOf(if (openPeer.isNotEmpty()) 3 else 0) }
            var openAdId: String? by remember { mutableStateOf(null) }
            var editAdId: String? by remember { mutableStateOf(null) }
            var shopSellerId: String? by remember { mutableStateOf(null) }
            // Holds the three values passed to ChatScreen, built from the intent extras, so a
            // notification-style launch opens straight into that chat.
            var chatTarget by remember {
                mutableStateOf(if (openPeer.isNotEmpty()) Triple(openPeer, openLogin, openAd) else null)
            }
            // The permission result is ignored; the request is only made.
            val permLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
            // Keyed on Unit, so it runs once when this content enters composition, not on each
            // recomposition. On API 33 and later the notification permission is requested along
            // with the camera, then push watching starts.
            LaunchedEffect(Unit) {
                val perms = arrayListOf(Manifest.permission.CAMERA)
                if (Build.VERSION.SDK_INT >= 33) perms.add(Manifest.permission.POST_NOTIFICATIONS)
                permLauncher.launch(perms.toTypedArray())
                PushWatcher.start(applicationContext, api, sm)
            }
            // Системная «назад»: закрываем оверлеи (чат/редактирование/объявление)
            // вместо выхода из приложения. На вкладках ленты/вкладок назад уходит
            // в систему как обычно (enabled=false).
            val anyOverlay = chatTarget != null || editAdId != null || openAdId != null || shopSellerId != null
            // Clears one overlay per press, in the same priority as the screen selection below.
            // For example, with a chat opened from an ad detail, the first press closes the chat
            // and shows the ad again, and the second closes the ad.
            BackHandler(enabled = anyOverlay) {
                when {
                    chatTarget != null -> chatTarget = null
                    editAdId != null -> editAdId = null
                    openAdId != null -> openAdId = null
                    shopSellerId != null -> shopSellerId = null
                }
            }
            MaterialTheme(
                colorScheme = darkColorScheme(
                    primary = NeonCyan,
                    background = BgDark,
                    surface = CardDark
                )
            ) {
                // After login the callback rereads the token from the session store; logout in the
                // cabinet sets it to empty, which returns here.
                if (token.isEmpty()) {
                    AuthScreen(api, sm) { token = sm.getToken() }
                } else {
                    Scaffold(bottomBar = {
                        NavigationBar {
                            // A tab shows as selected only while its own screen is visible, so the
                            // feed item is not highlighted while an ad detail covers it. Every
                            // onClick clears all overlays.
                            NavigationBarItem(selected = tab == 0 && openAdId == null && editAdId == null && chatTarget == null,
                                onClick = { tab = 0; openAdId = null; editAdId = null; chatTarget = null; shopSellerId = null },
                                icon = { Text("🏠") }, label = { Text("Лента") })
                            NavigationBarItem(selected = tab == 1 && chatTarget == null,
                                onClick = { tab = 1; openAdId = null; editAdId = null; chatTarget = null; shopSellerId = null },
                                icon = { Text("📋") }, label = { Text("Тендеры") })
                            NavigationBarItem(selected = tab == 2,
                                onClick = { tab = 2; openAdId = null; editAdId = null; chatTarget = null; shopSellerId = null },
                                icon = { Text("➕") }, label = { Text("Опубликовать") })
                            NavigationBarItem(selected = tab == 3 && chatTarget == null,
                                onClick = { tab = 3; openAdId = null; editAdId = null; chatTarget = null; shopSellerId = null },
                                icon = { Text("💬") }, label = { Text("Диалоги") })
                            NavigationBarItem(selected = tab == 4 && openAdId == null && editAdId == null,
                                onClick = { tab = 4; openAdId = null; editAdId = null; chatTarget = null; shopSellerId = null },
                                icon = { Text("👤") }, label = { Text("Кабинет") })
                        }
                    }) { pad ->
                        Box(Modifier.padding(pad)) {
                            // Read on each recomposition, after login has stored the id.
                            val myId = sm.getUserId()
                            when {
                                // Leaving the chat can open an ad by the id the screen returns.
                                chatTarget != null -> ChatScreen(api, myId, chatTarget!!.first, chatTarget!!.second, chatTarget!!.third) { chatTarget = null; openAdId = it }
                                editAdId != null -> EditAdScreen(api, editAdId!!) { editAdId = null }
                                // The callbacks open a chat, swap the detail for the editor, close
                                // the detail, open another ad, and swap the detail for that
                                // seller's shop.
                                openAdId != null -> AdDetailScreen(api, openAdId!!, myId, { p, l, a -> chatTarget = Triple(p, l, a) }, { openAdId = null; editAdId = it }, { openAdId = null }, { openAdId = it }, { shopSellerId = it; openAdId = null })
                                // Opening an ad keeps the shop id set, so closing the ad returns
                                // to the shop.
                                shopSellerId != null -> SellerShopScreen(api, shopSellerId!!, myId, { openAdId = it }, { p, l, a -> chatTarget = Triple(p, l, a) })
                                tab == 0 -> FeedScreen(api) { openAdId = it }
                                // Tender chats carry no ad, so the third value is an empty string.
                                tab == 1 -> TendersScreen(api, myId) { p, l -> chatTarget = Triple(p, l, "") }
                                // After publishing, the feed is shown.
                                tab == 2 -> AddAdScreen(api) { tab = 0 }
                                tab == 3 -> DialogsScreen(api) { p, l, a -> chatTarget = Triple(p, l, a) }
                                tab == 4 -> CabinetScreen(api, { sm.clear(); token = "" }) { openAdId = it.id }
                            }
                        }
                    }
                }
            }
        }
    }
}
