/*
 * Shows a scrolling row of chips, one per option; the map's value under the category key marks the
 * selected chip, and a click overwrites it, so each category keeps one choice.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Composable
private fun CategoryOptionsRow(
    category: String,
    options: List<String>,
    car: MutableMap<String, String>,
) {
    LazyRow {
        // If the map lacks the category key, no chip shows as selected.
        items(options) { option ->
            FilterChip(
                selected = car[category] == option,
                onClick = { car[category] = option },
                label = { Text(optionLabel(option), fontFamily = MonoFont, fontSize = 12.sp, color = Color.White) }
            )
        }
    }
}
