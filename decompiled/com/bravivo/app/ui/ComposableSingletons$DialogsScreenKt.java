/*
 * Holds one ComposableLambdaImpl wrapper per singleton lambda class. Each wrapper is created once,
 * when the class initializes, with its own integer key and that class's INSTANCE. The fields are
 * public, static and reassignable, and each getter returns the current field value.
 */
package com.bravivo.app.ui;

import i4.Function2;
import i4.Function3;

import o0.ComposableLambdaImpl;

public final class ComposableSingletons$DialogsScreenKt {
    public static final ComposableSingletons$DialogsScreenKt INSTANCE = new ComposableSingletons$DialogsScreenKt();
    /**
     * Wraps ComposableSingletons$DialogsScreenKt$1.INSTANCE. Lambdas 1, 2 and 4 take a receiver
     * and are typed Function3, while lambdas 3 and 5 are typed Function2.
     */
    public static Function3 lambda_1 = new ComposableLambdaImpl(1772548179, ComposableSingletons$DialogsScreenKt$1.INSTANCE, false);
    public static Function3 lambda_2 = new ComposableLambdaImpl(47939857, ComposableSingletons$DialogsScreenKt$2.INSTANCE, false);
    public static Function2 lambda_3 = new ComposableLambdaImpl(819211884, ComposableSingletons$DialogsScreenKt$3.INSTANCE, false);
    public static Function3 lambda_4 = new ComposableLambdaImpl(1898834941, ComposableSingletons$DialogsScreenKt$4.INSTANCE, false);
    public static Function2 lambda_5 = new ComposableLambdaImpl(-916831692, ComposableSingletons$DialogsScreenKt$5.INSTANCE, false);

    public final Function3 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function3 getLambda_2$app_release() {
        return lambda_2;
    }

    public final Function2 getLambda_3$app_release() {
        return lambda_3;
    }

    public final Function3 getLambda_4$app_release() {
        return lambda_4;
    }

    public final Function2 getLambda_5$app_release() {
        return lambda_5;
    }
}
