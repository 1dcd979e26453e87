/*
 * Shows the SubCatDto at items[index] through q0_2.a, passing dto.name to d4_2.b and marking it
 * selected when dto.id equals subId. The click callback that calls onSub(dto) is read from q.P()
 * and stored with q.l0. It is rebuilt only when q.g reports onSub or dto as changed, or when the
 * stored value equals l_2.h.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.SubCatDto

import e0.d4_2
import e0.q0_2

import g0.l_2
import g0.m_2
import g0.q_2

import s.b_2

import y.y0_2

// Lazy-list item showing one selectable subcategory chip.
internal class SubCatItem(
    private val items: List<*>,
    private val subId: Int,
    private val onSub: (SubCatDto) -> Unit,
) : Function4<b_2, Int, m_2, Int, Unit> {
    override fun invoke(scope: b_2, index: Int, composer: m_2, changed: Int) {
        val q = composer as q_2
        var dirty = changed
        if ((changed and 14) == 0) {
            dirty = dirty or if (q.g(scope)) 4 else 2
        }
        if ((changed and 112) == 0) {
            dirty = dirty or if (q.e(index)) 32 else 16
        }
        // Skip recomposition when nothing changed
        if (((dirty and 731) != 146 || !q.G())) {
            // The unchecked list is cast per item, so a non-SubCatDto element makes the cast
            // throw.
            val dto = items[index] as SubCatDto
            q.Z(-783127445)
            val sel = subId == dto.id
            q.Z(-302355410)
            // Uses or, not ||, so q.g is called for both onSub and dto every time.
            val depsChanged = q.g(onSub) or q.g(dto)
            var onClick = q.P()
            if (depsChanged || onClick == l_2.h) {
                onClick = { onSub(dto) }
                q.l0(onClick)
            }
            q.t(false)
            q0_2.a(sel, onClick as () -> Unit, y0_2.Q(q, -938811666) { labelComposer: m_2, labelChanged: Int ->
                if ((labelChanged and 11) != 2 || !(labelComposer as q_2).G()) {
                    d4_2.b(dto.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, labelComposer, 0, 0, 131070)
                } else {
                    (labelComposer as q_2).U()
                }
            }, null, false, null, null, null, null, null, null, null, q, 384, 0, 4088)
            q.t(false)
        } else {
            q.U()
        }
    }
}
