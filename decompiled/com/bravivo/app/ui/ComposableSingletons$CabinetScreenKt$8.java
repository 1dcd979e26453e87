/*
 * Provides one shared composable body that shows "Сохраните ключ восстановления!" ("Save the
 * recovery key!") in a fixed color with an explicit font weight.
 */
package com.bravivo.app.ui;

import androidx.compose.ui.graphics.ColorKt;

import e0.TextKt;

import g0.Composer;
import g0.ComposerImpl;

import i4.Function2;

import j4.Lambda;

import w3.Unit;

import y1.FontWeight;

final class ComposableSingletons$CabinetScreenKt$8 extends Lambda implements Function2 {
    public static final ComposableSingletons$CabinetScreenKt$8 INSTANCE = new ComposableSingletons$CabinetScreenKt$8();

    public ComposableSingletons$CabinetScreenKt$8() {
        super(2);
    }

    /**
     * Casts to Composer and unboxes the int via Number, so a wrong type or a null second argument
     * throws; the result is always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip drawing when the composer reports nothing changed
        if ((i & 11) != 2 || !((ComposerImpl) composer).G()) {
            // The color comes from ColorKt.Color on a literal long rather than a theme value, so
            // theme changes do not reach it. The trailing ints match those of the weighted
            // neon-green label.
            TextKt.Text("Сохраните ключ восстановления!", null, ColorKt.Color(4294688548L), 0L, null, FontWeight.m, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
        } else {
            ((ComposerImpl) composer).U();
        }
    }
}
