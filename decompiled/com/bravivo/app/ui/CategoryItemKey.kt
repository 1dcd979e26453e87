/*
 * Maps a list index to whatever key returns for the CatDto at that index.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.CatDto

class CategoryItemKey(
    val key: (Any?) -> Any?,
    val items: List<@JvmSuppressWildcards CatDto>
) : (Int) -> Any? {
    override fun invoke(index: Int) = key(items[index])
}
