/*
 * Renders the USDT deposit card: a heading, a QR row for the wallet, amount and TXID fields, a
 * success dialog, an error banner and a send button. CabinetScreenItem gets its delegates through
 * the constructor and reads them through CabinetScreenKt accessor functions on every pass, so the
 * output follows their current values. Edits go back through small handler classes such as
 * CabinetScreenAmountInput and CabinetScreenTxidInput. The button passes every delegate to
 * CabinetScreenSendAction, which writes the result into msgDelegate, isErrDelegate and
 * payDialogDelegate. Each q.Z call is matched by a later q.t(false), so opening and closing calls
 * must stay paired when a section is moved or removed.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2

import com.bravivo.app.network.ApiClient

import e0.d4_2
import e0.h2_2

import g0.h1_2
import g0.m2_2
import g0.m_2
import g0.q_2

import i4.f_2

import n1.k1_2

import r.i_2
import r.s_2
import r.t_2
import r.u0_2
import r.v0_2
import r.w0_2

import s0.l_2

import s4.y_2

import w3.k_2

import y.y0_2

/**
 * Holds what the card body needs. This is the wallet, amount, TXID, message, dialog and error
 * delegates, plus the ApiClient used for both the QR URL and the send action. It also holds the
 * k1_2 given to the copy handler and the y_2 scope the send action launches in.
 */
internal class CabinetScreenItem(
    private val walletDelegate: h1_2<String>,
    private val api: ApiClient,
    private val clip: k1_2,
    private val msgDelegate: h1_2<String?>,
    private val amountDelegate: h1_2<String>,
    private val txidDelegate: h1_2<String>,
    private val payDialogDelegate: h1_2<String?>,
    private val isErrDelegate: h1_2<Boolean>,
    private val scope: y_2
) : f_2<s.b_2, m_2, Int, k_2> {
    /**
     * Builds the whole card inside NeonCard. The nested object is the card content, and it repeats
     * the same early-return check on its own flags.
     */
    override fun invoke(item: s.b_2, composer: m_2, changed: Int): k_2 {
        // When the masked flags equal 16 and skipComposer.G() is true, U() is called and the
        // method returns before NeonCard is reached.
        if ((changed and 0x51) == 16) {
            val skipComposer = composer as q_2
            if (skipComposer.G()) {
                skipComposer.U()
                return k_2.a
            }
        }
        NeonThemeKt.NeonCard(
            c_2.a,
            y0_2.Q(composer, 1770743680, object : f_2<t_2, m_2, Int, k_2> {
                override fun invoke(card: t_2, cardComposer: m_2, cardChanged: Int): k_2 {
                    // Same check for the card content. On a match, none of the fields, the dialog
                    // or the button below are emitted in this pass.
                    if ((cardChanged and 0x51) == 16) {
                        val skipComposer = cardComposer as q_2
                        if (skipComposer.G()) {
                            skipComposer.U()
                            return k_2.a
                        }
                    }
                    // Fixed Russian heading that names USDT on TRC-20 as the deposit currency.
                    d4_2.b("Пополнение USDT (TRC-20)", null, 0L, 0L, null, y1.m_2.m, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cardComposer, 196614, 0, 131038)
                    val q = cardComposer as q_2
                    // Opens the group that the q.t(false) after the QR block closes, whether or
                    // not the QR row is emitted.
                    q.Z(-1734307503)

                    // QR
                    if (CabinetScreenKt.`CabinetScreen$lambda$13`(walletDelegate).length > 0) {
                        val verticalAlignment = s0.a_2.o
                        val defaultArrangement = i_2.a
                        val spacing = r.f_2(10f)
                        val modifier = l_2.b
                        val rowModifier = b_2.l(modifier, 0.0f, 6f, 1)
                        q.Z(693286680)
                        val rowPolicy = u0_2.a(spacing, verticalAlignment, q)
                        q.Z(-1323940314)
                        val rowKeyHash = q.P
                        val rowLocals = q.p()
                        val constructor = m1.k_2.b
                        val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
                        // Computed once and reused for the column. If q.a is not a g0.d_2,
                        // y0_2.f0() runs and a NullPointerException is thrown before any node is
                        // built.
                        val hasApplier = q.a is g0.d_2
                        if (!hasApplier) {
                            y0_2.f0()
                            throw NullPointerException()
                        }
                        q.c0()
                        // When q.O is true, the node is created from the constructor; otherwise
                        // q.o0() is called. The column below repeats this branch with the same
                        // constructor.
                        if (q.O) {
                            q.o(constructor)
                        } else {
                            q.o0()
                        }
                        val setMeasurePolicy = m1.k_2.e
                        y0_2.v0(q, rowPolicy, setMeasurePolicy)
                        val setLocals = m1.k_2.d
                        y0_2.v0(q, rowLocals, setLocals)
                        val setKeyHash = m1.k_2.f
                        // The key hash is written only when q.O is set or q.P() differs from the
                        // value read earlier.
                        if (q.O || q.P() != rowKeyHash) {
                            a0.j_2.p(rowKeyHash, q, rowKeyHash, setKeyHash)
                        }
                        a0.j_2.q(0, rowContent, m2_2(q), q, 2058660585)
                        val rowScope = w0_2.a
                        // The image URL joins the r4.i_2.d0('/') result, the qr.php path and the
                        // wallet passed through api.enc. A wallet W therefore gives that prefix,
                        // then "/qr.php?data=", then api.enc(W). The image is sized 84 with
                        // corners of 8.
                        p2.a_2.b(
                            r4.i_2.d0('/') + "/qr.php?data=" + api.enc(CabinetScreenKt.`CabinetScreen$lambda$13`(walletDelegate)),
                            "QR",
                            androidx.compose.ui.draw.a_2.b(c_2.h(modifier, 84f), x.f_2.a(8f)),
                            null,
                            q,
                            48,
                            4088,
                        )
                        // The column's modifier comes from v0_2.a in the row scope, which places
                        // it beside the QR image.
                        val columnModifier = v0_2.a(rowScope, modifier)
                        q.Z(-483455358)
                        val columnPolicy = s_2.a(i_2.c, s0.a_2.p, q)
                        q.Z(-1323940314)
                        val columnKeyHash = q.P
                        val columnLocals = q.p()
                        val columnContent = androidx.compose.ui.layout.a_2.i(columnModifier)
                        if (!hasApplier) {
                            y0_2.f0()
                            throw NullPointerException()
                        }
                        q.c0()
                        if (q.O) {
                            q.o(constructor)
                        } else {
                            q.o0()
                        }
                        y0_2.v0(q, columnPolicy, setMeasurePolicy)
                        y0_2.v0(q, columnLocals, setLocals)
                        if (q.O || q.P() != columnKeyHash) {
                            a0.j_2.p(columnKeyHash, q, columnKeyHash, setKeyHash)
                        }
                        a0.j_2.q(0, columnContent, m2_2(q), q, 2058660585)
                        // Shows the raw wallet string, not its api.enc form, in NeonCyan at size
                        // 11.
                        d4_2.b(CabinetScreenKt.`CabinetScreen$lambda$13`(walletDelegate), null, NeonThemeKt.getNeonCyan(), m5.b_2.Q0(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, q, 3456, 0, 131058)
                        // The copy handler is given clip, walletDelegate and msgDelegate. Its
                        // label is lambda 6.
                        y0_2.n(
                            `CabinetScreenKt$CabinetScreen$3$3$1$1$1$1`(clip, walletDelegate, msgDelegate),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            `ComposableSingletons$CabinetScreenKt`.INSTANCE.`getLambda_6$app_release`(),
                            q,
                            805306368,
                            510,
                        )
                        // The first call closes the column and the second closes the row. Removing
                        // either leaves the groups unbalanced.
                        a0.j_2.t(q, false, true, false, false)
                        a0.j_2.t(q, false, true, false, false)
                    }
                    q.t(false)

                    // Поля
                    val amount = CabinetScreenKt.`CabinetScreen$lambda$19`(amountDelegate)
                    // One corner radius of 14 is shared by the amount and TXID field shapes.
                    val fieldCorner = 14f
                    val amountShape = x.f_2.a(fieldCorner)
                    val amountColors = NeonThemeKt.neonFieldColors(q, 0)
                    val fillWidth = c_2.a
                    val topPadding = 6f
                    // Only the top padding of 6 is set. The same arguments recur for the TXID
                    // field and the send button.
                    val amountModifier = b_2.m(fillWidth, 0.0f, topPadding, 0.0f, 0.0f, 13)
                    q.Z(-1734288402)
                    var amountChange = q.P()
                    val empty = g0.l_2.h
                    // A handler is created only when q.P() returns the g0.l_2.h marker, and it is
                    // then passed to q.l0. Later passes cast and reuse the object that q.P()
                    // returns.
                    if (amountChange == empty) {
                        amountChange = CabinetScreenAmountInput(amountDelegate)
                        q.l0(amountChange)
                    }
                    val onAmountChange = amountChange as i4.c_2<String, k_2>
                    q.t(false)
                    val singletons = `ComposableSingletons$CabinetScreenKt`.INSTANCE
                    h2_2.a(
                        amount,
                        onAmountChange,
                        amountModifier,
                        false,
                        false,
                        null,
                        singletons.`getLambda_7$app_release`(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        true,
                        0,
                        0,
                        null,
                        amountShape,
                        amountColors,
                        q,
                        1573296,
                        12582912,
                        0,
                        1966008,
                    )
                    // The TXID field mirrors the amount field, with its own group, a
                    // CabinetScreenTxidInput handler and label lambda 8. CabinetScreenSendAction
                    // clears this delegate after an ok response.
                    val txid = CabinetScreenKt.`CabinetScreen$lambda$22`(txidDelegate)
                    val txidShape = x.f_2.a(fieldCorner)
                    val txidColors = NeonThemeKt.neonFieldColors(q, 0)
                    val txidModifier = b_2.m(fillWidth, 0.0f, topPadding, 0.0f, 0.0f, 13)
                    q.Z(-1734280852)
                    var txidChange = q.P()
                    if (txidChange == empty) {
                        txidChange = CabinetScreenTxidInput(txidDelegate)
                        q.l0(txidChange)
                    }
                    val onTxidChange = txidChange as i4.c_2<String, k_2>
                    q.t(false)
                    h2_2.a(
                        txid,
                        onTxidChange,
                        txidModifier,
                        false,
                        false,
                        null,
                        singletons.`getLambda_8$app_release`(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        true,
                        0,
                        0,
                        null,
                        txidShape,
                        txidColors,
                        q,
                        1573296,
                        12582912,
                        0,
                        1966008,
                    )

                    // Диалог успеха
                    val payDialogMsg = CabinetScreenKt.`CabinetScreen$lambda$40`(payDialogDelegate)
                    // The dialog exists only while payDialogDelegate holds a non-null message,
                    // which CabinetScreenSendAction sets after an ok response. The group is closed
                    // after the if in both cases.
                    q.Z(-1734274480)
                    if (payDialogMsg != null) {
                        q.Z(-916483534)
                        var dismiss = q.P()
                        if (dismiss == empty) {
                            dismiss = CabinetScreenPayDialogDismiss(payDialogDelegate)
                            q.l0(dismiss)
                        }
                        val onDismiss = dismiss as i4.a_2<k_2>
                        q.t(false)
                        // One content lambda receives payDialogDelegate itself. The other receives
                        // payDialogMsg, the string captured in this pass.
                        e0.m_2.a(
                            onDismiss,
                            y0_2.Q(q, 1001814218, `CabinetScreenKt$CabinetScreen$3$3$1$4$2`(payDialogDelegate)),
                            null,
                            null,
                            null,
                            singletons.`getLambda_10$app_release`(),
                            y0_2.Q(q, -154499377, `CabinetScreenKt$CabinetScreen$3$3$1$4$3`(payDialogMsg)),
                            null,
                            0L,
                            0L,
                            0L,
                            0L,
                            0.0f,
                            null,
                            q,
                            1769526,
                            0,
                            16284,
                        )
                    }
                    q.t(false)

                    // Ошибка
                    val error = if (CabinetScreenKt.`CabinetScreen$lambda$37`(isErrDelegate) && CabinetScreenKt.`CabinetScreen$lambda$34`(msgDelegate) != null) CabinetScreenKt.`CabinetScreen$lambda$34`(msgDelegate) else null
                    q.Z(-1734263923)
                    var msgDismiss = q.P()
                    if (msgDismiss == empty) {
                        // Wraps msgDelegate and is kept across passes by the same marker check.
                        msgDismiss = CabinetScreenMsgDismiss(msgDelegate)
                        q.l0(msgDismiss)
                    }
                    val onMsgDismiss = msgDismiss as i4.a_2<k_2>
                    q.t(false)
                    NeonThemeKt.NeonNoticeBanner(error, true, onMsgDismiss, q, 432, 0)

                    // Кнопка отправки
                    y0_2.a(
                        CabinetScreenSendAction(scope, api, amountDelegate, txidDelegate, isErrDelegate, msgDelegate, payDialogDelegate),
                        b_2.m(fillWidth, 0.0f, topPadding, 0.0f, 0.0f, 13),
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        singletons.`getLambda_11$app_release`(),
                        q,
                        805306416,
                        508,
                    )
                    return k_2.a
                }
            }),
            composer,
            54,
            0,
        )
        return k_2.a
    }
}
