/*
 * Composable caption for one purchase button, which draws the given label as text at font size 11.
 */
package com.bravivo.app.ui

import e0.d4_2
import g0.m_2
import g0.q_2
import m5.b_2

internal class PackageLabel(private val label: String) : Function2<m_2, Int, Unit> {

    override fun invoke(composer: m_2, changed: Int) {
        // If the 0xb flag bits equal 2 and G() is true, U() is called and no text is emitted.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        d4_2.b(label, null, 0L, b_2.Q0(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
    }
}
