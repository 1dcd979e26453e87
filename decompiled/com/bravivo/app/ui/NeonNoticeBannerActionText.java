/*
 * Draws the label of the notice banner's dismiss button. NoticeBannerContent builds one of these
 * with the banner's accent, and each invoke passes that accent as the color of a single d4_2.b
 * call.
 */
package com.bravivo.app.ui;

import d4.a_2;

import e0.d4_2;

import g0.m_2;
import g0.q_2;

import i4.f_2;

import j4.j_2;

import m5.b_2;

import r.v0_2;

import w3.k_2;

final class NeonNoticeBannerActionText extends j_2 implements f_2 {
    final long $accent;

    public NeonNoticeBannerActionText(long accent) {
        super(3);
        this.$accent = accent;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((v0_2) scope, (m_2) composer, ((Number) changed).intValue());
        return k_2.a;
    }

    public final void invoke(v0_2 $this$TextButton, m_2 composer, int changed) {
        a_2.l($this$TextButton, "$this$TextButton");
        // When the flags masked by 81 equal 16 and G() holds, only U() runs and nothing is drawn.
        if ((changed & 81) == 16 && ((q_2) composer).G()) {
            ((q_2) composer).U();
        } else {
            y1.m_2 mediumWeight = y1.m_2.i;
            d4_2.b("", null, $accent, b_2.Q0(14), null, y1.m_2.m, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
        }
    }
}
