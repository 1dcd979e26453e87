package com.bravivo.app.ui

import com.bravivo.app.network.ApiClient

import g0.f1_2
import g0.h1_2

import org.json.JSONArray
import org.json.JSONObject

import q0.x_2

suspend fun submitAd(
    car: x_2,
    api: ApiClient,
    onSuccess: () -> Unit,
    title: h1_2,
    desc: h1_2,
    price: h1_2,
    currency: h1_2,
    city: h1_2,
    catId: f1_2,
    subId: f1_2,
    tg: h1_2,
    wa: h1_2,
    phone: h1_2,
    photos: h1_2,
    modMsg: h1_2,
    err: h1_2,
) {
    val body = JSONObject()
        .put("title", getTitle(title))
        .put("description", getDesc(desc))
        .put("price", getPrice(price).toDoubleOrNull() ?: 0.0)
        .put("currency", getCurrency(currency))
        .put("city", getCity(city))
        .put("category_id", getCatId(catId))
        .put("sub_id", getSubId(subId))
        .put("tg", getTg(tg))
        .put("wa", getWa(wa))
        .put("phone", getPhone(phone))
        .put("photos", JSONArray(getPhotos(photos)))
    // Entries from car go in last, so they overwrite any same-named field set above.
    car.forEach { (k, v) -> body.put(k, v) }
    val result = api.post("mobile_api.php?act=create_ad", body)
    if (result.optBoolean("ok")) {
        // A pending result shows the server message instead of calling onSuccess; a failure
        // without an error text falls back to a default.
        if (result.optString("status") == "pending") setModMsg(modMsg, result.optString("message"))
        else onSuccess()
    } else setErr(err, result.optString("error", "Ошибка"))
}
