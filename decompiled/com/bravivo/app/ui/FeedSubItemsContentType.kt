package com.bravivo.app.ui

import com.bravivo.app.network.SubCatDto

/**
 * Turns a list index into the content type of the subcategory there.
 */
internal class FeedSubItemsContentType(private val contentType: (SubCatDto) -> Any?, private val items: List<SubCatDto>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])

}
