/*
 * Renders one category chip in an indexed lazy list, reading the category at the given index from
 * items. The chip is selected when its id matches the shared category state. Clicking it switches
 * the category, resets the subcategory to 0 and turns off favourites-only mode, all in one step,
 * so the sub-filters never outlive a category change. The label is the category name.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import com.bravivo.app.network.CatDto

internal class FeedCatItem(private val items: List<CatDto>, private val catId: MutableIntState, private val subId: MutableIntState, private val favOnly: MutableState<Boolean>) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(`$this$itemsIndexed`: LazyItemScope, index: Int, `$composer`: Composer, `$changed`: Int) {
        // Only probe the arguments whose change state the caller left undecided
        var `$changed1` = `$changed`
        if ((`$changed` and 14) == 0) {
            `$changed1` = `$changed1` or (if (`$composer`.changed(`$this$itemsIndexed`)) 4 else 2)
        }
        if ((`$changed` and 112) == 0) {
            `$changed1` = `$changed1` or (if (`$composer`.changed(index)) 32 else 16)
        }
        // Bits set above record whether scope and index changed; the body is skipped only when the
        // composer allows it and neither did.
        if (!`$composer`.skipping || (`$changed1` and 731) != 146) {
            // Index must lie within items, otherwise this lookup throws.
            val item = items[index]
            `$composer`.startReplaceableGroup(-1275630428)
            // Unlike the subcategory chips, this click lambda is not remembered and is recreated
            // on every run of this body.
            FilterChip(catId.intValue == item.id, { catId.intValue = item.id; subId.intValue = 0; favOnly.value = false }, composableLambda(`$composer`, -870340282, true) { `$composer1`: Composer, `$changed2`: Int -> if (!`$composer1`.skipping || (`$changed2` and 11) != 2) { Text(item.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer1`, 0, 0, 131070) } else { `$composer1`.skipToGroupEnd() } }, null, false, null, null, null, null, null, null, null, `$composer`, 384, 0, 4088)
            `$composer`.endReplaceableGroup()
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
