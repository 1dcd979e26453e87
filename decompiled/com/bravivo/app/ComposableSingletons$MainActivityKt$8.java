/*
 * Draws the vector value named "Filled.Email". On the first call that is not skipped, it builds
 * two path sections, each closed by path.d(), and keeps the result in the static a_2.g for reuse.
 * Each drawing call passes that object to g1_2.b with 48 and 12. The holder class wraps INSTANCE
 * in lambda_7.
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

final class ComposableSingletons$MainActivityKt$8 extends j_2 implements e_2 {
    public static final ComposableSingletons$MainActivityKt$8 INSTANCE = new ComposableSingletons$MainActivityKt$8();

    public ComposableSingletons$MainActivityKt$8() {
        super(2);
    }

    public final void invoke(m_2 composer, int $changed) {
        // Example: $changed = 2 gives 2 & 11 = 2, so if impl.G() is also true, impl.U() runs and
        // the method returns without drawing.
        if (($changed & 0xb) == 2) {
            q_2 impl = (q_2) composer;
            if (impl.G()) {
                impl.U();
                return;
            }
        }
        // Build the icon once and cache it
        c1.e_2 icon = a_2.g;
        // a_2.g is shared static state. After the first build the null test fails, so every later
        // call reuses the same object.
        if (icon == null) {
            d_2 builder = new d_2("Filled.Email", false);
            int defaultFillType = z_2.a;
            k0_2 fill = new k0_2(y0.q_2.b);
            f.a_2 path = new f.a_2(3);
            path.j(20.0F, 4.0F);
            path.h(4.0F, 4.0F);
            path.f(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
            path.h(2.0F, 18.0F);
            path.f(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.g(16.0F);
            path.f(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.h(22.0F, 6.0F);
            path.f(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.d();
            // This section starts at (20, 8) after path.d() has closed the first. Its calls join
            // the same path.a list as the first section.
            path.j(20.0F, 8.0F);
            path.i(-8.0F, 5.0F);
            path.i(-8.0F, -5.0F);
            path.h(4.0F, 6.0F);
            path.i(8.0F, 5.0F);
            path.i(8.0F, -5.0F);
            path.p(2.0F);
            path.d();
            d_2.a(builder, (ArrayList) path.a, fill);
            icon = builder.b();
            a_2.g = icon;
        }
        g1_2.b(icon, null, null, 0L, composer, 48, 12);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The bridge requires p2 to be a non-null Number. It always returns k_2.a.
        invoke((m_2) p1, ((Number) p2).intValue());
        return k_2.a;
    }
}
