/*
 * Provides one shared composable body that shows " Заявка принята!" ("Request accepted!") in
 * NeonThemeKt's neon green with an explicit font weight.
 */
package com.bravivo.app.ui;

import e0.TextKt;

import g0.Composer;
import g0.ComposerImpl;

import i4.Function2;

import j4.Lambda;

import w3.Unit;

import y1.FontWeight;

final class ComposableSingletons$CabinetScreenKt$2 extends Lambda implements Function2 {
    public static final ComposableSingletons$CabinetScreenKt$2 INSTANCE = new ComposableSingletons$CabinetScreenKt$2();

    public ComposableSingletons$CabinetScreenKt$2() {
        super(2);
    }

    /**
     * Casts to Composer and unboxes the int via Number; wrong types or a null second argument
     * throw, and the result is always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip drawing when the composer reports nothing changed
        if ((i & 11) != 2 || !((ComposerImpl) composer).G()) {
            // The leading space is part of the literal. Because color and weight are passed, the
            // trailing ints are 196998, 0 and 131034 rather than the plain labels' 6, 0 and
            // 131070.
            TextKt.Text(" Заявка принята!", null, NeonThemeKt.getNeonGreen(), 0L, null, FontWeight.m, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
        } else {
            ((ComposerImpl) composer).U();
        }
    }
}
