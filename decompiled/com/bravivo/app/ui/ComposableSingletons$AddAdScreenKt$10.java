/*
 * A two-argument singleton callback whose typed invoke passes the label "Пробег км" (Mileage km)
 * to d4_2.b. When its skip check passes, it calls U() on the composer instead.
 */
package com.bravivo.app.ui;

import e0.d4_2;

import g0.m_2;
import g0.q_2;

import i4.e_2;

import j4.j_2;

import w3.k_2;

final class ComposableSingletons$AddAdScreenKt$10 extends j_2 implements e_2 {
    public static final ComposableSingletons$AddAdScreenKt$10 INSTANCE = new ComposableSingletons$AddAdScreenKt$10();

    public ComposableSingletons$AddAdScreenKt$10() {
        super(2);
    }

    @Override // i4.e_2
    public Object invoke(Object arg1, Object arg2) {
        invoke((m_2) arg1, ((Number) arg2).intValue());
        return k_2.a;
    }

    public final void invoke(m_2 composer, int changed) {
        // Only bits 1, 2 and 8 of changed matter here. For example, changed 10 gives 10 & 11 = 10,
        // which is not 2, so the label call runs without consulting G().
        if ((changed & 11) != 2 || !((q_2) composer).G()) {
            d4_2.b("Пробег км", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            ((q_2) composer).U();
        }
    }
}
