/*
 * Turns a list index into the content type of the category there.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.CatDto

internal class FeedItemsContentType(private val contentType: (CatDto) -> Any?, private val items: List<CatDto>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])

}
