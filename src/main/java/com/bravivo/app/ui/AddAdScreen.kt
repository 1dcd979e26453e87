/*
 * Builds the screen for composing a new ad. On first composition it loads categories, car brands
 * and the profile's contacts, then keeps every field in remembered Compose state. Photos from the
 * camera or gallery are compressed, uploaded one at a time with a progress bar, and their returned
 * URLs are collected. CategoryAndCarForm draws the category and subcategory chips and writes car
 * details into the `car` snapshot map, which AddAdScreen owns and later hands to submitAd along
 * with the other fields. A moderation message from submitAd opens a dialog, and closing that
 * dialog calls onSuccess.
 */
package com.bravivo.app.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import com.bravivo.app.network.ApiClient
import com.bravivo.app.network.CatDto
import com.bravivo.app.network.SubCatDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

// ════════════════════════════════════════════════════════════════════════════
//  СОЗДАНИЕ ОБЪЯВЛЕНИЯ
// ════════════════════════════════════════════════════════════════════════════
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddAdScreen(api: ApiClient, onSuccess: () -> Unit) {
    // The context is needed for image compression, the cache directory and the FileProvider
    // authority built from the package name.
    val ctx = LocalContext.current
    // This scope belongs to the composition, so uploads and submits launched in it are cancelled
    // when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // state
    var cats by remember { mutableStateOf(listOf<CatDto>()) }
    // Maps each brand to its model names, taken from the meta response's car_brands object. It
    // stays empty if meta fails, and then no brand chips appear.
    var carMap by remember { mutableStateOf<Map<String, List<String>>>(emptyMap()) }
    // 0 means no category is chosen. Once meta arrives this becomes the first category's id. subId
    // stays 0 until a subcategory chip is tapped.
    var catId by remember { mutableIntStateOf(0) }
    var subId by remember { mutableIntStateOf(0) }
    var title by remember { mutableStateOf("") }
    var desc by remember { mutableStateOf("") }
    var price by remember { mutableStateOf("") }
    var currency by remember { mutableStateOf("RUB") }
    var city by remember { mutableStateOf("") }
    var tg by remember { mutableStateOf("") }
    var wa by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    // Holds the URLs returned by uploadPhoto, not local URIs, and is capped at the 10 most recent.
    var photos by remember { mutableStateOf(listOf<String>()) }
    // A snapshot state map shared by reference with CategoryAndCarForm, which writes keys such as
    // car_brand and car_year into it. Changing the subcategory does not clear it.
    val car = remember { mutableStateMapOf<String, String>() }
    var uploading by remember { mutableStateOf(false) }
    // Treated as a percentage: the indicator divides it by 100, so 45 shows as 0.45.
    var progress by remember { mutableIntStateOf(0) }
    var err by remember { mutableStateOf<String?>(null) }
    // While this is non-null the moderation dialog is shown.
    var modMsg by remember { mutableStateOf<String?>(null) }

    // загрузка метаданных
    LaunchedEffect(Unit) {
        // Runs once each time the screen enters composition. The meta request and the profile
        // request run one after the other, and a failed request leaves the defaults in place.
        runCatching { api.get("mobile_api.php?act=meta") }.onSuccess { meta ->
            val arr = meta.optJSONArray("categories")
            if (arr != null) {
                // Builds one CatDto per category object. A missing id becomes 0 and a missing subs
                // array becomes an empty list.
                cats = (0 until arr.length()).map { i ->
                    val o = arr.getJSONObject(i)
                    val subsArr = o.optJSONArray("subs")
                    val subs = subsArr?.let { sa ->
                        (0 until sa.length()).map { j ->
                            val s = sa.getJSONObject(j)
                            SubCatDto(s.optInt("id"), s.optString("name"))
                        }
                    } ?: emptyList()
                    CatDto(o.optInt("id"), o.optString("name"), subs)
                }
                // Preselects the first category so one chip is highlighted. subId is left at 0.
                if (cats.isNotEmpty()) catId = cats.first().id
            }
            val cb = meta.optJSONObject("car_brands")
            if (cb != null) {
                val m = mutableMapOf<String, List<String>>()
                // Brands are added in the order the JSON object's keys iterate, and each brand
                // maps to its list of model strings.
                val keys = cb.keys()
                while (keys.hasNext()) {
                    val k = keys.next()
                    val arr = cb.getJSONArray(k)
                    m[k] = (0 until arr.length()).map { arr.getString(it) }
                }
                carMap = m
            }
        }
        // Телефоны автоподставляем из профиля
        runCatching { api.get("mobile_api.php?act=profile") }.onSuccess { p ->
            val u = p.optJSONObject("user")
            if (u != null) {
                // Overwrites the three contact fields with the profile's values. optString yields
                // an empty string for a missing key.
                tg = u.optString("tg"); wa = u.optString("wa"); phone = u.optString("phone")
            }
        }
    }

    // Сжимает фото, загружает его и добавляет адрес в список (не больше 10 последних)
    suspend fun uploadUri(uri: Uri) {
        // Resets the state for each upload. During a gallery batch the progress bar restarts for
        // every photo, and an earlier error message is cleared when the next upload begins.
        uploading = true; progress = 0; err = null
        runCatching<Unit> {
            // Compression runs on the IO dispatcher. A null result leaves the block without an
            // error message or any upload.
            val bytes = withContext(Dispatchers.IO) { compressImageWithExif(ctx, uri) } ?: return@runCatching
            // The callback pushes upload progress into state so the bar moves as the upload
            // proceeds.
            val r = api.uploadPhoto(bytes) { progress = it }
            // Appends the URL and keeps the last 10. Example: with 10 URLs present, an 11th drops
            // the oldest.
            r.onSuccess { url ->
                photos = (photos + url).takeLast(10)
            }.onFailure { e -> err = e.message }
        }.onFailure { e -> err = e.message }
        // Reached whether the block succeeded, failed or returned early, so the button is enabled
        // again afterwards.
        uploading = false
    }

    // Позитивный результат Camera через TakePicture
    var camUri by remember { mutableStateOf<Uri?>(null) }
    // camUri is set just before launch and read here. ok is false when the user cancels, and then
    // nothing is uploaded.
    val camLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { ok ->
        if (ok && camUri != null) scope.launch {
            uploadUri(camUri!!)
        }
    }
    // One coroutine uploads the chosen URIs in sequence, in the order returned. An empty selection
    // does nothing.
    val galLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        scope.launch {
            uris.forEach { uri ->
                uploadUri(uri)
            }
        }
    }

    // Both the dismiss action and the OK button clear the message and then call onSuccess, so
    // acknowledging moderation always leaves the screen.
    modMsg?.let { msg ->
        AlertDialog(
            onDismissRequest = {modMsg=null; onSuccess()},
            confirmButton = {TextButton(onClick = {modMsg=null; onSuccess()}){Text("OK")}},
            title = {Text("Модерация")},
            text = {Text(msg)}
        )
    }

    // Vertical scroll is applied before padding, so the padding scrolls along with the content.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text("Новое объявление", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        // — заголовок
        OutlinedTextField(
            value = title, onValueChange = { title = it }, label = { Text("Заголовок *") },
            modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), colors = neonFieldColors()
        )
        // — категория
        CategoryAndCarForm(
            cats = cats, carMap = carMap, catId = catId, onCat = { catId = it },
            subId = subId, onSub = { subId = it }, car = car
        )
        // — цена и валюта
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = price, onValueChange = { price = it }, label = { Text("Цена") },
                modifier = Modifier.weight(1f), shape = RoundedCornerShape(14.dp), colors = neonFieldColors()
            )
            // Currency can only be RUB or USDT. Tapping a chip replaces the current value and
            // never clears it.
            FilterChip(selected = currency == "RUB", onClick = { currency = "RUB" }, label = { Text("RUB") })
            FilterChip(selected = currency == "USDT", onClick = { currency = "USDT" }, label = { Text("USDT") })
        }
        // — город
        OutlinedTextField(
            value = city, onValueChange = { city = it }, label = { Text("Город") },
            modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), colors = neonFieldColors()
        )
        // — описание
        OutlinedTextField(
            value = desc, onValueChange = { desc = it }, label = { Text("Описание *") },
            modifier = Modifier.fillMaxWidth(), minLines = 3,
            shape = RoundedCornerShape(14.dp), colors = neonFieldColors()
        )
        // — telegram / whatsapp
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = tg, onValueChange = { tg = it }, label = { Text("Telegram") },
                modifier = Modifier.weight(1f), singleLine = true,
                shape = RoundedCornerShape(14.dp), colors = neonFieldColors()
            )
            OutlinedTextField(
                value = wa, onValueChange = { wa = it }, label = { Text("WhatsApp") },
                modifier = Modifier.weight(1f), singleLine = true,
                shape = RoundedCornerShape(14.dp), colors = neonFieldColors()
            )
        }
        // — phone
        OutlinedTextField(
            value = phone, onValueChange = { phone = it }, label = { Text("Телефон") },
            modifier = Modifier.fillMaxWidth(), singleLine = true,
            shape = RoundedCornerShape(14.dp), colors = neonFieldColors()
        )

        // — фото
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each shot gets a new timestamp-named file under cache/camera, exposed through
            // FileProvider. The authority string must match the provider the app declares, or
            // getUriForFile throws.
            Button(onClick = {
                val file = File(ctx.cacheDir, "camera").also { it.mkdirs() }
                    .let { d -> File(d, "c_${System.currentTimeMillis()}.jpg") }
                val uri = FileProvider.getUriForFile(ctx, "${ctx.packageName}.fileprovider", file)
                camUri = uri
                camLauncher.launch(uri)
            }, modifier = Modifier.weight(1f)) { Text("Камера") }
            // Opens the system picker filtered to image MIME types.
            OutlinedButton(onClick = {
                galLauncher.launch("image/*")
            }, modifier = Modifier.weight(1f)) { Text("Галерея") }
        }
        // Shown only while an upload is in progress.
        if (uploading) LinearProgressIndicator(
            progress = { progress / 100f }, modifier = Modifier.fillMaxWidth(), color = NeonCyan
        )
        // The banner shows the current error, and its callback clears it.
        NeonNoticeBanner(err, true) { err = null }

        // Превью
        PhotoSorterRow(photos) { photos = it }

        // — публикация
        val canSubmit = !uploading && title.isNotBlank() && desc.isNotBlank()
        // Publishing is possible only when no upload is running and both title and description are
        // non-blank. Field values are read at the moment of the click and passed to submitAd.
        NeonButton("Опубликовать", {
            scope.launch {
                // submitAd reports errors through onErr, a moderation text through onModMsg, and
                // also receives onSuccess.
                submitAd(
                    car = car, api = api,
                    onErr = { err = it }, onModMsg = { modMsg = it },
                    title = title, desc = desc, price = price, currency = currency, city = city,
                    catId = catId, subId = subId,
                    tg = tg, wa = wa, phone = phone, photos = photos,
                    onSuccess = onSuccess
                )
            }
        }, Modifier.fillMaxWidth(), canSubmit)
    }
}

/**
 * Holds no state of its own. Category and subcategory are hoisted through callbacks, while car
 * details are written directly into the caller's map.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryAndCarForm(
    cats: List<CatDto>, carMap: Map<String, List<String>>, catId: Int,
    onCat: (Int) -> Unit, subId: Int, onSub: (Int) -> Unit,
    car: MutableMap<String, String>
) {
    // Категории (chips)
    Text("Категория *", color = NeonCyan, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // Picking a category also resets subId to 0, so a subcategory from the previous category
        // is not kept.
        items(cats) { c ->
            FilterChip(
                selected = c.id == catId,
                onClick = { onCat(c.id); onSub(0) },
                label = { Text(c.name) }
            )
        }
    }
    // Подкатегории
    val selCat = cats.firstOrNull { it.id == catId }
    // If catId matches no category, for example 0 before meta loads, the subcategory row is
    // skipped.
    val subs = selCat?.subs ?: emptyList()
    if (subs.isNotEmpty()) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            items(subs) { s ->
                FilterChip(selected = s.id == subId, onClick = { onSub(s.id) }, label = { Text(s.name) })
            }
        }
    }
    // Автомобильные поля
    if (subId == 301 || subId == 47153) {
        // Car fields appear only for the two subcategory ids checked just above. For any other
        // subId the card is hidden, but the values already in the map remain.
        NeonCard(Modifier.fillMaxWidth()) {
            Text("Характеристики автомобиля", color = NeonCyan, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            // марка
            LazyRow(Modifier.padding(top = 6.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Brand chips follow the key order of carMap.
                items(carMap.keys.toList()) { brand ->
                    FilterChip(
                        selected = car["car_brand"] == brand,
                        // A new brand clears the model, which belonged to the brand before.
                        onClick = { car["car_brand"] = brand; car["car_model"] = "" },
                        label = { Text(brand) }
                    )
                }
            }
            // модель
            val models = carMap[car["car_brand"]] ?: emptyList()
            // Before any brand is chosen car_brand is absent, the lookup yields null, and so no
            // model row is drawn.
            if (models.isNotEmpty()) {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    items(models) { model ->
                        FilterChip(
                            selected = car["car_model"] == model,
                            onClick = { car["car_model"] = model },
                            label = { Text(model) }
                        )
                    }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Year, mileage, engine volume and power are stored as whatever text is typed,
                // with no parsing. A missing key shows as an empty field.
                OutlinedTextField(
                    value = car["car_year"] ?: "", onValueChange = { car["car_year"] = it },
                    modifier = Modifier.weight(1f), label = { Text("Год") }
                )
                OutlinedTextField(
                    value = car["car_mileage"] ?: "", onValueChange = { car["car_mileage"] = it },
                    modifier = Modifier.weight(1f), label = { Text("Пробег") }
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = car["car_engine_vol"] ?: "", onValueChange = { car["car_engine_vol"] = it },
                    modifier = Modifier.weight(1f), label = { Text("Объём двигателя") }
                )
                OutlinedTextField(
                    value = car["car_power"] ?: "", onValueChange = { car["car_power"] = it },
                    modifier = Modifier.weight(1f), label = { Text("Мощность") }
                )
            }
            // chip-options
            val opts = listOf(
                "car_fuel" to listOf("Бензин", "Дизель", "Гибрид", "Электро", "Газ"),
                "car_gearbox" to listOf("АКПП", "МКПП", "Вариатор", "Робот"),
                "car_drive" to listOf("Передний", "Задний", "Полный")
            )
            // Each key gets a single-choice chip row. Tapping a chip sets that key, and tapping
            // the selected chip again leaves it selected.
            opts.forEach { (key, vals) ->
                LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    items(vals) { v ->
                        FilterChip(selected = car[key] == v, onClick = { car[key] = v }, label = { Text(v) })
                    }
                }
            }
        }
    }
}
