/*
 * Draws one category's name as text; the CatDto is fixed at construction, so each category shown
 * needs its own instance.
 */
package com.bravivo.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.bravivo.app.network.CatDto

private class FeedScreenCatLabel(
  private val c: CatDto,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1011) != 0b10 || !composer!!.skipping) {
          Text(c.name)
        } else {
            composer.skipToGroupEnd()
        }
      }
}
