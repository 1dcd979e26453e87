/*
 * Returns whatever key gives for items[index]; p1 must be a Number whose Int value is a valid
 * index.
 */
package com.bravivo.app.ui

import i4.c_2

import j4.j_2

class FeedItemsKey(private val key: c_2, private val items: List<Any?>) :
    j_2(1), c_2 {
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())
    fun invoke(index: Int): Any? = key.invoke(items[index])
}
