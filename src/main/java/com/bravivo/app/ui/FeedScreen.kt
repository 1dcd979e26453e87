/*
 * Shows the ad feed as a two-column grid with search, price, sort, currency, photo, category,
 * subcategory and favourites filters, and fills it page by page from the server. The filter values
 * live in remembered state. loadPage builds the query from them and either replaces the list
 * (reset) or appends the next page, while the gen counter discards replies that a newer reset
 * overtook. A keyed LaunchedEffect resets when a filter changes, and the spinner item at the
 * grid's end asks for more. Favourite ids come from the server at start and after each toggle, and
 * they drive the heart on every FeedCard.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import com.bravivo.app.network.CatDto
import com.bravivo.app.network.NeonApp
import com.bravivo.app.network.SubCatDto
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedScreen(api: ApiClient, onOpenAd: (String) -> Unit) {
    // Used to run loadPage and toggleFav from click handlers, which cannot suspend.
    val scope = rememberCoroutineScope()
    // True while a feed request is in flight; it blocks appends but never a reset.
    var loading by remember { mutableStateOf(false) }
    var items by remember { mutableStateOf<List<AdDto>>(emptyList()) }
    var favOnly by remember { mutableStateOf(false) }
    var query by remember { mutableStateOf("") }
    // 0 means all categories; subId uses the same rule for subcategories.
    var catId by remember { mutableIntStateOf(0) }
    var subId by remember { mutableIntStateOf(0) }
    var pMin by remember { mutableStateOf("") }
    var pMax by remember { mutableStateOf("") }
    // An empty curF means any currency and matches the first currency chip; sortF always holds one
    // of the three sort chip keys.
    var curF by remember { mutableStateOf("") }
    var sortF by remember { mutableStateOf("new") }
    var onlyPic by remember { mutableStateOf(false) }
    var total by remember { mutableIntStateOf(0) }
    // Starts true so the spinner item exists and can request pages. It is then set from has_more,
    // or to false when a request fails.
    var hasMore by remember { mutableStateOf(true) }
    var favIds by remember { mutableStateOf<Set<String>>(emptySet()) }
    var cats by remember { mutableStateOf<List<CatDto>>(emptyList()) }

    // Counts the reloads from the first page, so a reply that a newer reload overtook is dropped.
    var gen by remember { mutableIntStateOf(0) }

    // One page of 20 from the first ad (reset) or after the ones shown; a failed request stops the
    // paging.
    suspend fun loadPage(reset: Boolean) {
        // Example: with gen at 2, an append takes mine = 2. A filter change then resets with mine
        // = 3. When the append's reply arrives, 2 differs from 3, so it returns without touching
        // items.
        if (loading && !reset) return
        loading = true
        val mine = if (reset) ++gen else gen
        // Every value goes through api.enc, numbers included, so an unset category or subcategory
        // is sent as "0".
        val filters = "&q=${api.enc(query)}&cat=${api.enc("$catId")}&sub=${api.enc("$subId")}" +
            "&price_min=${api.enc(pMin)}&price_max=${api.enc(pMax)}&currency=${api.enc(curF)}&sort=${api.enc(sortF)}" +
            "&photo=${api.enc(if (onlyPic) "1" else "0")}&fav=${api.enc(if (favOnly) "1" else "0")}"
        try {
            // An append's offset is the number of ads already shown: with 40 in the grid, it asks
            // for offset 40 and limit 20.
            val r = runCatching { api.get("mobile_api.php?act=feed&offset=${if (reset) 0 else items.size}&limit=20$filters") }.getOrNull()
            if (mine != gen) return
            // Setting hasMore to false removes the spinner item, so no further append starts until
            // a reset gets has_more back.
            if (r == null || !r.optBoolean("ok")) { hasMore = false; return }
            val arr = r.optJSONArray("items")
            // A reply without an items array counts as an empty page.
            val page = if (arr == null) emptyList() else (0 until arr.length()).map { api.parseAd(arr.getJSONObject(it)) }
            // An append drops ads already shown: if A and B are shown and the page holds B and C,
            // only C is added. A reset replaces the list, even with an empty page.
            items = if (reset) page else items + page.filter { p -> items.none { it.id == p.id } }
            total = r.optInt("total")
            hasMore = r.optBoolean("has_more")
        } finally {
            // Runs on every exit, including the early returns for a stale or failed reply.
            loading = false
        }
    }

    // Toggles the ad and takes the server's list; in favourites mode an ad that stops being one
    // leaves the list.
    fun toggleFav(ad: AdDto) {
        scope.launch {
            // A failed request or a reply without a favorites array leaves favIds and items
            // unchanged.
            val r = runCatching { api.get("mobile_api.php?act=favorite&id=${api.enc(ad.id)}") }.getOrNull() ?: return@launch
            val arr = r.optJSONArray("favorites") ?: return@launch
            // The server's list replaces the local set as a whole rather than flipping one id.
            favIds = (0 until arr.length()).map { arr.getString(it) }.toSet()
            if (favOnly) items = items.filter { favIds.contains(it.id) }
        }
    }

    LaunchedEffect(Unit) {
        // The two start-up requests fail independently: without meta, cats stays empty and only
        // the all and favourites chips show.
        runCatching { api.get("mobile_api.php?act=meta") }.onSuccess { meta ->
            val arr = meta.optJSONArray("categories") ?: return@onSuccess
            cats = (0 until arr.length()).map { i ->
                val o = arr.getJSONObject(i)
                val sa = o.optJSONArray("subs")
                // A category without subs gets an empty list, so choosing it shows no subcategory
                // row.
                val subs = if (sa == null) emptyList() else (0 until sa.length()).map { j ->
                    val s = sa.getJSONObject(j); SubCatDto(s.optInt("id"), s.optString("name"))
                }
                CatDto(o.optInt("id"), o.optString("name"), subs)
            }
        }
        runCatching { api.get("mobile_api.php?act=favorites") }.onSuccess { f ->
            val arr = f.optJSONArray("favorites") ?: return@onSuccess
            favIds = (0 until arr.length()).map { arr.getString(it) }.toSet()
        }
    }
    // A filter change reloads from the first page; the first composition's run is the first load.
    LaunchedEffect(favOnly, catId, subId, curF, sortF, onlyPic, query) { loadPage(true) }

    Column(Modifier.fillMaxSize().padding(horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        OutlinedTextField(
            query, { query = it }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp), singleLine = true,
            placeholder = { Text("Поиск...", fontSize = 14.sp, maxLines = 1) },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null, modifier = Modifier.size(20.dp)) },
            shape = RoundedCornerShape(14.dp), colors = neonFieldColors()
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(pMin, { pMin = it }, modifier = Modifier.weight(1f), singleLine = true, label = { Text("Цена от") },
                shape = RoundedCornerShape(14.dp), colors = neonFieldColors())
            OutlinedTextField(pMax, { pMax = it }, modifier = Modifier.weight(1f), singleLine = true, label = { Text("Цена до") },
                shape = RoundedCornerShape(14.dp), colors = neonFieldColors())
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            item { FilterChip(onlyPic, { onlyPic = !onlyPic }, { Text("С фото") }) }
            items(listOf("new" to "Новые", "cheap" to "Дешевле", "expensive" to "Дороже")) { (k, l) ->
                FilterChip(sortF == k, { sortF = k }, { Text(l) })
            }
            items(listOf("" to "Любая", "RUB" to "RUB", "USDT" to "USDT")) { (k, l) ->
                FilterChip(curF == k, { curF = k }, { Text(l) })
            }
            item {
                // This chip is never shown as selected. It resets the feed with the current
                // filters, including the typed prices.
                FilterChip(false, { scope.launch { loadPage(true) } }, {
                    Icon(Icons.Filled.Refresh, contentDescription = null, modifier = Modifier.size(16.dp), tint = NeonCyan)
                })
            }
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // The all chip is selected only with no category and favourites off. Tapping it clears
            // the category, the subcategory and favourites mode together.
            item { FilterChip(catId == 0 && !favOnly, { catId = 0; subId = 0; favOnly = false }, { Text("Все") }) }
            // Favourites mode keeps catId and subId, so a chosen category still narrows the
            // favourites and its chip stays selected as well.
            item { FilterChip(favOnly, { favOnly = true }, { Text("Избранное") }) }
            // Choosing a category resets the subcategory to all and leaves favourites mode.
            items(cats) { c -> FilterChip(catId == c.id, { catId = c.id; subId = 0; favOnly = false }, { Text(c.name) }) }
        }
        // No category (0), or an id missing from cats, yields an empty list, and the subcategory
        // row is hidden.
        val subs = cats.firstOrNull { it.id == catId }?.subs ?: emptyList()
        if (subs.isNotEmpty()) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                item { FilterChip(subId == 0, { subId = 0 }, { Text("Все в разделе") }) }
                items(subs) { s -> FilterChip(subId == s.id, { subId = s.id }, { Text(s.name) }) }
            }
        }
        LazyVerticalGrid(
            GridCells.Fixed(2), Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(10.dp), verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Keyed by ad id. The append filter keeps ids unique across pages, which the grid's
            // key rule needs.
            items(items, key = { it.id }) { ad -> FeedCard(ad, favIds.contains(ad.id), { onOpenAd(ad.id) }, { toggleFav(ad) }) }
            // The spinner item is both the first load and the infinite scroll: it loads the next
            // page each time it is shown with a new number of ads.
            if (hasMore) {
                item(span = { GridItemSpan(2) }) {
                    // Keyed on the list size, so each page that grows the list runs this again.
                    // While a reset is loading, the append returns at once. A page that adds
                    // nothing leaves the size unchanged, so nothing reruns while the item stays
                    // composed.
                    LaunchedEffect(items.size) { loadPage(false) }
                    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(Modifier.size(28.dp), color = NeonCyan)
                    }
                }
            }
        }
    }
}

@Composable
private fun FeedCard(ad: AdDto, isFav: Boolean, onOpen: () -> Unit, onFav: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onOpen), shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = CardDark)) {
        Box {
            // Trimming the slash avoids doubling it: a server setting ending in "/" plus a thumb
            // "p/1.jpg" gives exactly one "/" between them.
            AsyncImage(model = NeonApp.SERVER_URL.trimEnd('/') + "/" + ad.thumb, contentDescription = ad.title,
                modifier = Modifier.fillMaxWidth().height(135.dp).clip(RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp)),
                contentScale = ContentScale.Crop)
            // A sticker wins over the VIP flag.
            val badge = if (ad.sticker.isNotEmpty()) ad.sticker to NeonPink else if (ad.isVip) "VIP" to Color(0xFFF59E0B) else null
            badge?.let { (text, color) ->
                Text(text, Modifier.align(Alignment.TopStart).padding(6.dp).background(color, RoundedCornerShape(6.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp), color = if (ad.sticker.isNotEmpty()) Color.White else Color.Black,
                    fontSize = 10.sp, fontWeight = FontWeight.Bold)
            }
            // The heart has its own click handler: a tap there toggles the favourite, and a tap
            // anywhere else on the card opens the ad.
            Box(Modifier.align(Alignment.TopEnd).padding(6.dp).size(30.dp).background(Color(0xAA080B14), CircleShape).clickable(onClick = onFav),
                contentAlignment = Alignment.Center) {
                Icon(if (isFav) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = null,
                    modifier = Modifier.size(18.dp), tint = if (isFav) Color(0xFFEF4444) else Color.White)
            }
        }
        Column(Modifier.padding(10.dp)) {
            Text(ad.title, maxLines = 2, fontWeight = FontWeight.SemiBold)
            // Price and currency are joined by a space, so an empty currency leaves a trailing
            // space after the price.
            Text("${ad.price} ${ad.currency}", color = NeonGreen, fontWeight = FontWeight.Bold)
            Text(ad.city, color = Color.Gray, fontSize = 12.sp, maxLines = 1)
        }
    }
}
