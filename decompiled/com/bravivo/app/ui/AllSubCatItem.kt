/*
 * Draws the leading "all" chip of the subcategory row. It shows as selected while the shared
 * subcategory state is 0, and clicking it sets that state back to 0. Its label comes from a
 * shared, prebuilt composable lambda.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

internal class AllSubCatItem(private val subId: MutableIntState) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(`$this$item`: LazyItemScope, `$composer`: Composer, `$changed`: Int) {
        val `$changed1` = `$changed`
        // The body runs unless the composer may skip and the change flags show nothing relevant
        // has changed.
        if (!`$composer`.skipping || (`$changed1` and 81) != 16) {
            // Zero means no subcategory is chosen, so this chip is lit exactly then.
            val selected = subId.intValue == 0
            `$composer`.startReplaceableGroup(-318230378)
            // The click handler is created once and kept across recompositions
            var onClick = `$composer`.rememberedValue()
            if (onClick === Composer.Empty) {
                // The handler captures only subId, so there is no item key whose change should
                // rebuild it.
                onClick = { subId.intValue = 0 }
                `$composer`.updateRememberedValue(onClick)
            }
            `$composer`.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            FilterChip(selected, onClick as () -> Unit, `ComposableSingletons$FeedScreenKt`.INSTANCE.`getLambda_8$app_release`(), null, false, null, null, null, null, null, null, null, `$composer`, 432, 0, 4088)
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
