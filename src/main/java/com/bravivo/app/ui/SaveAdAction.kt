package com.bravivo.app.ui

import com.bravivo.app.network.ApiClient
import org.json.JSONArray
import org.json.JSONObject

/**
 * Car entries are written after the fixed fields, so a car key such as "price" replaces the value
 * set above. A price that doesn't parse as a number is sent as 0.0.
 */
suspend fun saveAd(
    api: ApiClient,
    adId: String,
    car: Map<String, String>,
    title: String,
    desc: String,
    price: String,
    currency: String,
    city: String,
    catId: Int,
    subId: Int,
    tg: String,
    wa: String,
    phone: String,
    photos: List<String>,
    onSaved: () -> Unit,
    onErr: (String?) -> Unit
) {
    // Build the update payload
    val fieldsObj = JSONObject()
        .put("id", adId)
        .put("title", title)
        .put("description", desc)
        .put("price", price.toDoubleOrNull() ?: 0.0)
        .put("currency", currency)
        .put("city", city)
        .put("category_id", catId)
        .put("sub_id", subId)
        .put("tg", tg)
        .put("wa", wa)
        .put("phone", phone)
        .put("photos", JSONArray(photos))

    // Add car fields
    car.forEach { (key, value) ->
        fieldsObj.put(key, value)
    }

    // A request that fails on the network reads as a refusal carrying the exception's message.
    val result = runCatching { api.post("mobile_api.php?act=update_ad", fieldsObj) }.getOrElse { JSONObject().put("error", it.message) }
    // optBoolean gives false when "ok" is missing or not a boolean, so onSaved runs only on
    // explicit success; any other response goes to onErr with the server's error.
    if (result.optBoolean("ok")) onSaved() else onErr(result.optString("error", "Ошибка"))
}
