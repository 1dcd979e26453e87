/*
 * Shows the signed-in user's dialogs, refreshed by a loop that reloads them every 4 seconds for as
 * long as the screen is composed. Each card opens the chat for its peer and ad. A top button opens
 * support once the server has supplied a support id. The delete icon only records the dialog in
 * confirmDel. Confirming in the dialog that follows sends the delete request and then reloads, so
 * the list always shows what the server returns rather than a local edit.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bravivo.app.network.ApiClient
import com.bravivo.app.network.DialogDto
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

@Composable
fun DialogsScreen(api: ApiClient, onOpenChat: (peerId: String, peerLogin: String, adId: String) -> Unit) {
    // Click handlers are not suspend functions, so the delete request and the reload after it run
    // in this composition-bound scope.
    val scope = rememberCoroutineScope()
    var dialogs by remember { mutableStateOf<List<DialogDto>>(emptyList()) }
    var supportId by remember { mutableStateOf("") }
    var supportLogin by remember { mutableStateOf("") }
    // The dialog waiting for confirmation: non-null shows the AlertDialog, and null hides it.
    var confirmDel by remember { mutableStateOf<DialogDto?>(null) }

    // A failed request or a refused reply keeps the list shown.
    suspend fun load() {
        // getOrNull turns a thrown request into null, and the early return leaves dialogs,
        // supportId and supportLogin exactly as they were.
        val r = runCatching { api.get("mobile_api.php?act=dialogs") }.getOrNull() ?: return
        // A reply without a dialogs array also returns before the support fields change, so the
        // list and the support contact update together or not at all.
        val arr = r.optJSONArray("dialogs") ?: return
        dialogs = (0 until arr.length()).map { i ->
            val d = arr.getJSONObject(i)
            // The opt readers give defaults for absent fields: an empty string, false or 0. A
            // dialog without an unread field therefore shows no count.
            DialogDto(d.optString("key"), d.optString("peer_id"), d.optString("peer_login"), d.optBoolean("peer_online"),
                d.optString("ad_id"), d.optString("ad_title"), d.optInt("unread"), d.optString("last_text"))
        }
        supportId = r.optString("support_id")
        supportLogin = r.optString("support_login")
    }
    // Reloads every 4 seconds while shown, as PushWatcher polls.
    LaunchedEffect(Unit) { while (true) { load(); delay(4000) } }

    confirmDel?.let { d ->
        AlertDialog(
            onDismissRequest = { confirmDel = null },
            confirmButton = {
                TextButton(onClick = {
                    confirmDel = null
                    scope.launch {
                        // The delete result is ignored, including a failure; the following load
                        // shows whatever the server now lists, so a refused delete leaves the row
                        // in place.
                        runCatching { api.post("mobile_api.php?act=delete_dialog", JSONObject().put("peer_id", d.peerId).put("ad_id", d.adId)) }
                        load()
                    }
                }) { Text("Удалить", color = Color(0xFFFB7185)) }
            },
            dismissButton = { TextButton(onClick = { confirmDel = null }) { Text("Отмена") } },
            title = { Text("Удалить чат?") }
        )
    }

    LazyColumn(Modifier.fillMaxSize().padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item {
            // Until a load succeeds, or when the server sends no support id, supportId is empty
            // and the tap does nothing; the empty adId opens a chat not tied to any ad.
            TextButton(onClick = { if (supportId.isNotEmpty()) onOpenChat(supportId, supportLogin, "") }) {
                Text("+ Поддержка", color = NeonCyan)
            }
        }
        // Also shown before the first reply, because dialogs starts empty.
        if (dialogs.isEmpty()) item { Text("Нет диалогов", color = Color.Gray) }
        // LazyColumn throws on duplicate keys, so each dialog's key must be unique in the reply; a
        // stable key also keeps each row's state when a poll reorders the list.
        items(dialogs, key = { it.key }) { d ->
            Card(Modifier.fillMaxWidth().clickable { onOpenChat(d.peerId, d.peerLogin, d.adId) }, shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = CardDark)) {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The weight gives the texts all the leftover width, leaving the unread count
                    // and delete icon at their natural size at the end.
                    Column(Modifier.weight(1f)) {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            Text(d.peerLogin, fontWeight = FontWeight.SemiBold)
                            if (d.peerOnline) Text("В сети", color = NeonGreen, fontSize = 12.sp)
                        }
                        if (d.adTitle.isNotEmpty()) Text(d.adTitle, color = NeonCyan, fontSize = 12.sp)
                        Text(d.lastText, color = Color.LightGray, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                    // The count appears only when it is positive.
                    if (d.unread > 0) Text("${d.unread}", color = NeonPink, fontWeight = FontWeight.Bold)
                    IconButton(onClick = { confirmDel = d }) {
                        Icon(Icons.Filled.Delete, contentDescription = "Удалить чат", tint = Color(0xFFFB7185))
                    }
                }
            }
        }
    }
}
