/*
 * Value-change callback storing each new string in pMax unparsed, empty included.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableState

private class FeedScreenPMaxChanged(
  private val pMaxDelegate: MutableState<String>,
) : Function1<String, Unit> {
  override fun invoke(it: String) {
    pMaxDelegate.value = it
  }
}
