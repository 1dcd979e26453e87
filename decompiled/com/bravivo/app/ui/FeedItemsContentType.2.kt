/*
 * Maps a list index to a content type by applying contentType to items[index]; an index outside
 * the list throws IndexOutOfBoundsException.
 */
package com.bravivo.app.ui

import i4.c_2

import j4.j_2

class FeedItemsContentType2(private val contentType: c_2, private val items: List<Any?>) :
    j_2(1), c_2 {
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())
        fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
