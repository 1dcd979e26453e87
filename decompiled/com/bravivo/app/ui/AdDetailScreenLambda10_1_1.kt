/*
 * Zero-argument callback that passes showRep and false to setShowRep when invoked.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableState

internal class AdDetailScreenLambda10_1_1(
    private val showRep: MutableState<Boolean>
) : Function0<kotlin.Unit> {
    override operator fun invoke() {
        setShowRep(showRep, false)
    }
}
