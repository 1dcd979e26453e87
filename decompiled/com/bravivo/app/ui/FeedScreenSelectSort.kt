/*
 * Click handler writing the captured key k into sortF; each instance holds one key.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableState

private class FeedScreenSelectSort(
  private val k: String,
  private val sortFDelegate: MutableState<String>,
) : Function0<Unit> {
  override fun invoke() {
    sortFDelegate.value = k
  }
}
