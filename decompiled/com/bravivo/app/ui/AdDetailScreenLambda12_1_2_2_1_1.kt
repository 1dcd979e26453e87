/*
 * Pointer-input block that listens for multi-touch transform gestures and feeds each one to
 * AdDetailScreenLambda12_1_2_2_1_1_1, which updates the scale state sc.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class AdDetailScreenLambda12_1_2_2_1_1(
    private val sc: MutableFloatState
) : suspend (PointerInputScope) -> kotlin.Unit {
    override suspend operator fun invoke(it: PointerInputScope): kotlin.Unit {
                                    // panZoomLock false leaves rotation detection unrestricted;
                                    // the handler ignores rotation anyway.
                                    it.detectTransformGestures(panZoomLock = false, onGesture = AdDetailScreenLambda12_1_2_2_1_1_1(sc))
                                }
}
