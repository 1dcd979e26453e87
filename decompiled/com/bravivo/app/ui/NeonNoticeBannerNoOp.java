/*
 * NeonNoticeBanner substitutes this zero-argument callback when onDismiss is omitted; one shared
 * INSTANCE exists, and its invoke does nothing and returns k_2.a.
 */
package com.bravivo.app.ui;

import i4.a_2;

import j4.j_2;

import w3.k_2;

final class NeonNoticeBannerNoOp extends j_2 implements a_2 {
    public static final NeonNoticeBannerNoOp INSTANCE = new NeonNoticeBannerNoOp();

    public NeonNoticeBannerNoOp() {
        super(0);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return k_2.a;
    }

    public final void invoke_2() {
    }
}
