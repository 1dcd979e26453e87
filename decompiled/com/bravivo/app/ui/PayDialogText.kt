/*
 * Composable that shows the pay-dialog string pd as text at font size 14.
 */
package com.bravivo.app.ui

import e0.d4_2
import g0.m_2
import g0.q_2
import m5.b_2

internal class PayDialogText(private val pd: String) : Function2<m_2, Int, Unit> {

    override fun invoke(composer: m_2, changed: Int) {
        // If the 0xb flag bits equal 2 and G() is true, U() is called and the text is not drawn
        // again.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        val fontSize = b_2.Q0(14)
        val text = pd
        d4_2.b(text, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
    }
}
