package com.bravivo.app.ui

// Resolves the lazy-list content type of the subcategory at the given index.
internal class SubCatContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : Function1<Int, Any?> {
    /**
     * The index must be within items, and the item at that index, not the index itself, is passed
     * on.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
