/*
 * Draws a category's name by passing c.name and the composer it received to d4_2.b, unless the
 * skip check returns first.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.CatDto

import e0.d4_2

import g0.m_2
import g0.q_2

internal class CategoryNameText(
    val c: CatDto,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 0xb) == 2) {
            // Reached only when changed masked with 0xb equals 2. For example, changed = 6 gives 2
            // and may skip, while changed = 3 gives 3 and draws.
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        d4_2.b(c.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
            131070)
    }
}
