/*
 * Maps a list index to whatever contentType returns for the CatDto at that index.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.CatDto

class CategoryItemContentType(
    val contentType: (Any?) -> Any?,
    val items: List<@JvmSuppressWildcards CatDto>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
