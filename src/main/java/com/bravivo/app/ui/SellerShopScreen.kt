/*
 * Shows one seller's shop: a header card with the seller's login, online status and a chat button,
 * then either that seller's ads or their reviews. A single request, keyed on sellerId, fills four
 * pieces of remembered state. The screen first draws with the placeholder login, offline status
 * and empty lists. Recomposition then picks up whatever the response supplies. The tab index set
 * by the two filter chips decides which list the LazyColumn renders below the header.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.bravivo.app.network.AdDto
import com.bravivo.app.network.ApiClient
import com.bravivo.app.network.NeonApp
import com.bravivo.app.network.ReviewDto

/** Витрина продавца: объявления + отзывы */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SellerShopScreen(
    api: ApiClient,
    sellerId: String,
    myUserId: String,
    onOpenAd: (String) -> Unit,
    onOpenChat: (String, String, String) -> Unit
) {
    // Placeholder login shown until the response supplies the seller object.
    var login by remember { mutableStateOf("Продавец") }
    var online by remember { mutableStateOf(false) }
    var ads by remember { mutableStateOf<List<AdDto>>(emptyList()) }
    var reviews by remember { mutableStateOf<List<ReviewDto>>(emptyList()) }
    // 0 selects the ads list and any other value selects reviews, matching the if/else further
    // down.
    var tab by remember { mutableIntStateOf(0) }
    // Reruns, cancelling the previous load, whenever sellerId changes.
    LaunchedEffect(sellerId) {
        // A thrown exception or a null result ends the effect, so the screen keeps its current
        // values instead of crashing.
        val j = runCatching { api.get("mobile_api.php?act=seller_shop&user_id=${api.enc(sellerId)}") }.getOrNull() ?: return@LaunchedEffect
        // optBoolean yields false when "ok" is absent, so a response without it is ignored as a
        // failure.
        if (!j.optBoolean("ok")) return@LaunchedEffect
        // optString returns an empty string for a missing "login", so a seller object without it
        // blanks the header name.
        j.optJSONObject("seller")?.let { login = it.optString("login"); online = it.optBoolean("online") }
        // Each array element is mapped by index through api.parseAd, and the whole list is then
        // assigned in one step.
        j.optJSONArray("ads")?.let { arr -> ads = (0 until arr.length()).map { api.parseAd(arr.getJSONObject(it)) } }
        j.optJSONArray("reviews")?.let { arr -> reviews = (0 until arr.length()).map {
            val o = arr.getJSONObject(it)
            // A missing "stars" counts as 5 and a missing "created_at" as 0; the fields are passed
            // in the constructor's positional order.
            ReviewDto(o.optString("id"), o.optString("user_login"), o.optInt("stars", 5), o.optString("text"), o.optLong("created_at"), o.optString("_ad_title"))
        } }
    }
    LazyColumn(Modifier.fillMaxSize().padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item {
            NeonCard(Modifier.fillMaxWidth()) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column {
                        Text("Витрина: $login", fontWeight = FontWeight.Bold, fontSize = 18.sp)
                        Text(if (online) "В сети" else "Офлайн", color = if (online) NeonGreen else Color.Gray, fontSize = 12.sp)
                    }
                    // The chat button is hidden on the user's own shop.
                    if (sellerId != myUserId) {
                        // The third chat argument is passed as an empty string.
                        Button(onClick = { onOpenChat(sellerId, login, "") }) { Text("Написать продавцу") }
                    }
                }
                Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The chip labels show the current list sizes, so they read 0 until the load
                    // finishes.
                    FilterChip(selected = tab == 0, onClick = { tab = 0 }, label = { Text("Объявления (${ads.size})") })
                    FilterChip(selected = tab == 1, onClick = { tab = 1 }, label = { Text("Отзывы (${reviews.size})") })
                }
            }
        }
        if (tab == 0) {
            // Keying by ad id keeps item state tied to ads across reloads; Compose requires these
            // keys to be unique within the list.
            items(ads, key = { it.id }) { ad ->
                Card(
                    Modifier.fillMaxWidth().clickable { onOpenAd(ad.id) },
                    shape = RoundedCornerShape(14.dp),
                    colors = CardDefaults.cardColors(containerColor = CardDark)
                ) {
                    Row(
                        Modifier.padding(10.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // trimEnd removes every trailing slash, so a base URL ending in "/" and a
                        // thumb "t.jpg" join with exactly one slash.
                        AsyncImage(
                            model = NeonApp.SERVER_URL.trimEnd('/') + "/" + ad.thumb,
                            contentDescription = null,
                            modifier = Modifier.size(68.dp).clip(RoundedCornerShape(10.dp)),
                            contentScale = ContentScale.Crop
                        )
                        // The weight lets the text column take the row's remaining width after the
                        // 68dp image.
                        Column(Modifier.weight(1f)) {
                            Text(ad.title, fontWeight = FontWeight.SemiBold, maxLines = 2)
                            // The "USDT" label is appended only for that currency; any other
                            // currency shows the price plus a trailing space.
                            Text("${ad.price} ${if (ad.currency == "USDT") "USDT" else ""}", color = NeonGreen, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
        } else {
            // Reviews get no key, so items are identified by their position in the list.
            items(reviews) { rv ->
                NeonCard(Modifier.fillMaxWidth()) {
                    // The star string repeats once per star, so a 3-star review shows three stars
                    // after two spaces.
                    Text(
                        "${rv.userLogin}  ${"★".repeat(rv.stars)}",
                        color = Color(0xFFFBBF24),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // The ad title line appears only when the review carries a non-empty
                    // "_ad_title".
                    if (rv.adTitle.isNotEmpty()) Text(rv.adTitle, color = NeonCyan, fontSize = 11.sp)
                    Text(rv.text, Modifier.padding(top = 4.dp), fontSize = 13.sp)
                }
            }
        }
    }
}
