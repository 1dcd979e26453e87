/*
 * Draws the text "Поиск..." ("Search...") with d4_2.b, passing b_2.Q0(14) as the fourth argument
 * where the plain labels pass 0L.
 */
package com.bravivo.app.ui;

import e0.d4_2;

import g0.m_2;
import g0.q_2;

import i4.e_2;

import j4.j_2;

import m5.b_2;

import w3.k_2;

final class ComposableSingletons$FeedScreenKt$1 extends j_2 implements e_2 {
    public static final ComposableSingletons$FeedScreenKt$1 INSTANCE = new ComposableSingletons$FeedScreenKt$1();

    public ComposableSingletons$FeedScreenKt$1() {
        super(2);
    }

    @Override // i4.e_2
    public Object invoke(Object obj, Object obj2) {
        invoke((m_2) obj, ((Number) obj2).intValue());
        return k_2.a;
    }

    public final void invoke(m_2 composer, int changed) {
        // Only changed values that give 2 under mask 11 let G() decide: changed 2 with G() true
        // runs U() and draws nothing, while changed 0 gives 0 and always draws.
        if ((changed & 11) != 2 || !((q_2) composer).G()) {
            d4_2.b("Поиск...", null, 0L, b_2.Q0(14), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3078, 3504, 116726);
        } else {
            ((q_2) composer).U();
        }
    }
}
