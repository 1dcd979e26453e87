/*
 * Click handler that reads onlyPic and writes back its opposite, so each call inverts it.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableState

private class FeedScreenToggleOnlyPic(
  private val onlyPicDelegate: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    onlyPicDelegate.value = !onlyPicDelegate.value
  }
}
