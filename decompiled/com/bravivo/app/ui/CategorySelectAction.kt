package com.bravivo.app.ui

import com.bravivo.app.network.CatDto

internal class CategorySelectAction(
    val onCat: (Int) -> Unit,
    val c: CatDto,
    val onSub: (Int) -> Unit,
) : () -> Unit {
    /**
     * The category is reported first, then the subcategory is set to 0.
     */
    override fun invoke() {
        onCat(c.id)
        // A new category resets the chosen subcategory
        onSub(0)
    }
}
