/*
 * Maps an ad to its id, for use as a selector function.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.AdDto

internal object AdIdSelector2 : (AdDto) -> Any? {
    override fun invoke(it: AdDto): Any? = it.id

}
