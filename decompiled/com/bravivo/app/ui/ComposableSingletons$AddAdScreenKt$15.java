package com.bravivo.app.ui;

import e0.d4_2;

import g0.m_2;
import g0.q_2;

import i4.e_2;

import j4.j_2;

import w3.k_2;

/**
 * A two-argument singleton callback that passes the label "Заголовок *" (Title *) to d4_2.b. The
 * generic invoke casts the composer, unboxes the int and returns k_2.a.
 */
final class ComposableSingletons$AddAdScreenKt$15 extends j_2 implements e_2 {
    public static final ComposableSingletons$AddAdScreenKt$15 INSTANCE = new ComposableSingletons$AddAdScreenKt$15();

    public ComposableSingletons$AddAdScreenKt$15() {
        super(2);
    }

    @Override // i4.e_2
    public Object invoke(Object arg1, Object arg2) {
        invoke((m_2) arg1, ((Number) arg2).intValue());
        return k_2.a;
    }

    public final void invoke(m_2 composer, int changed) {
        // The skip branch runs only when changed & 11 is exactly 2 and G() is true. For example,
        // changed 0 gives 0 and goes to the label call.
        if ((changed & 11) != 2 || !((q_2) composer).G()) {
            d4_2.b("Заголовок *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            ((q_2) composer).U();
        }
    }
}
