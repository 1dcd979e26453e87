/*
 * Text-change callback: each new string it receives is forwarded with the repNote state to
 * setRepNote.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableState

internal class AdDetailScreenLambda11_1_2_1(
    private val repNote: MutableState<String>
) : Function1<String, kotlin.Unit> {
    override operator fun invoke(it: String) {
                                                    setRepNote(repNote, it)
                                                }
}
