/*
 * Holds the two composable wrappers of the chat screen, both created once in the static
 * initializer: lambda_1 wraps the "Сообщение..." text body and lambda_2 the send-icon body.
 */
package com.bravivo.app.ui;

import i4.Function2;

import o0.ComposableLambdaImpl;

public final class ComposableSingletons$ChatScreenKt {
    public static final ComposableSingletons$ChatScreenKt INSTANCE = new ComposableSingletons$ChatScreenKt();
    public static Function2 lambda_1;
    public static Function2 lambda_2;

    static {
        lambda_1 = new ComposableLambdaImpl(1005501576, ComposableSingletons$ChatScreenKt$1.INSTANCE, false);
        lambda_2 = new ComposableLambdaImpl(777494188, ComposableSingletons$ChatScreenKt$2.INSTANCE, false);
    }

    /**
     * Both getters return the current value of their public, non-final static field.
     */
    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function2 getLambda_2$app_release() {
        return lambda_2;
    }
}
