/*
 * Draws the vector value named "Filled.ShoppingCart". On the first call that is not skipped, it
 * assembles three path sections, each closed by path.d(), into the static a_2.o. Each call then
 * passes that stored object to g1_2.b. The path is the longest in this group, so coordinate edits
 * here apply only in a process where the field is still null. The holder class wraps INSTANCE in
 * lambda_3.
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

final class ComposableSingletons$MainActivityKt$4 extends j_2 implements e_2 {
    public static final ComposableSingletons$MainActivityKt$4 INSTANCE = new ComposableSingletons$MainActivityKt$4();

    public ComposableSingletons$MainActivityKt$4() {
        super(2);
    }

    public final void invoke(m_2 composer, int $changed) {
        // With $changed = 2 the masked value is 2 and skipping is possible. With $changed = 1 it
        // is 1, and the icon is drawn regardless of impl.G().
        if (($changed & 0xb) == 2) {
            q_2 impl = (q_2) composer;
            if (impl.G()) {
                impl.U();
                return;
            }
        }
        // Build the icon once and cache it
        c1.e_2 icon = a_2.o;
        // a_2.o is checked before any path work, so the roughly thirty path calls below run once
        // while the field keeps its value.
        if (icon == null) {
            d_2 builder = new d_2("Filled.ShoppingCart", false);
            int defaultFillType = z_2.a;
            k0_2 fill = new k0_2(y0.q_2.b);
            f.a_2 path = new f.a_2(3);
            path.j(7.0F, 18.0F);
            path.f(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
            path.m(5.9F, 22.0F, 7.0F, 22.0F);
            path.n(2.0F, -0.9F, 2.0F, -2.0F);
            path.n(-0.9F, -2.0F, -2.0F, -2.0F);
            path.d();
            // The second section begins only after the first is closed by path.d(). All sections
            // accumulate in the one path.a list.
            path.j(1.0F, 2.0F);
            path.p(2.0F);
            path.g(2.0F);
            path.i(3.6F, 7.59F);
            path.i(-1.35F, 2.45F);
            path.f(-0.16F, 0.28F, -0.25F, 0.61F, -0.25F, 0.96F);
            path.f(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.g(12.0F);
            path.p(-2.0F);
            path.h(7.42F, 15.0F);
            path.f(-0.14F, 0.0F, -0.25F, -0.11F, -0.25F, -0.25F);
            path.i(0.03F, -0.12F);
            path.i(0.9F, -1.63F);
            path.g(7.45F);
            path.f(0.75F, 0.0F, 1.41F, -0.41F, 1.75F, -1.03F);
            path.i(3.58F, -6.49F);
            path.f(0.08F, -0.14F, 0.12F, -0.31F, 0.12F, -0.48F);
            path.f(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
            path.h(5.21F, 4.0F);
            path.i(-0.94F, -2.0F);
            path.h(1.0F, 2.0F);
            path.d();
            // The third section repeats the same f/n call pattern as the first, starting at x = 17
            // instead of x = 7.
            path.j(17.0F, 18.0F);
            path.f(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
            path.n(0.89F, 2.0F, 1.99F, 2.0F);
            path.n(2.0F, -0.9F, 2.0F, -2.0F);
            path.n(-0.9F, -2.0F, -2.0F, -2.0F);
            path.d();
            // path.a is cast to ArrayList and handed to d_2.a in a single call with one fill
            // object. All three sections therefore go to the builder together before builder.b()
            // produces the stored value.
            d_2.a(builder, (ArrayList) path.a, fill);
            icon = builder.b();
            a_2.o = icon;
        }
        g1_2.b(icon, null, null, 0L, composer, 48, 12);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The bridge returns k_2.a whichever branch the typed invoke took.
        invoke((m_2) p1, ((Number) p2).intValue());
        return k_2.a;
    }
}
