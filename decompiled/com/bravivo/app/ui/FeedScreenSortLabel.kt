package com.bravivo.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

private class FeedScreenSortLabel(
  private val l: String,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1011) != 0b10 || !composer!!.skipping) {
          Text(l)
        } else {
            // composer is non-null here, because reaching this branch required composer!! to
            // succeed.
            composer.skipToGroupEnd()
        }
      }
}
