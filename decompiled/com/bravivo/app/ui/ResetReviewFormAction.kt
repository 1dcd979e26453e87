/*
 * Puts the review form back into its new-review state when invoked, with no review being edited
 * and the text empty.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

private class ResetReviewFormAction(
    private val editRevId: MutableState<String?>,
    private val revText: MutableState<String>,
    private val revStars: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        editRevId.value = null
        revText.value = ""
        // Five stars is the value the form resets to.
        revStars.intValue = 5
    }
}
