/*
 * A three-argument singleton callback that passes the label "Понятно" (Got it) together with
 * NeonThemeKt.getNeonCyan() to d4_2.b. Before doing so, it hands the receiver to a_2.l. The
 * generic invoke unboxes the int and returns k_2.a.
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

final class ComposableSingletons$AddAdScreenKt$13 extends j_2 implements f_2 {
    public static final ComposableSingletons$AddAdScreenKt$13 INSTANCE = new ComposableSingletons$AddAdScreenKt$13();

    public ComposableSingletons$AddAdScreenKt$13() {
        super(3);
    }

    @Override // i4.f_2
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        invoke((v0_2) arg1, (m_2) arg2, ((Number) arg3).intValue());
        return k_2.a;
    }

    public final void invoke(v0_2 $this$TextButton, m_2 composer, int changed) {
        a_2.l($this$TextButton, "$this$TextButton");
        // This uses the three-argument mask 81 with target 16, unlike the two-argument siblings'
        // 11 and 2. For example, changed 16 consults G(), while changed 48 gives 48 & 81 = 16 and
        // consults it too.
        if ((changed & 81) != 16 || !((q_2) composer).G()) {
            d4_2.b("Понятно", null, NeonThemeKt.getNeonCyan(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
        } else {
            ((q_2) composer).U();
        }
    }
}
