/*
 * Passes the held subcategory's id to onSub when invoked and calls nothing else.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.SubCatDto

internal class SubCategorySelectAction(
    val onSub: (Int) -> Unit,
    val s: SubCatDto
) : () -> Unit {
    override fun invoke() {
        onSub(s.id)
    }
}
