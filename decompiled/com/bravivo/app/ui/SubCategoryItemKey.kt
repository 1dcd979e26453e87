/*
 * Maps a list index to whatever key returns for the SubCatDto at that index.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.SubCatDto

class SubCategoryItemKey(
    val key: (Any?) -> Any?,
    val items: List<@JvmSuppressWildcards SubCatDto>
) : (Int) -> Any? {
    override fun invoke(index: Int) = key(items[index])
}
