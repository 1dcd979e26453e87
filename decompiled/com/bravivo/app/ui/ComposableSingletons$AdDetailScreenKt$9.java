/*
 * A singleton three-argument callback that, unless it takes its skip path, passes the label
 * "Изменить" (Edit) to d4_2.b. It fills extra slots with NeonThemeKt.getNeonCyan() and b_2.Q0(11).
 * The generic invoke casts its three arguments, forwards them, and returns k_2.a.
 */
package com.bravivo.app.ui;

import d4.a_2;

import e0.d4_2;

import g0.m_2;
import g0.q_2;

import i4.f_2;

import j4.j_2;

import m5.b_2;

import r.v0_2;

import w3.k_2;

final class ComposableSingletons$AdDetailScreenKt$9 extends j_2 implements f_2 {
    public static final ComposableSingletons$AdDetailScreenKt$9 INSTANCE = new ComposableSingletons$AdDetailScreenKt$9();

    public ComposableSingletons$AdDetailScreenKt$9() {
        super(3);
    }

    @Override // i4.f_2
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        invoke((v0_2) arg1, (m_2) arg2, ((Number) arg3).intValue());
        return k_2.a;
    }

    public final void invoke(v0_2 $this$TextButton, m_2 composer, int changed) {
        a_2.l($this$TextButton, "$this$TextButton");
        // G() is consulted only when the masked bits of changed equal 16. For example, 80 & 81 =
        // 80 skips the G() test and calls d4_2.b directly.
        if ((changed & 81) == 16) {
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.G()) {
                composerImpl.U();
                return;
            }
        }
        // This call differs from the cancel label's call in the third, fourth and last two int
        // slots.
        d4_2.b("Изменить", null, NeonThemeKt.getNeonCyan(), b_2.Q0(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
    }
}
