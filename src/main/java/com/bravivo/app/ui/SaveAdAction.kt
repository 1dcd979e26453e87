package com.bravivo.app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.bravivo.app.network.ApiClient
import org.json.JSONArray
import org.json.JSONObject

/**
 * Car entries are written after the fixed fields, so a car key such as "price" replaces the value
 * set above. A price that doesn't parse as a number is sent as 0.0.
 */
suspend fun SaveAdAction(
    adId: String,
    car: Map<String, String>,
    api: ApiClient,
    onSaved: () -> Unit,
    titleDelegate: MutableState<String>,
    descDelegate: MutableState<String>,
    priceDelegate: MutableState<String>,
    currencyDelegate: MutableState<String>,
    cityDelegate: MutableState<String>,
    catIdDelegate: MutableIntState,
    subIdDelegate: MutableIntState,
    tgDelegate: MutableState<String>,
    waDelegate: MutableState<String>,
    phoneDelegate: MutableState<String>,
    photosDelegate: MutableState<List<String>>
) {
    // Build the update payload
    val fieldsObj = JSONObject()
        .put("id", adId)
        .put("title", titleDelegate.value)
        .put("description", descDelegate.value)
        .put("price", priceDelegate.value.toDoubleOrNull() ?: 0.0)
        .put("currency", currencyDelegate.value)
        .put("city", cityDelegate.value)
        .put("category_id", catIdDelegate.intValue)
        .put("sub_id", subIdDelegate.intValue)
        .put("tg", tgDelegate.value)
        .put("wa", waDelegate.value)
        .put("phone", phoneDelegate.value)
        .put("photos", JSONArray(photosDelegate.value))

    // Add car fields
    car.forEach { (key, value) ->
        fieldsObj.put(key, value)
    }

    val result = api.post("mobile_api.php?act=update_ad", fieldsObj)
    // optBoolean gives false when "ok" is missing or not a boolean, so onSaved runs only on
    // explicit success; other responses are dropped silently.
    if (result.optBoolean("ok")) onSaved()
}
