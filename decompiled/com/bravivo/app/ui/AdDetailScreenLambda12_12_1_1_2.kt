/*
 * Content lambda that renders the captured star count st as its decimal text, e.g. 4 shows "4".
 */
package com.bravivo.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.material3.Text

internal class AdDetailScreenLambda12_12_1_1_2(
    private val st: Int
) : Function2<Composer, Int, kotlin.Unit> {
    override operator fun invoke(p0: Composer, p1: Int) {
                                    Text("$st")
                                }
}
