/*
 * Click handler making the captured category current, resetting subcategory to 0 and
 * favourites-only to false so a previous category's subcategory is not kept.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.bravivo.app.network.CatDto

private class FeedScreenCatSelect(
  private val c: CatDto,
  private val catIdDelegate: MutableIntState,
  private val subIdDelegate: MutableIntState,
  private val favOnlyDelegate: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    catIdDelegate.intValue = c.id; subIdDelegate.intValue = 0; favOnlyDelegate.value = false
  }
}
