/*
 * A singleton three-argument callback that, unless its skip condition holds, passes the fixed
 * label "Отмена" (Cancel) to d4_2.b. The generic invoke unboxes its arguments and forwards them to
 * the typed invoke. The typed invoke first hands the receiver and its parameter name to a_2.l.
 */
package com.bravivo.app.ui;

import d4.a_2;

import e0.d4_2;

import g0.m_2;
import g0.q_2;

import i4.f_2;

import j4.j_2;

import r.v0_2;

import w3.k_2;

final class ComposableSingletons$AdDetailScreenKt$8 extends j_2 implements f_2 {
    public static final ComposableSingletons$AdDetailScreenKt$8 INSTANCE = new ComposableSingletons$AdDetailScreenKt$8();

    public ComposableSingletons$AdDetailScreenKt$8() {
        // The 3 matches the number of parameters the generic invoke accepts.
        super(3);
    }

    @Override // i4.f_2
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        invoke((v0_2) arg1, (m_2) arg2, ((Number) arg3).intValue());
        // The result is always k_2.a, whichever branch the typed invoke takes.
        return k_2.a;
    }

    public final void invoke(v0_2 $this$OutlinedButton, m_2 composer, int changed) {
        a_2.l($this$OutlinedButton, "$this$OutlinedButton");
        // The skip path needs bits 1, 16 and 64 of changed to read exactly 16 and G() to be true.
        // For example, 16 & 81 = 16 goes on to test G(), while 17 & 81 = 17 goes straight to
        // d4_2.b.
        if ((changed & 81) == 16) {
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.G()) {
                composerImpl.U();
                return;
            }
        }
        d4_2.b("Отмена", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    }
}
