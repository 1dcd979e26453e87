/*
 * Holds one content object, lambda_1 typed f_2, built at class load from a fixed int and the
 * "Написать" button INSTANCE, with a getter that returns it.
 */
package com.bravivo.app.ui;

import i4.f_2;

import o0.b_2;

public final class ComposableSingletons$SellerShopScreenKt {
    public static final ComposableSingletons$SellerShopScreenKt INSTANCE = new ComposableSingletons$SellerShopScreenKt();

    public static f_2 lambda_1 = new b_2(523961988, ComposableSingletons$SellerShopScreenKt$1.INSTANCE, false);

    public final f_2 getLambda_1$app_release() {
        return lambda_1;
    }
}
