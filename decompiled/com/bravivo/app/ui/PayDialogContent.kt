/*
 * Composable that calls y0_2.a with a remembered handler that clears the pay-dialog holder, using
 * the shared lambda 9 from the cabinet screen singletons as content.
 */
package com.bravivo.app.ui

import g0.h1_2
import g0.l_2
import g0.m_2
import g0.q_2
import y.y0_2

internal class PayDialogContent(private val payDialog: h1_2) : Function2<m_2, Int, Unit> {

    override fun invoke(composer: m_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        val composerImpl = composer as q_2
        composerImpl.Z(339598897)
        val dialog = payDialog
        // Обработчик закрытия запоминается в композиции
        var remembered = composerImpl.P()
        // If P() returns the l_2.h sentinel, no handler is stored yet, so one is built and saved
        // with l0(). Later passes reuse that same instance, which keeps the payDialog holder from
        // the first run.
        if (remembered == l_2.h) {
            remembered = {
                setPayDialog(dialog, null)
            }
            composerImpl.l0(remembered)
        }
        val onClick = remembered as Function0<Unit>
        composerImpl.t(false)
        y0_2.a(onClick, null, false, null, null, null, null, null, null, `ComposableSingletons$CabinetScreenKt`.INSTANCE.`getLambda_9$app_release`(), composerImpl, 805306374, 510)
    }
}
