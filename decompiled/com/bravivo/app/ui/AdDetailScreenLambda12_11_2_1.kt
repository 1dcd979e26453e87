/*
 * Coroutine body that asks the server to toggle the favorite mark on item, then derives isFav from
 * the returned favorites array instead of flipping it locally. It posts the item's id to
 * toggle_fav and casts the reply to JSONObject.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableState
import com.bravivo.app.network.AdDto
import com.bravivo.app.network.ApiClient
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class AdDetailScreenLambda12_11_2_1(
    private val api: ApiClient,
    private val item: AdDto,
    private val isFav: MutableState<Boolean>
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend operator fun invoke(it: CoroutineScope): kotlin.Unit {
                                // Toggle fav; the server answers with the current favorites list
                                val r = api.post("mobile_api.php?act=toggle_fav", JSONObject().put("id", item.id)) as JSONObject
                                // optJSONArray gives null when favorites is absent or not an
                                // array; then isFav is left untouched.
                                val arr = r.optJSONArray("favorites")
                                if (arr != null) {
                                    var nowIn = false
                                    // Linear scan with early exit, e.g. favorites ["3","7"] and id
                                    // "7" sets nowIn true at index 1.
                                    for (i in 0 until arr.length()) {
                                        if (arr.getString(i) == item.id) {
                                            nowIn = true
                                            break
                                        }
                                    }
                                    setIsFav(isFav, nowIn)
                                }
                            }
}
