/*
 * Holds eight content objects, lambda_1 to lambda_8, in public static fields. Each is created at
 * class load from a fixed int, the INSTANCE of the matching ComposableSingletons$FeedScreenKt$N
 * class and false. Unlike the edit-ad set, field N always wraps class $N, and each getter returns
 * its field.
 */
package com.bravivo.app.ui;

import i4.e_2;

import o0.b_2;

public final class ComposableSingletons$FeedScreenKt {
    public static final ComposableSingletons$FeedScreenKt INSTANCE = new ComposableSingletons$FeedScreenKt();

    /**
     * lambda_1 is the "Поиск..." text, lambda_2 the search icon, lambda_3 and lambda_4 the two
     * price labels, lambda_5 "С фото", lambda_6 the cyan refresh icon, lambda_7 "Все" and lambda_8
     * "Все в разделе".
     */
    public static e_2 lambda_1 = new b_2(1012046445, ComposableSingletons$FeedScreenKt$1.INSTANCE, false);

    public static e_2 lambda_2 = new b_2(584776716, ComposableSingletons$FeedScreenKt$2.INSTANCE, false);

    public static e_2 lambda_3 = new b_2(-1644495868, ComposableSingletons$FeedScreenKt$3.INSTANCE, false);

    public static e_2 lambda_4 = new b_2(1263698939, ComposableSingletons$FeedScreenKt$4.INSTANCE, false);

    public static e_2 lambda_5 = new b_2(-269468716, ComposableSingletons$FeedScreenKt$5.INSTANCE, false);

    public static e_2 lambda_6 = new b_2(1834599835, ComposableSingletons$FeedScreenKt$6.INSTANCE, false);

    public static e_2 lambda_7 = new b_2(358783044, ComposableSingletons$FeedScreenKt$7.INSTANCE, false);

    public static e_2 lambda_8 = new b_2(182868334, ComposableSingletons$FeedScreenKt$8.INSTANCE, false);

    public final e_2 getLambda_1$app_release() {
        return lambda_1;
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
}
