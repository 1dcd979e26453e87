/*
 * Renders a lazy-list item holding a filter chip whose click starts loadPage in a new coroutine on
 * the given scope, so the click returns at once while the load runs. The class keeps no state of
 * its own. It captures the API client and the feed's shared states at construction: loading flag,
 * items, filters, sort, total, more-available flag and favourite ids. It hands them to loadPage as
 * live state objects rather than current values, so loadPage reads the latest filters and its
 * writes reach the screen.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.bravivo.app.network.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class FeedScreenLoadItem(
  private val scope: CoroutineScope,
  private val api: ApiClient,
  private val loadingDelegate: MutableState<Boolean>,
  private val itemsDelegate: MutableState<List<FeedItemDto>>,
  private val favOnlyDelegate: MutableState<Boolean>,
  private val queryDelegate: MutableState<String>,
  private val catIdDelegate: MutableIntState,
  private val subIdDelegate: MutableIntState,
  private val pMinDelegate: MutableState<String>,
  private val pMaxDelegate: MutableState<String>,
  private val curFDelegate: MutableState<String>,
  private val sortFDelegate: MutableState<String>,
  private val onlyPicDelegate: MutableState<Boolean>,
  private val totalDelegate: MutableIntState,
  private val hasMoreDelegate: MutableState<Boolean>,
  private val favIdsDelegate: MutableState<Set<Int>>,
) : Function3<LazyItemScope, Composer?, Int, Unit> {
  override fun invoke(
    itemScope: LazyItemScope,
    composer: Composer?,
    changed: Int,
  ) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1010001) != 0b10000 || !composer!!.skipping) {
          FilterChip(
            false,
            onClick = { scope.launch {
                      // Launching from the scope ties the load to the scope's lifetime: cancelling
                      // the scope also cancels a load still in progress.
                      loadPage(api, loadingDelegate, itemsDelegate, favOnlyDelegate, queryDelegate, catIdDelegate, subIdDelegate, pMinDelegate, pMaxDelegate, curFDelegate, sortFDelegate, onlyPicDelegate, totalDelegate, hasMoreDelegate, favIdsDelegate, true) } },
            ComposableSingletons.FeedScreenKt.lambda_6,
          )
        } else {
            composer.skipToGroupEnd()
        }
      }
}
