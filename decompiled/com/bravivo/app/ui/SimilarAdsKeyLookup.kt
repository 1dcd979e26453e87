/*
 * Maps a list index to key applied to the AdDto at that index.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.AdDto

class SimilarAdsKeyLookup(
    private val key: (AdDto) -> Any,
    private val items: List<AdDto>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
