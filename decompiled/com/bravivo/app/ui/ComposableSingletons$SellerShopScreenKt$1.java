/*
 * Draws the button text "Написать" ("Write") for a three-argument content slot that also receives
 * a v0_2 row scope, which is used only in the a_2.l call.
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

final class ComposableSingletons$SellerShopScreenKt$1 extends j_2 implements f_2 {
    public static final ComposableSingletons$SellerShopScreenKt$1 INSTANCE = new ComposableSingletons$SellerShopScreenKt$1();

    public ComposableSingletons$SellerShopScreenKt$1() {
        super(3);
    }

    @Override // i4.f_2
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((v0_2) obj, (m_2) obj2, ((Number) obj3).intValue());
        return k_2.a;
    }

    public final void invoke(v0_2 rowScope, m_2 composer, int changed) {
        a_2.l(rowScope, "$this$Button");
        // With three arguments the mask is 81 and the value 16: changed 16 lets G() decide, while
        // changed 17 masks to 17 and always draws.
        if ((changed & 81) != 16 || !((q_2) composer).G()) {
            d4_2.b("Написать", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            ((q_2) composer).U();
        }
    }
}
