/*
 * Builds and draws the vector value named "Filled.Home". On the first call that is not skipped, it
 * fills the static a_2.j from a single path section. Every later call reuses that stored object
 * and passes it to g1_2.b. The holder class ComposableSingletons$MainActivityKt wraps INSTANCE in
 * lambda_1.
 */
package com.bravivo.app;

import c1.d_2;
import c1.z_2;

import d4.a_2;

import e0.g1_2;

import g0.m_2;
import g0.q_2;

import i4.e_2;

import j4.j_2;

import java.util.ArrayList;

import w3.k_2;

import y0.k0_2;

final class ComposableSingletons$MainActivityKt$1 extends j_2 implements e_2 {
    public static final ComposableSingletons$MainActivityKt$1 INSTANCE = new ComposableSingletons$MainActivityKt$1();

    public ComposableSingletons$MainActivityKt$1() {
        super(2);
    }

    public final void invoke(m_2 composer, int $changed) {
        // The mask 0xb keeps bits 0, 1 and 3. For $changed = 2 or 6 the result is 2, so the skip
        // branch is considered. For $changed = 3 the result is 3, so drawing proceeds.
        if (($changed & 0xb) == 2) {
            q_2 impl = (q_2) composer;
            if (impl.G()) {
                impl.U();
                return;
            }
        }
        // Build the icon once and cache it
        c1.e_2 icon = a_2.j;
        // a_2.j is static and shared. Once it is set, later calls skip the building step, so
        // changes to the coordinates below show only in a process where the field is still null.
        if (icon == null) {
            d_2 builder = new d_2("Filled.Home", false);
            int defaultFillType = z_2.a;
            k0_2 fill = new k0_2(y0.q_2.b);
            f.a_2 path = new f.a_2(3);
            path.j(10.0F, 20.0F);
            path.p(-6.0F);
            path.g(4.0F);
            path.p(6.0F);
            path.g(5.0F);
            path.p(-8.0F);
            path.g(3.0F);
            path.h(12.0F, 3.0F);
            path.h(2.0F, 12.0F);
            path.g(3.0F);
            path.p(8.0F);
            path.d();
            d_2.a(builder, (ArrayList) path.a, fill);
            icon = builder.b();
            a_2.j = icon;
        }
        g1_2.b(icon, null, null, 0L, composer, 48, 12);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The generic bridge requires p1 to be an m_2 and p2 a Number. Otherwise a
        // ClassCastException is thrown, or a NullPointerException when p2 is null. It always
        // returns k_2.a.
        invoke((m_2) p1, ((Number) p2).intValue());
        return k_2.a;
    }
}
