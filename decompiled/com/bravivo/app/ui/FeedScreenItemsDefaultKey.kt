package com.bravivo.app.ui

// Default item key: no key for any item
object FeedScreenItemsDefaultKey : Function1<Any?, Nothing?> {
  /**
   * Ignores its argument, so every item, including null, yields null.
   */
  override fun invoke(it: Any?): Nothing? = null
}
