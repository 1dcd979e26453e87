/*
 * Item composable that renders the packages card. It passes the fill modifier c_2.a and a
 * PackagesCardBody to NeonCard. The body is built from the same scope, API client and thirteen
 * captured values, which it forwards without changing them.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c_2
import com.bravivo.app.network.ApiClient
import g0.d1_2
import g0.f1_2
import g0.h1_2
import g0.m_2
import g0.q_2
import s.b_2
import s4.y_2
import y.y0_2

/** Карточка с кнопками покупки PRO и пакетов объявлений. */
internal class PackagesCardContent(private val scope: y_2, private val api: ApiClient, private val isErr: h1_2, private val login: h1_2, private val balance: d1_2, private val credits: f1_2, private val proActive: h1_2, private val tg: h1_2, private val wa: h1_2, private val phone: h1_2, private val wallet: h1_2, private val myAds: h1_2, private val msg: h1_2) : Function3<b_2, m_2, Int, Unit> {
    override fun invoke(itemScope: b_2, composer: m_2, changed: Int) {
        // If the 0x51 flag bits equal 16 and G() is true, U() is called and no card is emitted.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        val modifier: FillElement = c_2.a
        // A new body object is built on each pass that does not skip, so it always carries the
        // holders this item currently has.
        val body = PackagesCardBody(scope, api, isErr, login, balance, credits, proActive, tg, wa, phone, wallet, myAds, msg)
        // The body is wrapped by y0_2.Q under a fixed key before NeonCard receives it as content.
        NeonCard(modifier, y0_2.Q(composer, -710430913, body), composer, 54, 0)
    }
}
