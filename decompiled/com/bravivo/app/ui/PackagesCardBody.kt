/*
 * Composable body of the packages card. It draws a cyan title, then opens a layout built from a
 * spacing of 6 and a padded modifier, and emits one button per entry in a fixed item list. Each
 * button gets a BuyPackageAction bound to that entry's key and label, plus a PackageLabel caption.
 * Every button shares the same scope, client and state holders, so a purchase from any button
 * writes to the same balance, credits and message fields.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.layout.b_2
import com.bravivo.app.network.ApiClient
import e0.d4_2
import e0.q0_2
import g0.d1_2
import g0.f1_2
import g0.h1_2
import g0.m2_2
import g0.m_2
import g0.q_2
import r.d_2
import r.i_2
import r.t_2
import r.u0_2
import s0.l_2
import s4.y_2
import w3.e_2
import y.y0_2

/** Заголовок карточки и ряд кнопок: ключ товара и подпись на кнопке. */
internal class PackagesCardBody(private val scope: y_2, private val api: ApiClient, private val isErr: h1_2, private val login: h1_2, private val balance: d1_2, private val credits: f1_2, private val proActive: h1_2, private val tg: h1_2, private val wa: h1_2, private val phone: h1_2, private val wallet: h1_2, private val myAds: h1_2, private val msg: h1_2) : Function3<t_2, m_2, Int, Unit> {
    override fun invoke(cardScope: t_2, composer: m_2, changed: Int) {
        // If the 0x51 flag bits equal 16 and G() is true, U() is called and nothing in the card
        // body runs.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        val titleWeight = y1.m_2.m
        d4_2.b("PRO и пакеты объявлений", null, NeonCyan, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034)
        val arrangement: d_2 = i_2.a
        val spacing = r.f_2(6f)
        val rowModifier = b_2.m(l_2.b, 0f, 8f, 0f, 0f, 13)
        val composerImpl = composer as q_2
        composerImpl.Z(693286680)
        val measurePolicy = u0_2.a(spacing, s0.a_2.n, composerImpl)
        composerImpl.Z(-1323940314)
        val compositeKey = composerImpl.P
        val localMap = composerImpl.p()
        val nodeFactory = m1.k_2.b
        val skippableContent = androidx.compose.ui.layout.a_2.i(rowModifier)
        // The applier must be a g0.d_2. Any other applier calls y0_2.f0() and then throws a
        // NullPointerException.
        if (composerImpl.a !is g0.d_2) {
            y0_2.f0()
            throw NullPointerException()
        }
        composerImpl.c0()
        // When O is true, a node is created from nodeFactory. Otherwise o0() is called instead.
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.o0()
        }
        y0_2.v0(composerImpl, measurePolicy, m1.k_2.e)
        y0_2.v0(composerImpl, localMap, m1.k_2.d)
        val setCompositeKey = m1.k_2.f
        // The composite key is written again only when O is true or when P() no longer equals the
        // key read before the node was set up.
        if (composerImpl.O || composerImpl.P() != compositeKey) {
            a0.j_2.p(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        a0.j_2.q(0, skippableContent, m2_2(composerImpl), composerImpl, 2058660585)
        composerImpl.Z(-916533493)
        // List order is button order. In each pair, the first value is the key sent with the
        // purchase and the second is the caption shown, so "pkg15" is captioned "+15 шт".
        val items = m5.b_2.k1(e_2("pro30", "PRO 30д"), e_2("pkg5", "+5 шт"), e_2("pkg15", "+15 шт"), e_2("pkg50", "+50 шт"))
        for (item in items) {
            val key = item.h
            val label = item.i
            // Each action captures its own key and label, so a button only ever buys the item it
            // displays.
            q0_2.a(false, BuyPackageAction(scope, api, key, label, isErr, login, balance, credits, proActive, tg, wa, phone, wallet, myAds, msg), y0_2.Q(composerImpl, 1932540649, PackageLabel(label)), null, false, null, null, null, null, null, null, null, composerImpl, 390, 0, 4088)
        }
        // These calls must stay after the loop so that every button is emitted before the layout
        // opened above is finished.
        a0.j_2.t(composerImpl, false, false, true, false)
        composerImpl.t(false)
    }
}
