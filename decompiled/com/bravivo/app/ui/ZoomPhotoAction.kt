/*
 * Stores its photo string in the shared zoomPhoto state when invoked, replacing any photo set
 * earlier.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableState

private class ZoomPhotoAction(
    private val photo: String,
    private val zoomPhoto: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        zoomPhoto.value = photo
    }
}
