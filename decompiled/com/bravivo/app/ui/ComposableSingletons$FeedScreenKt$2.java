/*
 * Draws a 20-sized icon named "Filled.Search" with g1_2.b. Its path is built only when the static
 * a_2.m is null, and the result is stored there for later calls.
 */
package com.bravivo.app.ui;

import androidx.compose.foundation.layout.c_2;

import c1.d_2;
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

final class ComposableSingletons$FeedScreenKt$2 extends j_2 implements e_2 {
    public static final ComposableSingletons$FeedScreenKt$2 INSTANCE = new ComposableSingletons$FeedScreenKt$2();

    public ComposableSingletons$FeedScreenKt$2() {
        super(2);
    }

    @Override // i4.e_2
    public Object invoke(Object obj, Object obj2) {
        invoke((m_2) obj, ((Number) obj2).intValue());
        return k_2.a;
    }

    public final void invoke(m_2 composer, int changed) {
        if ((changed & 11) != 2 || !((q_2) composer).G()) {
            // The search icon is built once and cached
            c1.e_2 icon = a_2.m;
            // Null is the only trigger for a build; a non-null a_2.m skips the whole block, so
            // edits to the path below do not reach an icon that is already cached.
            if (icon == null) {
                d_2 builder = new d_2("Filled.Search", false);
                int fillType = z_2.a;
                k0_2 fill = new k0_2(y0.q_2.b);
                f.a_2 path = new f.a_2(3);
                path.j(15.5f, 14.0f);
                path.g(-0.79f);
                path.i(-0.28f, -0.27f);
                path.e(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
                path.e(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
                path.m(3.0f, 5.91f, 3.0f, 9.5f);
                path.m(5.91f, 16.0f, 9.5f, 16.0f);
                path.f(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
                path.i(0.27f, 0.28f);
                path.p(0.79f);
                path.i(5.0f, 4.99f);
                path.h(20.49f, 19.0f);
                path.i(-4.99f, -5.0f);
                path.d();
                path.j(9.5f, 14.0f);
                path.e(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
                path.m(7.01f, 5.0f, 9.5f, 5.0f);
                path.m(14.0f, 7.01f, 14.0f, 9.5f);
                path.m(11.99f, 14.0f, 9.5f, 14.0f);
                path.d();
                // path.a is read as an ArrayList and handed with the fill to d_2.a, so the shape
                // is whatever the calls above left in it, in their order; builder.b() then gives
                // the icon.
                d_2.a(builder, (ArrayList) path.a, fill);
                icon = builder.b();
                a_2.m = icon;
            }
            // Both branches leave icon non-null here, so g1_2.b always gets a built icon; 20 is
            // the value given to c_2.h along with l_2.b.
            g1_2.b(icon, null, c_2.h(l_2.b, 20), 0L, composer, 432, 8);
        } else {
            ((q_2) composer).U();
        }
    }
}
