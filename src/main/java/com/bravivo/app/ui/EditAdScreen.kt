/*
 * Loads one ad by id and lets the user edit and resave it. A LaunchedEffect keyed on adId fetches
 * category and car-brand metadata, then the ad itself, fills the remembered field states and
 * clears loading; until then only a spinner is drawn. Camera and gallery launchers pass each
 * picked image to uploadUri, which compresses it on the IO dispatcher, uploads it with progress
 * and appends the result to the photo list. The save button hands the current field values, the
 * shared car map and the photos to saveAd, together with onSaved and a callback that writes its
 * error into the notice banner.
 */
package com.bravivo.app.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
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
import org.json.JSONArray
import java.io.File

/**
 * adId is URL-encoded with api.enc before it goes into the detail request and is passed unchanged
 * to saveAd; onSaved is never called here directly, only handed on to saveAd.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditAdScreen(api: ApiClient, adId: String, onSaved: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var loading by remember { mutableStateOf(true) }
    var title by remember { mutableStateOf("") }
    var desc by remember { mutableStateOf("") }
    var price by remember { mutableStateOf("") }
    // Defaults to RUB, and the loaded ad also falls back to RUB when it has no currency field.
    var cur by remember { mutableStateOf("RUB") }
    var city by remember { mutableStateOf("") }
    // Zero means no category or subcategory chosen; optInt also yields 0 when the ad lacks the
    // field.
    var catId by remember { mutableIntStateOf(0) }
    var subId by remember { mutableIntStateOf(0) }
    var tg by remember { mutableStateOf("") }
    var wa by remember { mutableStateOf("") }
    var ph by remember { mutableStateOf("") }
    // This one map instance is handed both to CategoryAndCarForm and to saveAd, so whatever the
    // form leaves in it is what gets saved.
    val car = remember { mutableStateMapOf<String, String>() }
    // The list is always replaced with a new list rather than changed in place, so every change is
    // a new state value and the photo row recomposes.
    val photos = remember { mutableStateOf<List<String>>(emptyList()) }
    var uploading by remember { mutableStateOf(false) }
    var progress by remember { mutableIntStateOf(0) }
    var err by remember { mutableStateOf<String?>(null) }
    // Held in state because the camera result callback only reports success, so the target Uri
    // must be read back from here.
    var camUri by remember { mutableStateOf<Uri?>(null) }
    var cats by remember { mutableStateOf<List<CatDto>>(emptyList()) }
    var carMap by remember { mutableStateOf<Map<String, List<String>>>(emptyMap()) }

    // Runs one image at a time: it resets progress and the error, and the finally block clears
    // uploading on every path, including an early return or an exception.
    suspend fun uploadUri(uri: Uri) {
        uploading = true
        progress = 0
        err = null
        try {
            val bytes = withContext(Dispatchers.IO) { compressImageWithExif(context, uri) }
            // A null from compression ends the upload quietly, with no error message set.
            if (bytes == null) return

            // The callback writes straight into progress, which the LinearProgressIndicator reads
            // as a percentage.
            val res = api.uploadPhoto(bytes) { progress = it }
            // at most 10 photos are kept
            res.onSuccess { photos.value = (photos.value + it).take(10) }
            res.onFailure { err = it.message }
        } catch (e: Throwable) { err = e.message }
        finally { uploading = false }
    }

    // Both requests run one after the other inside this coroutine, and the whole block restarts if
    // adId changes.
    LaunchedEffect(adId) {
        // A failed metadata request is swallowed, so cats and carMap stay empty while the ad can
        // still load.
        runCatching {
            api.get("mobile_api.php?act=meta")
        }.onSuccess { m ->
            m.optJSONArray("categories")?.let {
                // Each category becomes a CatDto with its subcategories; a missing subs array is
                // replaced by an empty JSONArray, so the category gets an empty sub list.
                cats = (0 until it.length()).map { i ->
                    val c = it.getJSONObject(i)
                    CatDto(
                        c.optInt("id"),
                        c.optString("name"),
                        (c.optJSONArray("subs") ?: JSONArray()).let { subs ->
                            (0 until subs.length()).map { k ->
                                val s = subs.getJSONObject(k); SubCatDto(s.optInt("id"), s.optString("name"))
                            }
                        }
                    )
                }
            }
            // Every key of car_brands maps to its array of strings, for example a key with two
            // entries becomes a two-item list.
            m.optJSONObject("car_brands")?.let { o ->
                carMap = o.keys().asSequence().associateWith { k ->
                    o.getJSONArray(k).let { a -> (0 until a.length()).map { i -> a.getString(i) } }
                }
            }
        }
        // This runs only after the metadata step has finished, so cats are already set when catId
        // and subId arrive.
        runCatching {
            api.get("mobile_api.php?act=ad_detail&id=${api.enc(adId)}")
        }.onSuccess { j ->
            if (j.optBoolean("ok")) {
                // Reached only when ok is true; otherwise every field keeps its blank default and
                // the form opens empty.
                val a = j.getJSONObject("ad")
                title = a.optString("title")
                desc = a.optString("description")
                // A price of 0 or a missing price shows as an empty field; otherwise
                // Double.toString is used, so 1500 shows as "1500.0".
                price = a.optDouble("price", 0.0).let { if (it == 0.0) "" else it.toString() }
                cur = a.optString("currency", "RUB")
                city = a.optString("city")
                catId = a.optInt("category_id")
                subId = a.optInt("sub_id")
                tg = a.optString("tg")
                wa = a.optString("wa")
                ph = a.optString("phone")
                // Empty and "0" values are skipped, so unset car fields never enter the map. The
                // map is cleared first, so another ad's car fields don't carry over.
                car.clear()
                listOf(
                    "car_brand",
                    "car_model",
                    "car_year",
                    "car_mileage",
                    "car_engine_vol",
                    "car_power",
                    "car_fuel",
                    "car_gearbox",
                    "car_drive"
                ).forEach { k -> a.optString(k).takeIf { it.isNotEmpty() && it != "0" }?.let { car[k] = it } }
                // Photos are replaced only when the array is present; without it the list stays as
                // it was.
                a.optJSONArray("photos")?.let { arr ->
                    photos.value = (0 until arr.length()).map { i -> arr.getString(i) }
                }
            }
        }
        // Cleared after both requests, whether they succeeded or failed, so the form always
        // appears in the end.
        loading = false
    }

    // Uploads only when the camera reports success and a target Uri was prepared; a cancelled shot
    // uploads nothing.
    val camLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { ok ->
            val u = camUri
            if (ok && u != null) scope.launch { uploadUri(u) }
        }
    // All picked images upload in turn within one coroutine, and each call resets progress and the
    // error, so only the last failure stays visible.
    val galLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            scope.launch { uris.forEach { uploadUri(it) } }
        }

    // The launchers sit above this return, so they are registered on every composition, including
    // while the spinner is shown.
    if (loading) {
        Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }

    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            "Редактирование объявления",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
        OutlinedTextField(
            value = title,
            onValueChange = { title = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Заголовок *") },
            shape = RoundedCornerShape(14.dp),
            colors = neonFieldColors()
        )
        // catId, subId and the car map come from the loaded ad; the form reports changes through
        // onCat and onSub and gets the car map itself.
        CategoryAndCarForm(
            cats = cats,
            carMap = carMap,
            catId = catId,
            onCat = { catId = it },
            subId = subId,
            onSub = { subId = it },
            car = car
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = price,
                onValueChange = { price = it },
                modifier = Modifier.weight(1f),
                label = { Text("Цена") },
                shape = RoundedCornerShape(14.dp),
                colors = neonFieldColors()
            )
            // Only RUB and USDT can be picked. If the ad has any other currency, neither chip is
            // selected, but cur keeps that value and is saved as it is.
            FilterChip(selected = cur == "RUB", onClick = { cur = "RUB" }, label = { Text("RUB") })
            FilterChip(selected = cur == "USDT", onClick = { cur = "USDT" }, label = { Text("USDT") })
        }
        OutlinedTextField(
            value = city,
            onValueChange = { city = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Город") },
            shape = RoundedCornerShape(14.dp),
            colors = neonFieldColors()
        )
        OutlinedTextField(
            value = desc,
            onValueChange = { desc = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Описание *") },
            minLines = 3,
            shape = RoundedCornerShape(14.dp),
            colors = neonFieldColors()
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = tg,
                onValueChange = { tg = it },
                modifier = Modifier.weight(1f),
                label = { Text("Telegram", fontSize = 12.sp, maxLines = 1) },
                singleLine = true,
                shape = RoundedCornerShape(14.dp),
                colors = neonFieldColors()
            )
            OutlinedTextField(
                value = wa,
                onValueChange = { wa = it },
                modifier = Modifier.weight(1f),
                label = { Text("WhatsApp", fontSize = 12.sp, maxLines = 1) },
                singleLine = true,
                shape = RoundedCornerShape(14.dp),
                colors = neonFieldColors()
            )
        }
        OutlinedTextField(
            value = ph,
            onValueChange = { ph = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Телефон", fontSize = 12.sp, maxLines = 1) },
            singleLine = true,
            shape = RoundedCornerShape(14.dp),
            colors = neonFieldColors()
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each shot gets its own file in the camera cache folder, named with the current time
            // in milliseconds. The FileProvider authority is the package name plus
            // ".fileprovider", which must match the provider declared for the app.
            Button(onClick = {
                val d = File(context.cacheDir, "camera").apply { mkdirs() }
                val f = File(d, "c_${System.currentTimeMillis()}.jpg")
                camUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", f)
                camLauncher.launch(camUri!!)
            }, modifier = Modifier.weight(1f)) { Text("Камера") }
            OutlinedButton(onClick = { galLauncher.launch("image/*") }, modifier = Modifier.weight(1f)) { Text("Галерея") }
        }
        // Progress is divided by 100, so a value of 45 fills 0.45 of the bar.
        if (uploading) LinearProgressIndicator(
            progress = { progress / 100f },
            modifier = Modifier.fillMaxWidth(),
            color = NeonCyan
        )
        // Dismissing the banner sets err back to null.
        NeonNoticeBanner(err, true) { err = null }
        // The sorter returns a whole new list, which replaces photos.value, so its order is the
        // order passed to saveAd.
        PhotoSorterRow(photos.value) { photos.value = it }
        // Saving is disabled during an upload and while the title or description is blank; a title
        // of only spaces counts as blank.
        val canSave = !uploading && title.isNotBlank() && desc.isNotBlank()
        NeonButton(
            "Сохранить изменения",
            {
                // saveAd calls onSaved only when the server accepts the change; otherwise the
                // banner shows the error and the form stays.
                scope.launch {
                    // The field values are read when the button is clicked, so edits made while
                    // the save coroutine runs are not part of that save.
                    saveAd(
                        api,
                        adId,
                        car,
                        title,
                        desc,
                        price,
                        cur,
                        city,
                        catId,
                        subId,
                        tg,
                        wa,
                        ph,
                        photos.value,
                        onSaved
                    ) { err = it }
                }
            },
            Modifier.fillMaxWidth(),
            canSave
        )
    }
}
