/*
 * Content lambda that shows the captured string r with Text; its Composer and int parameters are
 * not read in the body.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.material3.Text

internal class AdDetailScreenLambda11_1_1_2(
    private val r: String
) : Function2<Composer, Int, kotlin.Unit> {
    override operator fun invoke(p0: Composer, p1: Int) {
                                                                Text(r)
                                                            }
}
