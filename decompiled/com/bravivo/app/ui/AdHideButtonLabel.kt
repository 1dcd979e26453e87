/*
 * Renders an 11sp button label for an ad: "Показать" when its status equals "hidden", otherwise
 * "Скрыть".
 */
package com.bravivo.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.bravivo.app.network.AdDto

class AdHideButtonLabel(
  private val ad: AdDto
) {
  @Composable
  operator fun invoke(rowScope: RowScope) {
    Text(if (ad.status == "hidden") "Показать" else "Скрыть", fontSize = 11.sp)
  }
}
