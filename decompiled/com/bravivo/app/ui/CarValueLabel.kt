/*
 * Calls d4_2.b with the captured value unless changed and 11 equals 2 and G() returns true; for
 * example changed 3 always reaches d4_2.b.
 */
package com.bravivo.app.ui

import e0.d4_2

import g0.m_2
import g0.q_2

internal class CarValueLabel(
    private val value: String,
) : Function2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, changed: Int) {
        if (((changed and 11) != 2 || !(composer as q_2).G())) {
            d4_2.b(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        } else {
            (composer as q_2).U()
        }
    }
}
