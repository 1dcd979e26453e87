/*
 * Deletes a review when invoked, as a click callback that posts the ad and review ids to the
 * delete_review endpoint in a coroutine on the given scope. A successful reply clears the shared
 * review form if needed, sets a success status message and reloads the detail data through
 * loadDetail.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableState
import com.bravivo.app.network.AdDto
import com.bravivo.app.network.ApiClient
import com.bravivo.app.network.ReviewDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

private class DeleteReviewAction(
    private val scope: CoroutineScope,
    private val api: ApiClient,
    private val item: AdDto,
    private val rv: ReviewDto,
    private val editRevId: MutableState<String?>,
    private val revText: MutableState<String>,
    private val statusErr: MutableState<Boolean>,
    private val statusMsg: MutableState<String?>,
    private val adId: String,
    private val ad: MutableState<AdDto?>,
    private val similar: MutableState<List<AdDto>>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            val response = api.post(
                "mobile_api.php?act=delete_review",
                JSONObject().put("ad_id", item.id).put("rev_id", rv.id),
            )
            // The form and status are touched only on success; any other reply leaves every state
            // unchanged and shows no message.
            if (response.optBoolean("ok")) {
                // Drop the edit form if it was editing the deleted review
                if (editRevId.value == rv.id) {
                    editRevId.value = null
                    revText.value = ""
                }
                // The error flag is cleared before the message is set, so the text is shown as a
                // success.
                statusErr.value = false
                statusMsg.value = "Отзыв удалён!"
                // The reload uses adId, not item.id, and refreshes both the ad and the similar
                // list.
                loadDetail(api, adId, ad, similar)
            }
        }
    }
}
