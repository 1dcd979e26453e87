package com.bravivo.app.ui

// Resolves the lazy-list content type of the brand at the given index.
internal class CarBrandContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : Function1<Int, Any?> {
    /**
     * The index must be within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
