/*
 * Turns an index into its item's key; out-of-range indexes throw.
 */
package com.bravivo.app.ui

class FeedScreenItemsKeyOf(
  private val key: Function1<Any?, Any>,
  private val items: List<Any?>,
) : Function1<Int, Any> {
  override fun invoke(it: Int): Any = key(items[it])
}
