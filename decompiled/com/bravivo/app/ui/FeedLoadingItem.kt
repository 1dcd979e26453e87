/*
 * Draws a loading row with an indicator of size 28f in NeonCyan inside a box built with 16f.
 * Before drawing, it starts an effect keyed on the current item count, and that effect runs
 * feedLoadPageEffect. The untyped invoke casts its three arguments and forwards them. As in the
 * card, the typed invoke either builds the row or only calls m.U().
 */
package com.bravivo.app.ui

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2

import com.bravivo.app.network.ApiClient

import e0.p2_2

import g0.d_2
import g0.f1_2
import g0.h1_2
import g0.m2_2
import g0.m_2
import g0.q_2
import g0.s_2

import i4.f_2

import j4.j_2

import s0.l_2

import t.p_2

import y.y0_2

/**
 * Every constructor field is handed on to feedLoadPageEffect unchanged; this class reads only
 * items itself, to get the count used as the effect's key.
 */
internal class FeedLoadingItem(
    private val items: h1_2,
    private val api: ApiClient,
    private val loading: h1_2,
    private val favOnly: h1_2,
    private val query: h1_2,
    private val catId: f1_2,
    private val subId: f1_2,
    private val pMin: h1_2,
    private val pMax: h1_2,
    private val curF: h1_2,
    private val sortF: h1_2,
    private val onlyPic: h1_2,
    private val total: f1_2,
    private val hasMore: h1_2,
    private val favIds: h1_2,
) : j_2(3), f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        invoke(p1 as p_2, p2 as m_2, (p3 as Number).toInt())
    }

fun invoke(item: p_2, m: m_2, i: Int) {
        // Same check as in FeedCardContent: (i and 0x51) xor 16 must be non-zero, or G() must
        // return false, for the row to be built.
        if ((i and 0x51 xor 16) != 0 || !(m as q_2).G()) {
            // Loads the next page whenever the number of loaded items changes
            s_2.b(FeedScreenItems(items).size, {
                // The lambda captures the state holders themselves, so a load started here sees
                // the values they hold at the time it runs.
                feedLoadPageEffect(
                    api, loading, items, favOnly, query, catId, subId,
                    pMin, pMax, curF, sortF, onlyPic, total, hasMore, favIds
                )
            }, m)
            val modifier = l_2.b
            // The box is built from c_2.a with 16f, while the indicator's 28f value is applied to
            // modifier, which is l_2.b.
            val boxModifier = b_2.j(c_2.a, 16f)
            val contentAlignment = s0.a_2.k
            val composer = m as q_2
            composer.Z(733328855)
            val boxPolicy = r.o_2.c(contentAlignment, false, composer)
            composer.Z(-1323940314)
            val boxKey = composer.P
            val boxLocals = composer.p()
            val nodeFactory = m1.k_2.b
            val boxContent = androidx.compose.ui.layout.a_2.i(boxModifier)
            if (composer.a !is d_2) {
                y0_2.f0()
            }
            composer.c0()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.o0()
            }
            y0_2.v0(composer, boxPolicy, m1.k_2.e)
            y0_2.v0(composer, boxLocals, m1.k_2.d)
            val setCompoundKey = m1.k_2.f
            if (composer.O || composer.P() != boxKey) {
                a0.j_2.p(boxKey, composer, boxKey, setCompoundKey)
            }
            // Unlike FeedCardContent, this box invokes boxContent directly and then calls
            // composer.Z(2058660585) itself; the single a0.j_2.t call below closes this one box.
            boxContent.invoke(m2_2(composer), composer, 0)
            composer.Z(2058660585)
            p2_2.a(c_2.h(modifier, 28f), NeonCyan, 0f, 0L, 0, composer, 6, 28)
            a0.j_2.t(composer, false, true, false, false)
            return
        }
        m as q_2
        m.U()
    }
}
