/*
 * Keeps eleven content objects in public static fields. Each is created once, when the class
 * loads, by passing a fixed int, the INSTANCE of one numbered
 * ComposableSingletons$EditAdScreenKt$N class and false to the b_2 constructor. Nine fields are
 * typed e_2, while lambda_10 and lambda_11 are typed f_2, and each field has a getter that returns
 * it.
 */
package com.bravivo.app.ui;

import i4.e_2;
import i4.f_2;

import o0.b_2;

public final class ComposableSingletons$EditAdScreenKt {
    /**
     * INSTANCE is the only object callers need, since every getter reads a static field and the
     * object keeps no state of its own.
     */
    public static final ComposableSingletons$EditAdScreenKt INSTANCE = new ComposableSingletons$EditAdScreenKt();

    public static e_2 lambda_1 = new b_2(752462680, ComposableSingletons$EditAdScreenKt$1.INSTANCE, false);

    /**
     * Field numbers do not match class numbers: lambda_2 wraps $4, while $2 and $3 back lambda_10
     * and lambda_11, so find a field's content by the class it names.
     */
    public static e_2 lambda_2 = new b_2(-139912972, ComposableSingletons$EditAdScreenKt$4.INSTANCE, false);

    public static e_2 lambda_3 = new b_2(501123643, ComposableSingletons$EditAdScreenKt$5.INSTANCE, false);

    public static e_2 lambda_4 = new b_2(1505204836, ComposableSingletons$EditAdScreenKt$6.INSTANCE, false);

    public static e_2 lambda_5 = new b_2(-34115327, ComposableSingletons$EditAdScreenKt$7.INSTANCE, false);

    public static e_2 lambda_6 = new b_2(-166439072, ComposableSingletons$EditAdScreenKt$8.INSTANCE, false);

    public static e_2 lambda_7 = new b_2(1386342301, ComposableSingletons$EditAdScreenKt$9.INSTANCE, false);

    public static e_2 lambda_8 = new b_2(723015494, ComposableSingletons$EditAdScreenKt$10.INSTANCE, false);

    public static e_2 lambda_9 = new b_2(-298762817, ComposableSingletons$EditAdScreenKt$11.INSTANCE, false);

    public static f_2 lambda_10 = new b_2(-2000209690, ComposableSingletons$EditAdScreenKt$2.INSTANCE, false);

    public static f_2 lambda_11 = new b_2(-149351516, ComposableSingletons$EditAdScreenKt$3.INSTANCE, false);

    /**
     * The fields are public and not final, so a getter returns whatever was last assigned, which
     * may not be the object built at class load.
     */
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

    public final e_2 getLambda_9$app_release() {
        return lambda_9;
    }

    public final f_2 getLambda_10$app_release() {
        return lambda_10;
    }

    public final f_2 getLambda_11$app_release() {
        return lambda_11;
    }
}
