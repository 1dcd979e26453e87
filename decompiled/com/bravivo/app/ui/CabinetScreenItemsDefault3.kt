/*
 * Turns a list position into a content type by passing items[i] to the supplied contentType
 * function.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.AdDto

import i4.c_2
import j4.j_2

class `CabinetScreenKt$CabinetScreen$3$invoke$$inlined$items$default$3`(
    private val contentType: c_2<AdDto, Any?>,
    private val items: List<AdDto>
) : j_2<Any?>(1), c_2<Int, Any?> {
    /**
     * The result may be null; an index outside items throws before contentType runs.
     */
    override fun invoke(i: Int): Any? = contentType.invoke(items[i])
}
