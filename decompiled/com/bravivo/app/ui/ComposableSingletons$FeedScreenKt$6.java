/*
 * Draws a 16-sized icon named "Filled.Refresh" in the color from NeonThemeKt.getNeonCyan(). The
 * path is built only while the static a_2.l is null, and the built icon is kept there for reuse.
 */
package com.bravivo.app.ui;

import androidx.compose.foundation.layout.c_2;

import c1.d_2;
import c1.s_2;
import c1.z_2;

import d4.a_2;

import e0.g1_2;

import g0.m_2;
import g0.q_2;

import i4.e_2;

import j4.j_2;

import java.util.ArrayList;

import s0.l_2;

import w3.k_2;

import y0.k0_2;

final class ComposableSingletons$FeedScreenKt$6 extends j_2 implements e_2 {
    public static final ComposableSingletons$FeedScreenKt$6 INSTANCE = new ComposableSingletons$FeedScreenKt$6();

    public ComposableSingletons$FeedScreenKt$6() {
        super(2);
    }

    @Override // i4.e_2
    public Object invoke(Object obj, Object obj2) {
        invoke((m_2) obj, ((Number) obj2).intValue());
        return k_2.a;
    }

    public final void invoke(m_2 composer, int changed) {
        if ((changed & 11) != 2 || !((q_2) composer).G()) {
            // The refresh icon is built once and cached
            c1.e_2 icon = a_2.l;
            // a_2.l is a separate slot from the a_2.m used for the search icon, so the two builds
            // never overwrite each other; a null here is the only case that builds.
            if (icon == null) {
                d_2 builder = new d_2("Filled.Refresh", false);
                int fillType = z_2.a;
                k0_2 fill = new k0_2(y0.q_2.b);
                f.a_2 path = new f.a_2(3);
                path.j(17.65f, 6.35f);
                path.e(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
                path.f(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
                path.n(3.57f, 8.0f, 7.99f, 8.0f);
                path.f(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
                path.g(-2.08f);
                path.f(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
                path.f(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
                path.n(2.69f, -6.0f, 6.0f, -6.0f);
                path.f(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
                path.h(13.0f, 11.0f);
                path.g(7.0f);
                ((ArrayList) path.a).add(new s_2(4.0f));
                path.i(-2.35f, 2.35f);
                path.d();
                d_2.a(builder, (ArrayList) path.a, fill);
                icon = builder.b();
                a_2.l = icon;
            }
            // The fourth argument here is the cyan color rather than 0L, and the last int is 0
            // where the search icon passes 8.
            g1_2.b(icon, null, c_2.h(l_2.b, 16), NeonThemeKt.getNeonCyan(), composer, 432, 0);
        } else {
            ((q_2) composer).U();
        }
    }
}
