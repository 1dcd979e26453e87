/*
 * Maps a list index to key applied to the photo string at that index.
 */
package com.bravivo.app.ui

class PhotoKeyLookup(
    private val key: (String) -> Any,
    private val items: List<String>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
