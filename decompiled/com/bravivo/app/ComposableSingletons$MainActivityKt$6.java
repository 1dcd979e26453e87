/*
 * Draws the vector value named "Filled.AddCircle". On the first call that is not skipped, it
 * builds two path sections, each ended with path.d(), and stores the result in the static a_2.e.
 * The same object then goes to g1_2.b on every drawing call. The holder class wraps INSTANCE in
 * lambda_5.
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

final class ComposableSingletons$MainActivityKt$6 extends j_2 implements e_2 {
    public static final ComposableSingletons$MainActivityKt$6 INSTANCE = new ComposableSingletons$MainActivityKt$6();

    public ComposableSingletons$MainActivityKt$6() {
        super(2);
    }

    public final void invoke(m_2 composer, int $changed) {
        // For $changed = 10 the masked value is 10 & 11 = 10, not 2, so the icon is drawn without
        // consulting impl.G().
        if (($changed & 0xb) == 2) {
            q_2 impl = (q_2) composer;
            if (impl.G()) {
                impl.U();
                return;
            }
        }
        // Build the icon once and cache it
        c1.e_2 icon = a_2.e;
        // The shared static a_2.e makes the construction below run at most once while the field
        // stays non-null. Later calls go straight to g1_2.b.
        if (icon == null) {
            d_2 builder = new d_2("Filled.AddCircle", false);
            int defaultFillType = z_2.a;
            k0_2 fill = new k0_2(y0.q_2.b);
            f.a_2 path = new f.a_2(3);
            path.j(12.0F, 2.0F);
            path.e(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
            path.n(4.48F, 10.0F, 10.0F, 10.0F);
            path.n(10.0F, -4.48F, 10.0F, -10.0F);
            path.m(17.52F, 2.0F, 12.0F, 2.0F);
            path.d();
            // The second section starts after path.d() closes the first. Both sections stay in the
            // same path.a list given to d_2.a.
            path.j(17.0F, 13.0F);
            path.g(-4.0F);
            path.p(4.0F);
            path.g(-2.0F);
            path.p(-4.0F);
            path.h(7.0F, 13.0F);
            path.p(-2.0F);
            path.g(4.0F);
            path.h(11.0F, 7.0F);
            path.g(2.0F);
            path.p(4.0F);
            path.g(4.0F);
            path.p(2.0F);
            path.d();
            d_2.a(builder, (ArrayList) path.a, fill);
            icon = builder.b();
            a_2.e = icon;
        }
        g1_2.b(icon, null, null, 0L, composer, 48, 12);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The bridge unboxes p2 with intValue(), so a null p2 throws NullPointerException.
        invoke((m_2) p1, ((Number) p2).intValue());
        return k_2.a;
    }
}
