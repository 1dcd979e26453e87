/*
 * Returns the same span, i_2.d(2) wrapped in t.c_2, for every item, whatever its argument.
 */
package com.bravivo.app.ui

import i4.c_2

import j4.i_2
import j4.j_2

import t.r_2

internal object FeedItemSpan : j_2(1), c_2 {
    override fun invoke(p1: Any?): Any? =
        t.c_2(invoke(p1 as r_2))

fun invoke(thisItem: r_2): Long = i_2.d(2)
}
