/*
 * Function that returns null for every AdDto it is given.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.AdDto

object SimilarAdsNullKey : Function1<AdDto, Nothing?> {
    override fun invoke(it: AdDto): Nothing? {
        return null
    }
}
