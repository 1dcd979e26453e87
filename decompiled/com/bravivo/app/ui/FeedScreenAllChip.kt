/*
 * Shows a filter chip as a lazy-list item over three feed-filter states shared with the screen;
 * its click resets category and subcategory to 0 and favourites-only to false.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

private class FeedScreenAllChip(
  private val catIdDelegate: MutableIntState,
  private val favOnlyDelegate: MutableState<Boolean>,
  private val subIdDelegate: MutableIntState,
) : Function3<LazyItemScope, Composer?, Int, Unit> {
  override fun invoke(
    itemScope: LazyItemScope,
    composer: Composer?,
    changed: Int,
  ) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1010001) != 0b10000 || !composer!!.skipping) {
          FilterChip(
            catIdDelegate.intValue == 0 && !favOnlyDelegate.value,
            onClick = { catIdDelegate.intValue = 0; subIdDelegate.intValue = 0; favOnlyDelegate.value = false },
            ComposableSingletons.FeedScreenKt.lambda_7,
          )
        } else {
            composer.skipToGroupEnd()
        }
      }
}
