/*
 * Creates one selectable entry per brand key of carMap through g2 and writes the user's pick into
 * the shared car map. An entry is shown as selected when car_brand equals its brand. Clicking it
 * stores that brand and sets car_model to an empty string rather than removing the key.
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

// Horizontal list of car brand chips; picking a brand resets the model.
internal class CarBrandRow(
    private val carMap: Map<String, List<String>>,
    private val car: MutableMap<String, String>,
) : Function1<b0, Unit> {
    override fun invoke(LazyRow: b0) {
        // Indexes passed to the item lambda refer to this snapshot, which follows carMap's key
        // iteration order.
        val actualBrands = carMap.keys.toList()
        (LazyRow as j_2).g2(actualBrands.size, null, CarBrandContentType({ null }, actualBrands), o0.b_2(-632812321, { scope: b_2, index: Int, composer2: m_2, changed2: Int ->
            val q = composer2 as q_2
            var dirty = changed2
            if ((changed2 and 14) == 0) {
                dirty = dirty or (if (q.g(scope)) 4 else 2)
            }
            if ((changed2 and 112) == 0) {
                dirty = dirty or (if (q.e(index)) 32 else 16)
            }
            // dirty gains 4 or 2 from q.g and 32 or 16 from q.e; e.g. changed2 = 128 with both
            // false gives 146, and then q.G() decides whether U runs instead.
            if (((dirty and 731) != 146 || !q.G())) {
                val brand = actualBrands[index]
                q.Z(1772951174)
                q0_2.a(car["car_brand"] == brand, {
                    car.put("car_brand", brand)
                    car.put("car_model", "")
                }, y0_2.Q(q, 2025702829) { composer3: m_2, changed3: Int ->
                    if ((changed3 and 11) != 2 || !(composer3 as q_2).G()) {
                        d4_2.b(brand, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070)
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
