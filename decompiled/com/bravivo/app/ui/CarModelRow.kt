/*
 * Creates one selectable entry per string in models through g2, each passed to d4_2.b as its text.
 * The entry equal to car_model is marked selected. Clicking an entry writes that string to
 * car_model.
 */
package com.bravivo.app.ui

import e0.d4_2
import e0.q0_2

import g0.m_2
import g0.q_2

import s.b0
import s.b_2
import s.j_2

import y.y0_2

// Horizontal list of car model chips for the selected brand.
internal class CarModelRow(
    private val models: List<String>,
    private val car: MutableMap<String, String>,
) : Function1<b0, Unit> {
    override fun invoke(LazyRow: b0) {
        (LazyRow as j_2).g2(models.size, null, CarModelContentType({ null }, models), o0.b_2(-632812321, { scope: b_2, index: Int, composer2: m_2, changed2: Int ->
            val q = composer2 as q_2
            var dirty = changed2
            if ((changed2 and 14) == 0) {
                dirty = dirty or (if (q.g(scope)) 4 else 2)
            }
            if ((changed2 and 112) == 0) {
                dirty = dirty or (if (q.e(index)) 32 else 16)
            }
            // With changed2 = 0, dirty is 18, 20, 34 or 36, which mask to 18, 16, 2 and 0, never
            // 146, so the body runs.
            if (((dirty and 731) != 146 || !q.G())) {
                val m = models[index]
                q.Z(1773315517)
                q0_2.a(car["car_model"] == m, {
                    // Only car_model is written; car_brand and all other keys keep their values.
                    car["car_model"] = m
                }, y0_2.Q(q, 96544690) { composer3: m_2, changed3: Int ->
                    if ((changed3 and 11) != 2 || !(composer3 as q_2).G()) {
                        d4_2.b(m, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070)
                    } else {
                        (composer3 as q_2).U()
                    }
                }, null, false, null, null, null, null, null, null, null, q, 384, 0, 4088)
                q.t(false)
            } else {
                q.U()
            }
        }, true))
    }
}
