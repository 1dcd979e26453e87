/*
 * Suspend body that submits the review form: it chooses between creating and editing a review,
 * posts ad id, stars and text, and reports the outcome through statusErr and statusMsg. On success
 * it clears the form and calls loadDetail with adId, ad and similar; on failure the form keeps its
 * contents for another try.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.bravivo.app.network.AdDto
import com.bravivo.app.network.ApiClient
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class AdDetailScreenLambda12_12_3_1_1(
    private val item: AdDto,
    private val api: ApiClient,
    private val editRevId: MutableState<String?>,
    private val revStars: MutableIntState,
    private val revText: MutableState<String>,
    private val statusErr: MutableState<Boolean>,
    private val statusMsg: MutableState<String?>,
    private val adId: String,
    private val ad: MutableState<AdDto?>,
    private val similar: MutableState<List<AdDto>>
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend operator fun invoke(it: CoroutineScope): kotlin.Unit {
                                            // A non-null editRevId means an existing review is
                                            // being edited, e.g. editRevId "12" gives act
                                            // edit_review; null gives add_review.
                                            val act = if (getEditRevId(editRevId) != null) "edit_review" else "add_review"
                                            val payload = JSONObject().put("ad_id", item.id)
                                                .put("stars", getRevStars(revStars)).put("text", getRevText(revText))
                                            // rev_id is sent only for edits, so add_review
                                            // payloads carry just ad_id, stars and text.
                                            if (getEditRevId(editRevId) != null) payload.put("rev_id", getEditRevId(editRevId))
                                            val r = api.post("mobile_api.php?act=$act", payload) as JSONObject
                                            // optBoolean yields false when ok is missing or not a
                                            // boolean, so such replies take the error branch.
                                            if (r.optBoolean("ok")) {
                                                // Clearing text and editRevId returns the form to
                                                // new-review mode; revStars is not reset.
                                                setRevText(revText, ""); setEditRevId(editRevId, null)
                                                setStatusErr(statusErr, false)
                                                setStatusMsg(statusMsg, if (act == "edit_review") "Отзыв обновлён!" else "Отзыв опубликован!")
                                                loadDetail(api, adId, ad, similar)
                                            } else {
                                                setStatusErr(statusErr, true)
                                                // Shows the server's error text, or the fallback
                                                // Ошибка when the reply has no error key.
                                                setStatusMsg(statusMsg, r.optString("error", "Ошибка"))
                                            }
                                        }
}
