/*
 * Toggles an ad's favourite status on the server in a coroutine, then rebuilds the local favourite
 * set from the reply. In favourites-only mode it also prunes the visible ads.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableState
import com.bravivo.app.network.AdDto
import com.bravivo.app.network.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class ToggleFavAction(private val scope: CoroutineScope, private val api: ApiClient, private val ad: AdDto, private val favIds: MutableState<Set<String>>, private val favOnly: MutableState<Boolean>, private val items: MutableState<List<AdDto>>) : () -> Unit {
    override fun invoke() {
        scope.launch {
            val response = api.post("mobile_api.php?act=toggle_fav", JSONObject().put("id", ad.id))
            val favorites = response.optJSONArray("favorites")
            // A reply without a favorites array leaves favIds as it was.
            if (favorites != null) {
                // The server list replaces the whole set, and duplicate ids collapse into one
                // entry.
                favIds.value = (0 until favorites.length()).map { favorites.getString(it) }.toSet()
            }
            // In favourites-only mode drop the ads that are no longer favourites
            if (favOnly.value) {
                // This filters against the set just stored, so an ad that was unfavourited
                // disappears at once.
                items.value = items.value.filter { favIds.value.contains(it.id) }
            }
        }
    }

}
