/*
 * Callback bound to one reason string r; invoking it hands r and the repReason state to
 * setRepReason, so each reason option carries its own instance.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableState

internal class AdDetailScreenLambda11_1_1_1_1(
    private val r: String,
    private val repReason: MutableState<String>
) : Function0<kotlin.Unit> {
    /**
     * Жалоба
     */
    override operator fun invoke() {
                                                                setRepReason(repReason, r)
                                                            }
}
