/*
 * Returns null for every argument, whatever its type or value.
 */
package com.bravivo.app.ui

import i4.c_2

import j4.j_2

object FeedItemsDefaultKey : j_2(1), c_2 {
    override fun invoke(p1: Any?): Nothing? = null
}
