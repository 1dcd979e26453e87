/*
 * Gesture handler that multiplies the scale by each event's zoom factor and clamps it to 1..4,
 * ignoring centroid, pan and rotation.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset

internal class AdDetailScreenLambda12_1_2_2_1_1_1(
    private val sc: MutableFloatState
) : Function4<Offset, Offset, Float, Float, kotlin.Unit> {
    override operator fun invoke(
        centroid: Offset,
        pan: Offset,
        zoom: Float,
        rotation: Float
    ) {
                                            // For example, scale 3 with zoom 1.5 gives 4.5,
                                            // clamped to 4; a pinch below 1 stays at 1.
                                            setScale(sc, (getScale(sc) * zoom).coerceIn(1f, 4f))
                                        }
}
