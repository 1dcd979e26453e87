package com.bravivo.app.ui

import com.bravivo.app.network.SubCatDto

/**
 * Turns a list index into the key of the subcategory there.
 */
internal class FeedSubItemsKey(private val key: (SubCatDto) -> Any?, private val items: List<SubCatDto>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])

}
