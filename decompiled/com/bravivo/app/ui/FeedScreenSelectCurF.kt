/*
 * Click handler writing the captured key k into curF; each instance holds one key.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableState

private class FeedScreenSelectCurF(
  private val k: String,
  private val curFDelegate: MutableState<String>,
) : Function0<Unit> {
  override fun invoke() {
    curFDelegate.value = k
  }
}
