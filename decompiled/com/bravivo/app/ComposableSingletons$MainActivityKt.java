/*
 * Holds ten static e_2 fields, each a b_2 that wraps one INSTANCE singleton with a fixed int key
 * and false. The fields are created once when the class initializes. Each getter just returns its
 * field, so callers share these objects.
 */
package com.bravivo.app;

import i4.e_2;

import o0.b_2;

public final class ComposableSingletons$MainActivityKt {
    public static final ComposableSingletons$MainActivityKt INSTANCE = new ComposableSingletons$MainActivityKt();
    /**
     * lambda_1 wraps $1 and lambda_10 wraps $2. Every lambda_n from 2 to 9 wraps class $(n+1), so
     * a field number does not match its class suffix (lambda_5 holds $6, for example).
     */
    public static e_2 lambda_1 = new b_2(-203307997, ComposableSingletons$MainActivityKt$1.INSTANCE, false);
    public static e_2 lambda_2 = new b_2(2077094720, ComposableSingletons$MainActivityKt$3.INSTANCE, false);
    public static e_2 lambda_3 = new b_2(-395532838, ComposableSingletons$MainActivityKt$4.INSTANCE, false);
    public static e_2 lambda_4 = new b_2(638157239, ComposableSingletons$MainActivityKt$5.INSTANCE, false);
    public static e_2 lambda_5 = new b_2(1957325403, ComposableSingletons$MainActivityKt$6.INSTANCE, false);
    public static e_2 lambda_6 = new b_2(-1303951816, ComposableSingletons$MainActivityKt$7.INSTANCE, false);
    public static e_2 lambda_7 = new b_2(15216348, ComposableSingletons$MainActivityKt$8.INSTANCE, false);
    public static e_2 lambda_8 = new b_2(1048906425, ComposableSingletons$MainActivityKt$9.INSTANCE, false);
    public static e_2 lambda_9 = new b_2(-1926892707, ComposableSingletons$MainActivityKt$10.INSTANCE, false);
    /**
     * The fields are public and non-final, so any assignment to them changes what the matching
     * getter returns from then on.
     */
    public static e_2 lambda_10 = new b_2(-893202630, ComposableSingletons$MainActivityKt$2.INSTANCE, false);

    public ComposableSingletons$MainActivityKt() {
    }

    /**
     * Each getter reads its static field on every call and does not create a new b_2.
     */
    public final e_2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final e_2 getLambda_10$app_release() {
        return lambda_10;
    }

    public final e_2 getLambda_2$app_release() {
        return lambda_2;
    }

    public final e_2 getLambda_3$app_release() {
        return lambda_3;
    }

    public final e_2 getLambda_4$app_release() {
        return lambda_4;
    }

    public final e_2 getLambda_5$app_release() {
        return lambda_5;
    }

    public final e_2 getLambda_6$app_release() {
        return lambda_6;
    }

    public final e_2 getLambda_7$app_release() {
        return lambda_7;
    }

    public final e_2 getLambda_8$app_release() {
        return lambda_8;
    }

    public final e_2 getLambda_9$app_release() {
        return lambda_9;
    }
}
