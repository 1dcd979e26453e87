/*
 * Draws one list entry: it reads the AdDto at the given index and shows it as a CardDark card
 * filling its slot. A tap passes that ad to onOpenAd, and the card body is built from the ad plus
 * all the state it received.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.layout.FillElement

import com.bravivo.app.network.AdDto
import com.bravivo.app.network.ApiClient

import e0.x0_2

import g0.d1_2
import g0.f1_2
import g0.h1_2
import g0.m_2
import g0.q_2

import i4.g_2

import j4.j_2

import s.b_2

import s4.y_2

import y.y0_2

class `CabinetScreenKt$CabinetScreen$3$invoke$$inlined$items$default$4`(
    private val items: List<AdDto>,
    private val onOpenAd: (AdDto) -> Unit,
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
) : j_2<Unit>(4), g_2<b_2, Int, m_2, Int, Unit> {

    override fun invoke(
        itemScope: b_2,
        index: Int,
        composer: m_2,
        changed: Int
    ) {
        // Bits 0xe track itemScope and bits 0x70 track index; each check is made only when the
        // caller has not already set those bits.
        var dirty = changed
        if ((changed and 0xe) == 0) {
            // If g(itemScope) is true the value 4 is added, otherwise 2.
            dirty = changed or (if ((composer as q_2).g(itemScope)) 4 else 2)
        }
        if ((changed and 0x70) == 0) {
            // If e(index) is true the value 32 is added, otherwise 16; with changed = 0 and both
            // checks false, dirty becomes 18.
            dirty = dirty or (if ((composer as q_2).e(index)) 32 else 16)
        }

        // Skip the item when its inputs are unchanged.
        if ((dirty and 0x2db) == 146) if ((composer as q_2).G()) {
            composer.U()
            return
        }

        // index must lie within items, otherwise this throws before any drawing.
        val dto = items[index]

        val q = composer as q_2
        q.Z(-519678071)
        // The colors are built from CardDark once for each item.
        val colors = x0_2.d(CardDark, q, 6)
        val fill: FillElement = androidx.compose.foundation.layout.c_2.a

        // The click object holds onOpenAd and this ad, and the body gets the same ad together with
        // every forwarded holder.
        y0_2.b(
            `CabinetScreenKt$CabinetScreen$3$6$1`(onOpenAd, dto),
            fill,
            false,
            null,
            colors,
            null,
            null,
            null,
            y0_2.Q(
                q,
                -1389575185,
                `CabinetScreenKt$CabinetScreen$3$6$2`(
                    dto,
                    scope,
                    api,
                    login,
                    balance,
                    credits,
                    proActive,
                    tg,
                    wa,
                    phone,
                    wallet,
                    myAds
                )
            ),
            q,
            100663344,
            236
        )
        // This closes what q.Z opened for this item.
        q.t(false)
    }
}
