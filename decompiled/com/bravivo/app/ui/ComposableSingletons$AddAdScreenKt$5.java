/*
 * A two-argument singleton callback that passes the label "Telegram" and b_2.Q0(12) to d4_2.b.
 * Unlike its siblings, it also passes 1 in the fourteenth argument and non-zero values in the last
 * two int slots.
 */
package com.bravivo.app.ui;

import e0.d4_2;

import g0.m_2;
import g0.q_2;

import i4.e_2;

import j4.j_2;

import m5.b_2;

import w3.k_2;

final class ComposableSingletons$AddAdScreenKt$5 extends j_2 implements e_2 {
    public static final ComposableSingletons$AddAdScreenKt$5 INSTANCE = new ComposableSingletons$AddAdScreenKt$5();

    public ComposableSingletons$AddAdScreenKt$5() {
        super(2);
    }

    @Override // i4.e_2
    public Object invoke(Object arg1, Object arg2) {
        invoke((m_2) arg1, ((Number) arg2).intValue());
        return k_2.a;
    }

    public final void invoke(m_2 composer, int changed) {
        // G() is consulted only when changed & 11 equals 2. For example, changed 2 reaches G(),
        // while changed 8 gives 8 and calls d4_2.b.
        if ((changed & 11) != 2 || !((q_2) composer).G()) {
            d4_2.b("Telegram", null, 0L, b_2.Q0(12), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3078, 3456, 118774);
        } else {
            ((q_2) composer).U();
        }
    }
}
