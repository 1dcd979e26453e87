/*
 * Draws the label "Цена от" ("Price from") with d4_2.b, passing composer and the trailing ints 6,
 * 0 and 131070.
 */
package com.bravivo.app.ui;

import e0.d4_2;

import g0.m_2;
import g0.q_2;

import i4.e_2;

import j4.j_2;

import w3.k_2;

final class ComposableSingletons$FeedScreenKt$3 extends j_2 implements e_2 {
    public static final ComposableSingletons$FeedScreenKt$3 INSTANCE = new ComposableSingletons$FeedScreenKt$3();

    public ComposableSingletons$FeedScreenKt$3() {
        super(2);
    }

    @Override // i4.e_2
    public Object invoke(Object obj, Object obj2) {
        invoke((m_2) obj, ((Number) obj2).intValue());
        return k_2.a;
    }

    public final void invoke(m_2 composer, int changed) {
        // Masked by 11, changed 6 gives 2, so G() decides between U() and drawing; changed 1 gives
        // 1 and always draws.
        if ((changed & 11) != 2 || !((q_2) composer).G()) {
            d4_2.b("Цена от", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            ((q_2) composer).U();
        }
    }
}
