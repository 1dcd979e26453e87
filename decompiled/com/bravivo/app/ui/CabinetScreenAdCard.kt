/*
 * Draws the inside of one ad card as a padded row: a column with the ad title and a NeonGreen line
 * of price, currency and status, then an action whose click object gets the scope, the ApiClient,
 * the ad and all nine state holders, while its label lambda gets only the ad. The row and the
 * column are built by the same steps: a measure policy, a hash and locals are read, a node is
 * created or reused, and then policy, locals and hash are written to it.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.layout.b_2

import com.bravivo.app.network.AdDto
import com.bravivo.app.network.ApiClient

import e0.d4_2

import g0.d1_2
import g0.d_2
import g0.f1_2
import g0.h1_2
import g0.m2_2
import g0.m_2
import g0.q_2

import i4.f_2

import j4.j_2

import r.i_2
import r.s_2
import r.t_2
import r.u0_2
import r.v0_2
import r.w0_2

import s0.l_2

import s4.y_2

import y.y0_2

/**
 * Of its fields, this card reads only the ad's title, price, currency and status; scope, api and
 * the nine holders are only passed on to the action's click object.
 */
internal class `CabinetScreenKt$CabinetScreen$3$6$2`(
    private val ad: AdDto,
    private val scope: y_2,
    private val api: ApiClient,
    private val login: h1_2,
    private val balance: d1_2,
    private val credits: f1_2,
    private val proActive: h1_2,
    private val tg: h1_2,
    private val wa: h1_2,
    private val phone: h1_2,
    private val wallet: h1_2,
    private val myAds: h1_2,
) : j_2<Unit>(3), f_2<t_2, m_2, Int, Unit> {

    override fun invoke(cardScope: t_2, composer: m_2, changed: Int) {
        // Skip the card content when its inputs are unchanged.
        if ((changed and 0x51) == 16) {
            // The cast assumes the composer passed in is always a q_2; any other type would throw
            // ClassCastException.
            val skipping = composer as q_2
            if (skipping.G()) {
                skipping.U()
                return
            }
        }
        // base is used twice, once as the start of the 12f padding and once inside the column's
        // modifier.
        val base = l_2.b
        val padded = b_2.j(base, 12f)
        val verticalAlignment = s0.a_2.o
        val q = composer as q_2

        // Row: ad details on the left, action button on the right.
        q.Z(693286680)
        val rowPolicy = u0_2.a(i_2.a, verticalAlignment, q)
        q.Z(-1323940314)
        val rowHash = q.P
        val rowLocals = q.p()
        val nodeConstructor = m1.k_2.b
        val rowContent = androidx.compose.ui.layout.a_2.i(padded)
        // hasApplier is worked out once and used again for the column, so y0_2.f0 runs before each
        // node is set up whenever q.a is not a d_2.
        val hasApplier = q.a is d_2
        if (!hasApplier) {
            y0_2.f0()
        }
        q.c0()
        // q.O picks between creating a new node with nodeConstructor and going on with the current
        // one.
        if (q.O) {
            q.o(nodeConstructor)
        } else {
            q.o0()
        }
        val setMeasurePolicy = m1.k_2.e
        y0_2.v0(q, rowPolicy, setMeasurePolicy)
        val setLocals = m1.k_2.d
        y0_2.v0(q, rowLocals, setLocals)
        val setHash = m1.k_2.f
        // The hash is rewritten only for a new node or when the stored value differs from rowHash,
        // so an unchanged row skips this write.
        if (q.O || q.P() != rowHash) {
            a0.j_2.p(rowHash, q, rowHash, setHash)
        }
        a0.j_2.q(0, rowContent, m2_2(q), q, 2058660585)

        // Column: title and price/status text, taking the remaining width.
        val columnModifier = v0_2.a(w0_2.a, base)
        q.Z(-483455358)
        val columnPolicy = s_2.a(i_2.c, s0.a_2.p, q)
        q.Z(-1323940314)
        val columnHash = q.P
        val columnLocals = q.p()
        val columnContent = androidx.compose.ui.layout.a_2.i(columnModifier)
        if (!hasApplier) {
            y0_2.f0()
        }
        q.c0()
        if (q.O) {
            q.o(nodeConstructor)
        } else {
            q.o0()
        }
        y0_2.v0(q, columnPolicy, setMeasurePolicy)
        y0_2.v0(q, columnLocals, setLocals)
        if (q.O || q.P() != columnHash) {
            a0.j_2.p(columnHash, q, columnHash, setHash)
        }
        a0.j_2.q(0, columnContent, m2_2(q), q, 2058660585)
        d4_2.b(
            ad.title, null, 0L, 0L, null, y1.m_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, q,
            196608, 0, 131038
        )
        // The line is price, one space, currency, two spaces, then status; price 500, currency
        // "UAH" and status "active" give "500 UAH  active".
        d4_2.b(
            ad.price.toString() + " " + ad.currency + "  " + ad.status, null, NeonGreen,
            m5.b_2.Q0(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, q, 3456, 0, 131058
        )
        // These four t calls close the column after its two texts, so the action below is drawn in
        // the row beside the column rather than inside it.
        q.t(false)
        q.t(true)
        q.t(false)
        q.t(false)
        y0_2.n(
            `CabinetScreenKt$CabinetScreen$3$6$2$1$2`(
                scope, api, ad, login, balance, credits, proActive, tg, wa, phone, wallet, myAds
            ), null, false, null, null, null, null, null, null,
            y0_2.Q(q, -883705264, `CabinetScreenKt$CabinetScreen$3$6$2$1$3`(ad)), q, 805306368, 510
        )
        // This closes the row, with the same four flags the column used.
        a0.j_2.t(q, false, true, false, false)
    }
}
