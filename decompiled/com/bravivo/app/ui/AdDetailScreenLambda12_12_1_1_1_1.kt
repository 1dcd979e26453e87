/*
 * Star-button callback bound to one star count st; invoking it passes st with revStars to
 * setRevStars.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableIntState

internal class AdDetailScreenLambda12_12_1_1_1_1(
    private val st: Int,
    private val revStars: MutableIntState
) : Function0<kotlin.Unit> {
    override operator fun invoke() {
                                setRevStars(revStars, st)
                        }
}
