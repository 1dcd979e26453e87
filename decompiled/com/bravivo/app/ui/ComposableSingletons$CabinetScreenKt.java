/*
 * Holds one composable wrapper per shared body of the cabinet screen. All of them are built once
 * in the static initializer and handed out through getters. Each of the fifteen fields wraps one
 * ComposableSingletons$CabinetScreenKt$N INSTANCE in a ComposableLambdaImpl with its own int key.
 * Field numbers do not follow class numbers: lambda_2 holds $8 and lambda_10 holds $2. Each
 * field's declared type matches the arity of the body it wraps, such as Function3 for the
 * ButtonScope body $9 in lambda_3.
 */
package com.bravivo.app.ui;

import i4.Function2;
import i4.Function3;

import o0.ComposableLambdaImpl;

public final class ComposableSingletons$CabinetScreenKt {
    /**
     * INSTANCE is created before the static block runs, because its initializer comes first in the
     * text. The implicit constructor reads no fields, so this order does no harm.
     */
    public static final ComposableSingletons$CabinetScreenKt INSTANCE = new ComposableSingletons$CabinetScreenKt();
    public static Function3 lambda_1;
    public static Function2 lambda_2;
    public static Function3 lambda_3;
    public static Function2 lambda_4;
    public static Function2 lambda_5;
    public static Function3 lambda_6;
    public static Function2 lambda_7;
    public static Function2 lambda_8;
    public static Function3 lambda_9;
    public static Function2 lambda_10;
    public static Function3 lambda_11;
    public static Function2 lambda_12;
    public static Function2 lambda_13;
    public static Function2 lambda_14;
    public static Function3 lambda_15;

    static {
        // All fifteen int keys are distinct. Each reference to $N.INSTANCE loads that class first,
        // so its singleton exists before it is wrapped.
        lambda_1 = new ComposableLambdaImpl(788504919, ComposableSingletons$CabinetScreenKt$1.INSTANCE, false);
        lambda_2 = new ComposableLambdaImpl(420349214, ComposableSingletons$CabinetScreenKt$8.INSTANCE, false);
        lambda_3 = new ComposableLambdaImpl(-2142918370, ComposableSingletons$CabinetScreenKt$9.INSTANCE, false);
        lambda_4 = new ComposableLambdaImpl(2054288278, ComposableSingletons$CabinetScreenKt$10.INSTANCE, false);
        lambda_5 = new ComposableLambdaImpl(-1391398579, ComposableSingletons$CabinetScreenKt$11.INSTANCE, false);
        lambda_6 = new ComposableLambdaImpl(-236280718, ComposableSingletons$CabinetScreenKt$12.INSTANCE, false);
        lambda_7 = new ComposableLambdaImpl(1366926746, ComposableSingletons$CabinetScreenKt$13.INSTANCE, false);
        lambda_8 = new ComposableLambdaImpl(1073855953, ComposableSingletons$CabinetScreenKt$14.INSTANCE, false);
        lambda_9 = new ComposableLambdaImpl(-840112966, ComposableSingletons$CabinetScreenKt$15.INSTANCE, false);
        // Find a body by the INSTANCE named on the right rather than by field number; here field
        // 10 wraps class $2.
        lambda_10 = new ComposableLambdaImpl(76763342, ComposableSingletons$CabinetScreenKt$2.INSTANCE, false);
        lambda_11 = new ComposableLambdaImpl(27217776, ComposableSingletons$CabinetScreenKt$3.INSTANCE, false);
        lambda_12 = new ComposableLambdaImpl(-446865957, ComposableSingletons$CabinetScreenKt$4.INSTANCE, false);
        lambda_13 = new ComposableLambdaImpl(-739936750, ComposableSingletons$CabinetScreenKt$5.INSTANCE, false);
        lambda_14 = new ComposableLambdaImpl(-1250948909, ComposableSingletons$CabinetScreenKt$6.INSTANCE, false);
        lambda_15 = new ComposableLambdaImpl(-209048781, ComposableSingletons$CabinetScreenKt$7.INSTANCE, false);
    }

    /**
     * Each getter returns whatever its public, non-final static field holds at call time, so a
     * value assigned elsewhere is what callers receive.
     */
    public final Function3 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function2 getLambda_10$app_release() {
        return lambda_10;
    }

    public final Function3 getLambda_11$app_release() {
        return lambda_11;
    }

    public final Function2 getLambda_12$app_release() {
        return lambda_12;
    }

    public final Function2 getLambda_13$app_release() {
        return lambda_13;
    }

    public final Function2 getLambda_14$app_release() {
        return lambda_14;
    }

    public final Function3 getLambda_15$app_release() {
        return lambda_15;
    }

    public final Function2 getLambda_2$app_release() {
        return lambda_2;
    }

    public final Function3 getLambda_3$app_release() {
        return lambda_3;
    }

    public final Function2 getLambda_4$app_release() {
        return lambda_4;
    }

    public final Function2 getLambda_5$app_release() {
        return lambda_5;
    }

    public final Function3 getLambda_6$app_release() {
        return lambda_6;
    }

    public final Function2 getLambda_7$app_release() {
        return lambda_7;
    }

    public final Function2 getLambda_8$app_release() {
        return lambda_8;
    }

    public final Function3 getLambda_9$app_release() {
        return lambda_9;
    }
}
