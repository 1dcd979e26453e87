/*
 * Posts a new ad to the create_ad action and routes the reply to one of three callbacks. The body
 * holds the fixed fields with car entries added on top, and the reply is read for ok, status,
 * message and error.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.ApiClient

import org.json.JSONArray
import org.json.JSONObject

suspend fun submitAd(
    car: Map<String, String>,
    api: ApiClient,
    onSuccess: () -> Unit,
    onErr: (String?) -> Unit,
    onModMsg: (String?) -> Unit,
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
) {
    // The price is sent as a number: "12.5" sends 12.5, and "abc" sends 0.0.
    val body = JSONObject()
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
    // These are added last, so a car key such as "title" replaces the fixed value.
    car.forEach { (k, v) -> body.put(k, v) }
    // A request that fails on the network reads as a refusal carrying the exception's message.
    val result = runCatching { api.post("mobile_api.php?act=create_ad", body) }.getOrElse { JSONObject().put("error", it.message) }
    // A missing ok reads as false. With ok true, status "pending" sends message to onModMsg and
    // anything else calls onSuccess. Otherwise onErr gets error, or the fixed fallback when a null
    // exception message left no error key.
    if (result.optBoolean("ok")) {
        if (result.optString("status") == "pending") onModMsg(result.optString("message"))
        else onSuccess()
    } else onErr(result.optString("error", "Ошибка"))
}
