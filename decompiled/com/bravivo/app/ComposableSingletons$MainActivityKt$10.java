/*
 * Draws the vector value named "Filled.Person". On the first call that is not skipped, it stores
 * the value in the static a_2.k, built from two path sections that each end with path.d(). Each
 * later call hands the same stored object to g1_2.b with the flags 48 and 12. The holder class
 * wraps INSTANCE in lambda_9.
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

final class ComposableSingletons$MainActivityKt$10 extends j_2 implements e_2 {
    public static final ComposableSingletons$MainActivityKt$10 INSTANCE = new ComposableSingletons$MainActivityKt$10();

    public ComposableSingletons$MainActivityKt$10() {
        super(2);
    }

    public final void invoke(m_2 composer, int $changed) {
        // Skipping needs both conditions: ($changed & 0xb) must equal 2 (for example $changed = 6
        // gives 2), and impl.G() must return true. Otherwise the icon is drawn.
        if (($changed & 0xb) == 2) {
            q_2 impl = (q_2) composer;
            if (impl.G()) {
                impl.U();
                return;
            }
        }
        // Build the icon once and cache it
        c1.e_2 icon = a_2.k;
        // The null check on the shared static a_2.k means the two path sections are built at most
        // once while the field stays set.
        if (icon == null) {
            d_2 builder = new d_2("Filled.Person", false);
            int defaultFillType = z_2.a;
            k0_2 fill = new k0_2(y0.q_2.b);
            f.a_2 path = new f.a_2(3);
            path.j(12.0F, 12.0F);
            path.f(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
            path.n(-1.79F, -4.0F, -4.0F, -4.0F);
            path.n(-4.0F, 1.79F, -4.0F, 4.0F);
            path.n(1.79F, 4.0F, 4.0F, 4.0F);
            path.d();
            // The second section starts only after the first has been closed by path.d(), so both
            // end up in the same path.a list passed below.
            path.j(12.0F, 14.0F);
            path.f(-2.67F, 0.0F, -8.0F, 1.34F, -8.0F, 4.0F);
            path.p(2.0F);
            path.g(16.0F);
            path.p(-2.0F);
            path.f(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
            path.d();
            d_2.a(builder, (ArrayList) path.a, fill);
            icon = builder.b();
            a_2.k = icon;
        }
        g1_2.b(icon, null, null, 0L, composer, 48, 12);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The bridge unboxes p2 with intValue(), so a null p2 throws before the typed invoke runs.
        invoke((m_2) p1, ((Number) p2).intValue());
        return k_2.a;
    }
}
