/*
 * Shows one ad fetched by id, with its photos, price, specs, description, seller contacts, reviews
 * and similar ads. All screen state lives in remembered Compose variables inside AdDetailScreen. A
 * LaunchedEffect keyed on adId fills them through loadDetail, then the favorites and
 * promo-services calls. Each later action (delete, report, promote, favorite, review add, edit or
 * delete) launches a coroutine on the screen scope, passes the reply through orThrow so ok = false
 * becomes a failure, and shows errors through statusMsg and statusErr. Successful promote and
 * review changes call loadDetail again. Whether the viewer owns the ad picks between owner
 * controls and buyer controls.
 */
package com.bravivo.app.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.bravivo.app.network.AdDto
import com.bravivo.app.network.ApiClient
import com.bravivo.app.network.NeonApp
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The caller supplies myUserId, which is compared with the ad owner and with each review author to
 * choose which controls appear. onOpenAd and onOpenShop default to no-ops, so tapping similar ads
 * or the seller card does nothing unless the caller passes handlers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdDetailScreen(
    api: ApiClient,
    adId: String,
    myUserId: String,
    onOpenChat: (peerId: String, peerLogin: String, adId: String) -> Unit,
    onEditAd: (adId: String) -> Unit,
    onDeleted: () -> Unit,
    onOpenAd: (adId: String) -> Unit = {},
    onOpenShop: (userId: String) -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Stays null until loadDetail gets a reply with ok true. If the detail call fails or returns
    // ok false, the screen keeps showing the progress indicator below.
    var ad by remember { mutableStateOf<AdDto?>(null) }
    var similar by remember { mutableStateOf<List<AdDto>>(emptyList()) }
    // Set once from the server's favorites list when the screen loads. After that it is flipped
    // locally on each successful favorite call, with no re-fetch.
    var isFav by remember { mutableStateOf(false) }
    var promos by remember { mutableStateOf<List<PromoItem>>(emptyList()) }
    var statusMsg by remember { mutableStateOf<String?>(null) }
    var statusErr by remember { mutableStateOf(false) }
    var showRep by remember { mutableStateOf(false) }
    // Holds the first entry of the reasons list in the report dialog, so that chip starts
    // selected. A chip shows as selected only when this string equals its label exactly. Neither
    // the reason nor the note is reset after a report is sent.
    var repReason by remember { mutableStateOf("Мошенничество") }
    var repNote by remember { mutableStateOf("") }
    var confirmDel by remember { mutableStateOf(false) }
    var zoomPhoto by remember { mutableStateOf<String?>(null) }
    // review form
    var revStars by remember { mutableIntStateOf(5) }
    var revText by remember { mutableStateOf("") }
    // Null means the review form adds a new review. A review id means the form saves changes to
    // that review. This also switches the button label and shows the cancel button.
    var editRevId by remember { mutableStateOf<String?>(null) }

    // Runs again only when adId changes, and its three requests run one after another: detail,
    // then favorites, then promo services. Each request sits in its own runCatching, so a failed
    // favorites or promo call is silently skipped and leaves that state as it was.
    LaunchedEffect(adId) {
        loadDetail(api, adId, { ad = it }, { similar = it })
        // favorite check
        runCatching { api.get("mobile_api.php?act=favorites") }
            .onSuccess { jo ->
                val arr = jo.optJSONArray("favorites")
                if (arr != null) {
                    // The favorites array holds ad ids as strings. For example, ["12", "40"] with
                    // adId "40" gives true. If the array is missing, isFav keeps its previous
                    // value.
                    isFav = (0 until arr.length()).any { arr.getString(it) == adId }
                }
            }
        // promo services
        runCatching { api.get("mobile_api.php?act=promo_services") }
            .onSuccess { jo ->
                val arr = jo.optJSONArray("services")
                if (arr != null) {
                    // A missing field falls back to the org.json defaults: an empty string for
                    // code and name, NaN for price and 0 for days.
                    promos = List(arr.length()) { j ->
                        val o = arr.getJSONObject(j)
                        PromoItem(o.optString("code"), o.optString("name"), o.optDouble("price"), o.optInt("days"))
                    }
                }
            }
    }

    // Returning early from the composable means nothing below runs until the ad is loaded. Because
    // of this, the dialogs and the body can use a non-null item.
    val item = ad ?: run {
        Box(Modifier.fillMaxSize().padding(24.dp)) { CircularProgressIndicator() }
        return
    }

    // confirmDel is cleared before the coroutine starts, so the dialog closes at once while the
    // delete request is still running.
    if (confirmDel) {
        AlertDialog(onDismissRequest = { confirmDel = false }, confirmButton = {
            TextButton(onClick = {
                confirmDel = false
                scope.launch {
                    // onDeleted runs only after a successful call. A refusal leaves the screen as
                    // it is and shows the server's error.
                    runCatching { api.get("mobile_api.php?act=delete&id=${item.id}").orThrow() }
                        .onSuccess { onDeleted() }.onFailure { statusErr = true; statusMsg = it.message }
                }
            }) { Text("OK") }
        }, dismissButton = { TextButton(onClick = { confirmDel = false }) { Text("Cancel") } },
        title = { Text("Удалить объявление?") },
        text = { Text("${item.title} будет удалено навсегда.") })
    }
    if (showRep) {
        // A reason is sent exactly as the label of the selected chip, passed through api.enc.
        val reasons = listOf("Мошенничество", "Неверная цена", "Уже продано", "Запрещённый товар")
        AlertDialog(onDismissRequest = { showRep = false }, confirmButton = {
            TextButton(onClick = {
                showRep = false
                scope.launch {
                    runCatching {
                        // The id, the reason and the free-text note all go through api.enc before
                        // they are put in the query. orThrow turns a refusal into a failure that
                        // carries the server's error text.
                        api.get("mobile_api.php?act=report&id=${api.enc(item.id)}&reason=${api.enc(repReason)}&note=${api.enc(repNote)}").orThrow()
                    }.onSuccess {
                        statusErr = false
                        statusMsg = "Жалоба отправлена"
                    }.onFailure {
                        statusErr = true
                        statusMsg = it.message
                    }
                }
            }) { Text("OK") }
        }, dismissButton = { TextButton(onClick = { showRep = false }) { Text("Cancel") } },
        title = { Text("Пожаловаться") }, text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // One FilterChip per reason. Tapping a chip replaces repReason, so only one reason
                // can be selected at a time.
                reasons.forEach { r ->
                    FilterChip(selected = repReason == r, onClick = { repReason = r }, label = { Text(r) })
                }
                TextField(value = repNote, onValueChange = { repNote = it }, modifier = Modifier.fillMaxWidth(),
                    label = { Text("Комментарий") })
            }
        })
    }

    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A non-null zoomPhoto opens the viewer. zoomScale is remembered inside this branch, so it
        // is dropped when the viewer closes and each new opening starts at scale 1.
        zoomPhoto?.let { p ->
            var zoomScale by remember { mutableFloatStateOf(1f) }
            Dialog(onDismissRequest = { zoomPhoto = null }) {
                // Tapping anywhere on the dark backdrop clears zoomPhoto, which closes the dialog.
                Box(
                    Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.92f)).clickable { zoomPhoto = null },
                    contentAlignment = Alignment.Center,
                ) {
                    // trimEnd removes trailing slashes from the server URL before one '/' is
                    // added. A base that ends in '/' plus "img/a.jpg" therefore gives base +
                    // "/img/a.jpg". Each pinch multiplies the scale with no limit: two pinches of
                    // 1.5 give 2.25.
                    AsyncImage(model = NeonApp.SERVER_URL.trimEnd('/') + "/" + p, contentDescription = null,
                        modifier = Modifier.fillMaxWidth()
                            .pointerInput(Unit) { detectTransformGestures { _, _, zoom, _ -> zoomScale *= zoom } }
                            .graphicsLayer(scaleX = zoomScale, scaleY = zoomScale))
                    Text("Нажмите, чтобы закрыть  Pinch для зума",
                        modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                        color = Color.LightGray, fontSize = 11.sp)
                }
            }
        }

        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Empty entries are dropped, so a blank photo path never becomes a request for the
            // bare server root.
            val photos = item.photos.filter { it.isNotEmpty() }
            items(photos) { photo ->
                AsyncImage(model = NeonApp.SERVER_URL.trimEnd('/') + "/" + photo, contentDescription = null,
                    modifier = Modifier.clickable { zoomPhoto = photo })
            }
        }

        Text(item.title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        // The currency name is shown only for USDT. Any other currency shows the price followed by
        // a space.
        Text("${item.price} ${if (item.currency == "USDT") "USDT" else ""}", color = NeonGreen,
            fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Город: ${item.city}  Просмотров: ${item.views}", color = Color.Gray,
                style = MaterialTheme.typography.bodySmall)
            Row {
                // Sends the title and a view link as plain text through the system chooser.
                IconButton(onClick = {
                    val share = "https://bravivo.example/view.php?id=" + item.id
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"; putExtra(Intent.EXTRA_TEXT, "${item.title}\n$share")
                    }
                    context.startActivity(Intent.createChooser(intent, "Поделиться"))
                }) { Icon(Icons.Default.Share, contentDescription = null) }

                // Owners cannot report their own ad.
                if (item.userId != myUserId) {
                    TextButton(onClick = { showRep = true }) { Text("Пожаловаться") }
                }
            }
        }

        // The trailing lambda clears statusMsg. The message and the error flag are set together by
        // every action below.
        NeonNoticeBanner(statusMsg, statusErr) { statusMsg = null }

        // Each spec is a key-value pair shown as a label on the left and its value on the right.
        // The whole card is skipped when there are no specs.
        if (item.specs.isNotEmpty()) {
            NeonCard(modifier = Modifier.fillMaxWidth()) {
                Text("Характеристики автомобиля", color = NeonCyan, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                item.specs.forEach { (k, v) ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(k, color = Color.Gray, fontSize = 13.sp)
                        Text(v, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                    }
                }
            }
        }

        HorizontalDivider()
        Text(item.description)

        // Owner branch: edit, delete and promotion. The else branch holds the seller card,
        // contacts, chat and favorite button for other users.
        if (item.userId == myUserId) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                NeonButton("Редактировать", onClick = { onEditAd(item.id) }, modifier = Modifier.weight(1f))
                OutlinedButton(onClick = { confirmDel = true }, modifier = Modifier.height(50.dp),
                    shape = RoundedCornerShape(14.dp)) { Text("Удалить") }
            }
            NeonCard(modifier = Modifier.fillMaxWidth()) {
                Text("Продвижение объявления", color = NeonCyan, fontWeight = FontWeight.SemiBold)
                // If the promo-services call failed or returned nothing, the card shows only its
                // title.
                promos.forEach { p ->
                    Row(
                        Modifier.fillMaxWidth().padding(top = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(Modifier.weight(1f)) {
                            Text(p.name, fontWeight = FontWeight.Medium)
                            Text("${p.price} USDT  ${p.days} дн.", color = Color.Gray,
                                style = MaterialTheme.typography.bodySmall)
                        }
                        // Each button buys the promo service for this ad by its code.
                        Button(onClick = {
                            scope.launch {
                                runCatching {
                                    api.get("mobile_api.php?act=promote&id=${api.enc(item.id)}&code=${api.enc(p.code)}").orThrow()
                                }.onSuccess {
                                    statusErr = false
                                    statusMsg = "Готово"
                                    // Reloads the ad so it shows the state after promotion.
                                    loadDetail(api, adId, { ad = it }, { similar = it })
                                }.onFailure {
                                    statusErr = true
                                    statusMsg = it.message
                                }
                            }
                        }, shape = RoundedCornerShape(10.dp)) { Text("Купить") }
                    }
                }
            }
        } else {
            // The whole seller card is clickable and passes the seller's userId to onOpenShop.
            NeonCard(modifier = Modifier.fillMaxWidth().clickable { onOpenShop(item.userId) }) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column {
                        // "free" gets no label. Any other tier is uppercased in brackets, so "pro"
                        // becomes "[PRO]".
                        val tierLabel = if (item.sellerTier == "free") "" else "[${item.sellerTier.uppercase()}]"
                        Text("Продавец: ${item.userLogin} $tierLabel", fontWeight = FontWeight.Medium)
                        Text(if (item.sellerOnline) "В сети" else "Офлайн",
                            color = if (item.sellerOnline) NeonGreen else Color.Gray, fontSize = 12.sp)
                    }
                    // A rating is shown only when the seller has at least one review. Otherwise a
                    // fixed label is shown.
                    Text(
                        if (item.sellerReviewsCount > 0) " ${item.sellerRating} (${item.sellerReviewsCount}) " else "Витрина ",
                        color = Color(0xFFFBBF24), fontSize = 12.sp, fontWeight = FontWeight.Medium,
                    )
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Leading and trailing spaces and any leading '@' are removed, so " @shop "
                // becomes "shop". runCatching swallows the exception thrown if no app can open the
                // link.
                if (item.tg.isNotEmpty()) {
                    OutlinedButton(onClick = {
                        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/" + item.tg.trim().trimStart('@'))))
                        }
                    }, modifier = Modifier.weight(1f)) { Text("Telegram") }
                }
                // Only digits are kept for the link, so "+7 (900) 12" becomes "790012".
                if (item.wa.isNotEmpty()) {
                    OutlinedButton(onClick = {
                        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/${item.wa.filter { it.isDigit() }}")))
                        }
                    }, modifier = Modifier.weight(1f)) { Text("WhatsApp") }
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                if (item.phone.isNotEmpty()) {
                    OutlinedButton(onClick = {
                        runCatching { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.phone}"))) }
                    }, modifier = Modifier.weight(1f)) { Text("Phone") }
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Passes the seller's id and login and this ad's id to the chat callback.
                NeonButton("Написать продавцу", onClick = { onOpenChat(item.userId, item.userLogin, item.id) },
                    modifier = Modifier.weight(1f))
                // The same favorite request is sent for both adding and removing. Only a
                // successful reply flips the local isFav, so a failure leaves the heart icon as it
                // was.
                OutlinedButton(onClick = {
                    scope.launch {
                        runCatching { api.get("mobile_api.php?act=favorite&id=${item.id}").orThrow() }
                            .onSuccess { isFav = !isFav }.onFailure { statusErr = true; statusMsg = it.message }
                    }
                }, modifier = Modifier.height(50.dp), shape = RoundedCornerShape(14.dp)) {
                    // A filled red heart when the ad is a favorite, an outlined white one
                    // otherwise.
                    Icon(if (isFav) Icons.Default.Favorite else Icons.Default.FavoriteBorder, contentDescription = null,
                        tint = if (isFav) Color(0xFFEF4444) else Color.White)
                }
            }
        }

        // Reviews
        NeonCard(modifier = Modifier.fillMaxWidth()) {
            Text("Отзывы (${item.reviews.size})", color = NeonCyan, fontWeight = FontWeight.SemiBold)
            // The review form is hidden on the viewer's own ad. The list of reviews below is shown
            // to everyone.
            if (item.userId != myUserId) {
                Row(Modifier.padding(vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    (1..5).forEach { s ->
                        FilterChip(selected = revStars == s, onClick = { revStars = s }, label = { Text("$s") })
                    }
                }
                TextField(value = revText, onValueChange = { revText = it }, modifier = Modifier.fillMaxWidth(),
                    label = { Text("Ваш отзыв") })
                Row(Modifier.padding(top = 6.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = {
                        scope.launch {
                            // Takes editRevId at the moment of the click. Pressing cancel while
                            // the request is running therefore cannot switch it between edit and
                            // add.
                            val eid = editRevId
                            // runCatching catches network failures. mapCatching then applies
                            // orThrow, so a reply with ok false also reaches onFailure.
                            runCatching {
                                if (eid != null) {
                                    api.get("mobile_api.php?act=review_edit&id=${api.enc(eid)}&stars=$revStars&text=${api.enc(revText)}")
                                } else {
                                    api.get("mobile_api.php?act=review_add&ad_id=${api.enc(item.id)}&stars=$revStars&text=${api.enc(revText)}")
                                }
                            }.mapCatching { it.orThrow() }.onSuccess {
                                // After a successful save the form returns to add mode, with empty
                                // text and 5 stars.
                                editRevId = null
                                revText = ""
                                revStars = 5
                                statusErr = false
                                statusMsg = "Готово"
                                // Reloads the ad so the review list reflects the change.
                                loadDetail(api, adId, { ad = it }, { similar = it })
                            }.onFailure {
                                statusErr = true
                                statusMsg = it.message
                            }
                        }
                    }) { Text(if (editRevId != null) "Сохранить" else "Отправить") }
                    if (editRevId != null) {
                        OutlinedButton(onClick = { editRevId = null; revText = ""; revStars = 5 }) { Text("Отмена") }
                    }
                }
            }
            // Reviews are listed in the reverse of the server's order.
            item.reviews.reversed().forEach { r ->
                Column(Modifier.padding(top = 8.dp)) {
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Draws one star per point, so 4 gives four stars and 0 gives none.
                        Text("${r.userLogin}  ${"★".repeat(r.stars)}", color = Color(0xFFFBBF24), fontSize = 12.sp,
                            fontWeight = FontWeight.Medium)
                        // Edit and delete appear only on reviews written by the viewer.
                        if (r.userId == myUserId) {
                            Row {
                                // Copies the review into the form and switches the form to edit
                                // mode for that review id.
                                TextButton(onClick = { editRevId = r.id; revStars = r.stars; revText = r.text },
                                    modifier = Modifier.height(26.dp),
                                    contentPadding = PaddingValues(horizontal = 6.dp, vertical = 0.dp)) { Text("Изменить") }
                                TextButton(onClick = {
                                    scope.launch {
                                        runCatching { api.get("mobile_api.php?act=review_delete&id=${r.id}").orThrow() }
                                            .onSuccess {
                                                // The form is cleared only if the deleted review was
                                                // the one being edited. revStars is not reset here.
                                                if (editRevId == r.id) {
                                                    editRevId = null
                                                    revText = ""
                                                }
                                                statusErr = false
                                                statusMsg = "Готово"
                                                loadDetail(api, adId, { ad = it }, { similar = it })
                                            }.onFailure {
                                                statusErr = true
                                                statusMsg = it.message
                                            }
                                    }
                                }, modifier = Modifier.height(26.dp),
                                    contentPadding = PaddingValues(horizontal = 6.dp, vertical = 0.dp)) { Text("Удалить") }
                            }
                        }
                    }
                    Text(r.text, fontSize = 13.sp)
                }
            }
        }

        // Filled by loadDetail. Each entry shows only its title and opens that ad through
        // onOpenAd.
        if (similar.isNotEmpty()) {
            Text("Похожие объявления", color = NeonCyan, fontWeight = FontWeight.Bold)
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(similar) { s ->
                    Box(modifier = Modifier.clickable { onOpenAd(s.id) }) {
                        Text(s.title)
                    }
                }
            }
        }
    }
}

/**
 * Calls onAd and onSimilar only when the reply has ok true. On a failed request or ok false,
 * neither callback runs and the caller's state stays as it was. The seller object may be absent,
 * in which case null goes to parseAd. If the reply has no similar array, onSimilar is not called
 * and the previous list remains.
 */
private suspend fun loadDetail(
    api: ApiClient, adId: String,
    onAd: (AdDto) -> Unit,
    onSimilar: (List<AdDto>) -> Unit,
) {
    runCatching { api.get("mobile_api.php?act=ad_detail&id=" + api.enc(adId)) }
        .onSuccess { j ->
            if (j.optBoolean("ok")) {
                onAd(api.parseAd(j.getJSONObject("ad"),
                    j.optJSONObject("seller")))
                j.optJSONArray("similar")?.let { arr ->
                    onSimilar(List(arr.length()) { k ->
                        api.parseAd(arr.getJSONObject(k))
                    })
                }
            }
        }
}

/**
 * One promotion service as listed by the server. code is sent back in the promote request, name
 * and price are shown to the user, and days is shown as the service's duration.
 */
data class PromoItem(val code: String, val name: String, val price: Double, val days: Int)

/** The server refuses a change with ok = false and its error; this turns that into a failure. */
private fun JSONObject.orThrow(): JSONObject = also { if (!optBoolean("ok")) throw Exception(optString("error", "Ошибка")) }
