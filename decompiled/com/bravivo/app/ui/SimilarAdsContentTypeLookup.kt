/*
 * Maps a list index to contentType applied to the AdDto at that index, throwing for an index
 * outside items.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.AdDto

class SimilarAdsContentTypeLookup(
    private val contentType: (AdDto) -> Any?,
    private val items: List<AdDto>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
