/*
 * A two-argument singleton callback that passes the label "Город" (City) to d4_2.b. It takes the
 * U() branch only when its skip check passes.
 */
package com.bravivo.app.ui;

import e0.d4_2;

import g0.m_2;
import g0.q_2;

import i4.e_2;

import j4.j_2;

import w3.k_2;

final class ComposableSingletons$AddAdScreenKt$3 extends j_2 implements e_2 {
    public static final ComposableSingletons$AddAdScreenKt$3 INSTANCE = new ComposableSingletons$AddAdScreenKt$3();

    public ComposableSingletons$AddAdScreenKt$3() {
        super(2);
    }

    @Override // i4.e_2
    public Object invoke(Object arg1, Object arg2) {
        invoke((m_2) arg1, ((Number) arg2).intValue());
        return k_2.a;
    }

    public final void invoke(m_2 composer, int changed) {
        // Short-circuit order matters: the cast and G() run only after the mask equals 2. For
        // example, changed 3 gives 3 & 11 = 3 and skips them.
        if ((changed & 11) != 2 || !((q_2) composer).G()) {
            d4_2.b("Город", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            ((q_2) composer).U();
        }
    }
}
