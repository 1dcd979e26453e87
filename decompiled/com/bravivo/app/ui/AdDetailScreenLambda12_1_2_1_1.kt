/*
 * Zero-argument callback handing zoomPhoto and null to setZoomPhoto whenever it is invoked.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableState

internal class AdDetailScreenLambda12_1_2_1_1(
    private val zoomPhoto: MutableState<String?>
) : Function0<kotlin.Unit> {
    override operator fun invoke() {
                    setZoomPhoto(zoomPhoto, null)
                }
}
