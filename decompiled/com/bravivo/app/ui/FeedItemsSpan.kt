/*
 * Applies span to the scope and items[index], reads field a of the result as a Long, and the
 * untyped invoke wraps it back in c_2. A span result that is not a c_2 throws ClassCastException.
 */
package com.bravivo.app.ui

import i4.e_2

import j4.j_2

import t.c_2
import t.r_2

class FeedItemsSpan(private val span: e_2, private val items: List<Any?>) :
    j_2(2), e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        c_2(invoke(p1 as r_2, (p2 as Number).toInt()))

    fun invoke(scope: r_2, index: Int): Long =
        (span.invoke(scope, items[index]) as c_2).a
}
