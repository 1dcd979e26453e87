/*
 * Gives null as the default key for every item, whatever the input.
 */
package com.bravivo.app.ui

import i4.c_2
import j4.j_2

object `CabinetScreenKt$CabinetScreen$3$invoke$$inlined$items$default$1` : j_2<Nothing?>(1), c_2<Any?, Nothing?> {
    override fun invoke(o: Any?): Nothing? = null
}
