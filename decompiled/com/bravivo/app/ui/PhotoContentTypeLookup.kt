/*
 * Maps a list index to contentType applied to the photo string at that index.
 */
package com.bravivo.app.ui

class PhotoContentTypeLookup(
    private val contentType: (String) -> Any?,
    private val items: List<String>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
