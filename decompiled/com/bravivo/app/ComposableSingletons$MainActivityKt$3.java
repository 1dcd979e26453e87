/*
 * Draws one constant escaped-Unicode string through d4_2.b, passing composer, the flag 6, the mask
 * 131070 and default values elsewhere. It skips only when the $changed mask test gives 2 and
 * impl.G() returns true. The holder class wraps INSTANCE in lambda_2.
 */
package com.bravivo.app;

import e0.d4_2;

import g0.m_2;
import g0.q_2;

import i4.e_2;

import j4.j_2;

import w3.k_2;

final class ComposableSingletons$MainActivityKt$3 extends j_2 implements e_2 {
    public static final ComposableSingletons$MainActivityKt$3 INSTANCE = new ComposableSingletons$MainActivityKt$3();

    public ComposableSingletons$MainActivityKt$3() {
        super(2);
    }

    public final void invoke(m_2 composer, int $changed) {
        if (($changed & 0xb) == 2) {
            q_2 impl = (q_2) composer;
            if (impl.G()) {
                impl.U();
                return;
            }
        }
        d4_2.b("\u041b\u0435\u043d\u0442\u0430", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 131070);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A wrong argument type here fails with ClassCastException before any drawing happens.
        invoke((m_2) p1, ((Number) p2).intValue());
        return k_2.a;
    }
}
