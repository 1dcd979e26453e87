/*
 * Text-change callback forwarding each edited review string with revText to setRevText.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableState

internal class AdDetailScreenLambda12_12_2_1(
    private val revText: MutableState<String>
) : Function1<String, kotlin.Unit> {
    override operator fun invoke(it: String) {
                    setRevText(revText, it)
                }
}
