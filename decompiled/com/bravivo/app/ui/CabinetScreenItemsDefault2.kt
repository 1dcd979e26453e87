/*
 * Turns a list position into a key by passing items[i] to the supplied key function.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.AdDto

import i4.c_2
import j4.j_2

class `CabinetScreenKt$CabinetScreen$3$invoke$$inlined$items$default$2`(
    private val key: c_2<AdDto, Any>,
    private val items: List<AdDto>
) : j_2<Any>(1), c_2<Int, Any> {
    /**
     * An index outside items throws IndexOutOfBoundsException before key is called.
     */
    override fun invoke(i: Int): Any = key.invoke(items[i])
}
