/*
 * Shows a two-person conversation, optionally tied to an ad, and keeps it current by polling.
 * ChatScreen holds the message list and input text as Compose state. A LaunchedEffect loop and the
 * send button both call loadChat, which fetches the whole conversation, replaces the list through
 * a setter and scrolls to the end when the count changes. Sending posts the trimmed text, then
 * reloads at once instead of waiting for the next poll.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bravivo.app.network.ApiClient
import com.bravivo.app.network.MessageDto
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * An empty adId hides the ad button and is still sent as an empty ad_id in both the send and the
 * fetch requests.
 */
@Composable
fun ChatScreen(api: ApiClient, myUserId: String, peerId: String, peerLogin: String, adId: String = "", onOpenAd: (String) -> Unit = {}) {
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Each successful load replaces this list wholesale, so it mirrors the server's latest reply
    // rather than growing locally.
    var messages by remember { mutableStateOf(listOf<MessageDto>()) }
    var input by remember { mutableStateOf("") }

    // Poll the conversation every 3 seconds while the screen is shown
    LaunchedEffect(peerId, adId) {
        // The loop restarts when peerId or adId changes and is cancelled when the screen leaves
        // composition; delay lets it stop between loads.
        while (true) {
            // messages is read afresh on each pass, so loadChat compares against the list
            // currently shown.
            loadChat(api, peerId, adId, listState, messages) { messages = it }
            delay(3000)
        }
    }

    Scaffold(
        topBar = {
            Surface(tonalElevation = 4.dp) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(peerLogin, modifier = Modifier.weight(1f).padding(14.dp), style = MaterialTheme.typography.titleLarge)
                    // A chat about an ad opens that ad; a chat without one has no such control.
                    if (adId.isNotEmpty()) TextButton(onClick = { onOpenAd(adId) }) { Text("Объявление") }
                }
            }
        },
        bottomBar = {
            Row(Modifier.fillMaxWidth().navigationBarsPadding().padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(input, { input = it }, modifier = Modifier.weight(1f), placeholder = { Text("Написать сообщение") }, shape = RoundedCornerShape(14.dp))
                IconButton(onClick = {
                    val txt = input.trim(); if (txt.isEmpty()) return@IconButton
                    input = ""
                    scope.launch {
                        // A failed send is caught and dropped here; the reload below still runs,
                        // so the list shows only what the server returns.
                        runCatching { api.post("mobile_api.php?act=send_message", JSONObject().put("peer_id", peerId).put("ad_id", adId).put("text", txt)) }
                        loadChat(api, peerId, adId, listState, messages) { messages = it }
                    }
                }, modifier = Modifier.height(48.dp).background(NeonCyan, RoundedCornerShape(14.dp))) { Text("Отправить", color = Color.Black, fontWeight = FontWeight.Bold) }
            }
        }
    ) { pad ->
        LazyColumn(Modifier.fillMaxSize().padding(pad).padding(12.dp), state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Message ids are the item keys and must be unique, since LazyColumn rejects duplicate
            // keys; an item without "id" gets an empty one.
            items(messages, key = { it.id }) { m ->
                val mine = m.from == myUserId
                Box(Modifier.fillMaxWidth(), contentAlignment = if (mine) Alignment.CenterEnd else Alignment.CenterStart) {
                    Surface(Modifier.width(280.dp), shape = RoundedCornerShape(14.dp), color = if (mine) Color(0xFF0E7490) else Color(0xFF1E293B)) {
                        Text(m.text, modifier = Modifier.padding(12.dp), color = Color.White)
                    }
                }
            }
        }
    }
}

/**
 * Fetches the full conversation for peerId and adId, both passed through api.enc, and hands the
 * parsed list to setter. current is used only to detect a change in size.
 */
private suspend fun loadChat(api: ApiClient, peerId: String, adId: String, listState: LazyListState, current: List<MessageDto>, setter: (List<MessageDto>) -> Unit) {
    // A failed request, or a reply without messages, returns without calling the setter, so the
    // shown list stays as it was until the next poll.
    val jsonResponse = runCatching { api.get("mobile_api.php?act=chat_messages&peer_id=${api.enc(peerId)}&ad_id=${api.enc(adId)}") }.getOrNull() ?: return
    val arr = jsonResponse.optJSONArray("messages") ?: return
    val newList = List(arr.length()) { i ->
        val o = arr.getJSONObject(i)
        // Missing string fields become empty strings and a missing created_at becomes 0.
        MessageDto(o.optString("id"), o.optString("from"), o.optString("to"), o.optString("text"), o.optLong("created_at"))
    }
    // Only the count is compared. Going from 5 to 6 messages scrolls to index 5, while a reply
    // that keeps 5 items leaves the scroll position alone.
    val changed = newList.size != current.size
    setter(newList)
    // The emptiness check keeps lastIndex from being -1 when the conversation comes back empty.
    if (changed && newList.isNotEmpty()) {
        // Scroll to the newest message only when the message count changed
        listState.animateScrollToItem(newList.lastIndex)
    }
}
