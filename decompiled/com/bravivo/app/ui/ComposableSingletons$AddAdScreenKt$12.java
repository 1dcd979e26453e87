/*
 * A two-argument singleton callback that passes the label "Мощность л.с." (Power hp) to d4_2.b. It
 * takes the U() branch only when its skip check passes.
 */
package com.bravivo.app.ui;

import e0.d4_2;

import g0.m_2;
import g0.q_2;

import i4.e_2;

import j4.j_2;

import w3.k_2;

final class ComposableSingletons$AddAdScreenKt$12 extends j_2 implements e_2 {
    public static final ComposableSingletons$AddAdScreenKt$12 INSTANCE = new ComposableSingletons$AddAdScreenKt$12();

    public ComposableSingletons$AddAdScreenKt$12() {
        super(2);
    }

    @Override // i4.e_2
    public Object invoke(Object arg1, Object arg2) {
        invoke((m_2) arg1, ((Number) arg2).intValue());
        return k_2.a;
    }

    public final void invoke(m_2 composer, int changed) {
        // Both parts must fail for the else branch. For example, changed 2 with G() false still
        // calls d4_2.b, because !G() is true.
        if ((changed & 11) != 2 || !((q_2) composer).G()) {
            d4_2.b("Мощность л.с.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            ((q_2) composer).U();
        }
    }
}
