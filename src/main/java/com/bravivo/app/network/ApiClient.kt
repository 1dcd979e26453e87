package com.bravivo.app.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class ApiClient(private val session: SessionManager) {

    private val base = NeonApp.SERVER_URL.trimEnd('/') + "/"

    /**
     * Encodes a query-string value as UTF-8 form encoding, so a space becomes "+" and "&" becomes
     * "%26".
     */
    fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    /**
     * Maps one ad object to AdDto. Seller login, online flag, tier, rating and review count are
     * read from the owner object when one is passed; otherwise defaults are used, and the login
     * comes from the ad itself.
     */
    fun parseAd(o: JSONObject, owner: JSONObject? = null): AdDto {
        // This value is in seconds and is compared against the highlight_until, vip_until and
        // sticker_until values. A flag is set only while its value is still in the future, and a
        // missing field reads as 0, which leaves the flag off.
        val now = System.currentTimeMillis() / 1000
        // Without a "photos" array, the list holds just the thumb, which is an empty string if
        // thumb is also absent.
        val photos = o.optJSONArray("photos")?.let { a -> (0 until a.length()).map { a.getString(it) } } ?: listOf(o.optString("thumb"))
        val specs = mutableMapOf<String, String>()
        // A value is kept only if it is non-empty after trimming and is not "0", so a mileage of
        // "0" is dropped. The map keeps the list order and is keyed by the display label.
        listOf(
            "car_brand" to "Марка", "car_model" to "Модель", "car_year" to "Год",
            "car_mileage" to "Пробег (км)", "car_engine_vol" to "Объём (л)", "car_power" to "Мощность (л.с.)",
            "car_fuel" to "Двигатель", "car_gearbox" to "КПП", "car_drive" to "Привод",
            "car_body" to "Кузов", "car_color" to "Цвет", "car_cond" to "Состояние"
        ).forEach { (k, label) -> val v = o.optString(k, "").trim(); if (v.isNotEmpty() && v != "0") specs[label] = v }
        val reviews = o.optJSONArray("reviews")?.let { a ->
            (0 until a.length()).map { i ->
                val r = a.getJSONObject(i)
                // A review without "stars" counts as 5.
                ReviewDto(r.optString("id"), r.optString("user_login"), r.optInt("stars", 5),
                    r.optString("text"), r.optLong("created_at"), "", r.optString("user_id"))
            }
        } ?: emptyList()
        // Owner fields come from the optional owner object; fall back to the ad's own data
        return AdDto(
            id = o.optString("id"),
            userId = o.optString("user_id"),
            userLogin = owner?.optString("login") ?: o.optString("user_login"),
            title = o.optString("title"),
            description = o.optString("description"),
            price = o.optDouble("price", 0.0),
            currency = o.optString("currency", "RUB"),
            city = o.optString("city"),
            thumb = o.optString("thumb"),
            photos = photos,
            views = o.optInt("views"),
            sellerOnline = owner?.optBoolean("online") ?: false,
            categoryId = o.optInt("category_id"),
            subId = o.optInt("sub_id"),
            isHl = o.optLong("highlight_until") > now,
            isVip = o.optLong("vip_until") > now,
            sticker = if (o.optLong("sticker_until") > now) o.optString("sticker_text", "ТОП") else "",
            status = o.optString("status", "active"),
            tg = o.optString("tg"),
            wa = o.optString("wa"),
            phone = o.optString("phone"),
            specs = specs,
            reviews = reviews,
            sellerTier = owner?.optString("tier", "free") ?: "free",
            sellerRating = owner?.optDouble("rating", 0.0) ?: 0.0,
            sellerReviewsCount = owner?.optInt("reviews_count", 0) ?: 0
        )
    }

    /**
     * Runs on the IO dispatcher with 12-second timeouts and sends the token in both auth headers
     * only when it is non-empty. The HTTP status is not checked here; readResp turns every reply
     * into a JSONObject.
     */
    suspend fun get(path: String): JSONObject = withContext(Dispatchers.IO) {
        val conn = (URL(base + path).openConnection() as HttpURLConnection).apply {
            requestMethod = "GET"; connectTimeout = 12000; readTimeout = 12000
            val t = session.getToken()
            if (t.isNotEmpty()) { setRequestProperty("Authorization", "Bearer $t"); setRequestProperty("X-Auth-Token", t) }
        }
        readResp(conn)
    }

    /**
     * The JSON body must be fully written and the stream closed before readResp asks for the
     * response code.
     */
    suspend fun post(path: String, json: JSONObject): JSONObject = withContext(Dispatchers.IO) {
        val conn = (URL(base + path).openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; doOutput = true; connectTimeout = 12000; readTimeout = 12000
            setRequestProperty("Content-Type", "application/json; charset=utf-8")
            val t = session.getToken()
            if (t.isNotEmpty()) { setRequestProperty("Authorization", "Bearer $t"); setRequestProperty("X-Auth-Token", t) }
        }
        conn.outputStream.use { it.write(json.toString().toByteArray(Charsets.UTF_8)) }
        readResp(conn)
    }

    /**
     * Sends the bytes as a single multipart part named "file" and returns the server's "path". Any
     * exception, including a server-side "ok" of false, ends up as a failed Result.
     */
    suspend fun uploadPhoto(photo: ByteArray, onProgress: (Int) -> Unit = {}): Result<String> =
        withContext(Dispatchers.IO) {
            runCatching {
                val boundary = "----NeonBoundary" + System.currentTimeMillis()
                val head = ("--$boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"photo.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n").toByteArray(Charsets.UTF_8)
                val tail = ("\r\n--$boundary--\r\n").toByteArray(Charsets.UTF_8)
                val conn = (URL(base + "mobile_api.php?act=upload_photo").openConnection() as HttpURLConnection).apply {
                    requestMethod = "POST"; doOutput = true; connectTimeout = 15000; readTimeout = 25000
                    // The declared length must equal the bytes actually written: head, then photo,
                    // then tail. Writing a different amount makes the stream throw.
                    setFixedLengthStreamingMode(head.size + photo.size + tail.size)
                    setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                    val t = session.getToken()
                    if (t.isNotEmpty()) { setRequestProperty("Authorization", "Bearer $t"); setRequestProperty("X-Auth-Token", t) }
                }
                DataOutputStream(conn.outputStream).use { out ->
                    out.write(head)
                    // The photo is written in 8192-byte chunks. For a 20000-byte photo, progress
                    // reports 40, 81 and then 100. The multiplication is done as a Long so large
                    // files do not overflow. An empty photo skips the loop and reports no
                    // progress.
                    val chunk = 8192; var sent = 0
                    while (sent < photo.size) {
                        val len = minOf(chunk, photo.size - sent)
                        out.write(photo, sent, len); out.flush(); sent += len
                        val pct = (sent * 100L / photo.size).toInt()
                        // Each report switches to the main dispatcher, so the upload waits for the
                        // callback before sending the next chunk.
                        withContext(Dispatchers.Main) { onProgress(pct) }
                    }
                    out.write(tail)
                }
                val json = readResp(conn)
                // A missing "path" also throws, through getString.
                if (!json.optBoolean("ok")) throw Exception(json.optString("error", "Ошибка загрузки"))
                json.getString("path")
            }
        }

    /**
     * A body that cannot be read or parsed becomes ok=false, with an error holding the status code
     * and up to 120 characters of the raw text.
     */
    private fun readResp(conn: HttpURLConnection): JSONObject {
        val code = conn.responseCode
        // The error stream is null when an error response has no body. The input stream is read
        // instead; it throws then, inside the try, so the body reads as empty.
        val raw = try {
            val stream = if (code in 200..299) conn.inputStream else conn.errorStream ?: conn.inputStream
            BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).readText()
        } catch (e: Exception) { "" }
        // Strips a leading byte-order mark, which would otherwise stop the JSON from parsing.
        val clean = raw.trim().trimStart('\uFEFF')
        val idx = clean.indexOf('{')
        // Text before the first brace is dropped, so "notice{\"ok\":true}" parses. When there is
        // no brace, the whole text is tried and falls into the error object.
        val body = if (idx > 0) clean.substring(idx) else clean
        return try { JSONObject(body) } catch (e: Exception) {
            JSONObject().put("ok", false).put("error", "HTTP $code: ${raw.take(120)}")
        }
    }
}
