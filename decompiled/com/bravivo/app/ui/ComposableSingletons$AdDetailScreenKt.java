/*
 * A registry holding 18 public static fields, each wrapping one singleton callback in a b_2 built
 * from a fixed int key, that singleton and false. Thirteen fields are declared as f_2 and five as
 * e_2. A getter per field returns whatever the field currently holds. The fields are not final, so
 * assigning one changes what its getter hands out from then on. Field numbers follow the string
 * order of their names, not the wrapped class number.
 */
package com.bravivo.app.ui;

import i4.e_2;
import i4.f_2;

import o0.b_2;

public final class ComposableSingletons$AdDetailScreenKt {
    public static final ComposableSingletons$AdDetailScreenKt INSTANCE = new ComposableSingletons$AdDetailScreenKt();

    /**
     * lambda_1 wraps $1, but lambda_10 wraps $2. The suffixes run in text order (1, 10, 11, …, 18,
     * 2, …, 9), so field N and class N differ for most entries.
     */
    public static f_2 lambda_1 = new b_2(1333929839, ComposableSingletons$AdDetailScreenKt$1.INSTANCE, false);

    public static f_2 lambda_10 = new b_2(-291767593, ComposableSingletons$AdDetailScreenKt$2.INSTANCE, false);

    public static f_2 lambda_11 = new b_2(385384804, ComposableSingletons$AdDetailScreenKt$3.INSTANCE, false);

    public static f_2 lambda_12 = new b_2(-230259909, ComposableSingletons$AdDetailScreenKt$4.INSTANCE, false);

    public static f_2 lambda_13 = new b_2(1595716914, ComposableSingletons$AdDetailScreenKt$5.INSTANCE, false);

    public static f_2 lambda_14 = new b_2(-639327885, ComposableSingletons$AdDetailScreenKt$6.INSTANCE, false);

    /**
     * This is the first field declared as e_2 rather than f_2. The others are lambda_3, lambda_6,
     * lambda_7 and lambda_8.
     */
    public static e_2 lambda_15 = new b_2(-1250977208, ComposableSingletons$AdDetailScreenKt$7.INSTANCE, false);

    /**
     * This field wraps the cancel-label callback $8 under the key -590447338. The edit-label
     * callback $9 follows in lambda_17.
     */
    public static f_2 lambda_16 = new b_2(-590447338, ComposableSingletons$AdDetailScreenKt$8.INSTANCE, false);

    public static f_2 lambda_17 = new b_2(-384945223, ComposableSingletons$AdDetailScreenKt$9.INSTANCE, false);

    public static f_2 lambda_18 = new b_2(-1552615184, ComposableSingletons$AdDetailScreenKt$10.INSTANCE, false);

    public static f_2 lambda_2 = new b_2(503276205, ComposableSingletons$AdDetailScreenKt$11.INSTANCE, false);

    public static e_2 lambda_3 = new b_2(-1341171128, ComposableSingletons$AdDetailScreenKt$12.INSTANCE, false);

    public static f_2 lambda_4 = new b_2(519631270, ComposableSingletons$AdDetailScreenKt$13.INSTANCE, false);

    public static f_2 lambda_5 = new b_2(1125406052, ComposableSingletons$AdDetailScreenKt$14.INSTANCE, false);

    public static e_2 lambda_6 = new b_2(-1861955009, ComposableSingletons$AdDetailScreenKt$15.INSTANCE, false);

    public static e_2 lambda_7 = new b_2(1924852622, ComposableSingletons$AdDetailScreenKt$16.INSTANCE, false);

    public static e_2 lambda_8 = new b_2(-500896556, ComposableSingletons$AdDetailScreenKt$17.INSTANCE, false);

    public static f_2 lambda_9 = new b_2(-1316784689, ComposableSingletons$AdDetailScreenKt$18.INSTANCE, false);

    /**
     * Every getter reads its static field at call time rather than caching it. A later
     * reassignment of the field is therefore visible to the next caller.
     */
    public final f_2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final f_2 getLambda_10$app_release() {
        return lambda_10;
    }

    public final f_2 getLambda_11$app_release() {
        return lambda_11;
    }

    public final f_2 getLambda_12$app_release() {
        return lambda_12;
    }

    public final f_2 getLambda_13$app_release() {
        return lambda_13;
    }

    public final f_2 getLambda_14$app_release() {
        return lambda_14;
    }

    public final e_2 getLambda_15$app_release() {
        return lambda_15;
    }

    public final f_2 getLambda_16$app_release() {
        return lambda_16;
    }

    public final f_2 getLambda_17$app_release() {
        return lambda_17;
    }

    public final f_2 getLambda_18$app_release() {
        return lambda_18;
    }

    public final f_2 getLambda_2$app_release() {
        return lambda_2;
    }

    public final e_2 getLambda_3$app_release() {
        return lambda_3;
    }

    public final f_2 getLambda_4$app_release() {
        return lambda_4;
    }

    public final f_2 getLambda_5$app_release() {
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

    public final f_2 getLambda_9$app_release() {
        return lambda_9;
    }
}
