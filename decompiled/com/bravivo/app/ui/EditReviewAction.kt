/*
 * Loads an existing review into the shared form state when invoked, so the form switches to
 * editing that review with its stars and text prefilled.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.bravivo.app.network.ReviewDto

private class EditReviewAction(
    private val rv: ReviewDto,
    private val editRevId: MutableState<String?>,
    private val revStars: MutableIntState,
    private val revText: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // A non-null editRevId is what DeleteReviewAction compares against to clear the form.
        editRevId.value = rv.id
        revStars.intValue = rv.stars
        revText.value = rv.text
    }
}
