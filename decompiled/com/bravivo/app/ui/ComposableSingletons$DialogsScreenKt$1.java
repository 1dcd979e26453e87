/*
 * Provides one shared TextButton content body that shows "Удалить" ("Delete") in a color built
 * from a literal long through ColorKt.Color.
 */
package com.bravivo.app.ui;

import androidx.compose.ui.graphics.ColorKt;

import d4.Intrinsics;

import e0.TextKt;

import g0.Composer;
import g0.ComposerImpl;

import i4.Function3;

import j4.Lambda;

import r.ButtonScope;

import w3.Unit;

final class ComposableSingletons$DialogsScreenKt$1 extends Lambda implements Function3 {
    public static final ComposableSingletons$DialogsScreenKt$1 INSTANCE = new ComposableSingletons$DialogsScreenKt$1();

    public ComposableSingletons$DialogsScreenKt$1() {
        super(3);
    }

    /**
     * Casts to ButtonScope and Composer and unboxes the int via Number, so wrong types or a null
     * third argument throw; the result is always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ButtonScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The receiver is only null-checked. Example: i = 16 gives 16 & 81 = 16, so G() decides; i =
     * 81 gives 81 and always draws.
     */
    public final void invoke(ButtonScope TextButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Skip drawing when the composer reports nothing changed
        if ((i & 81) != 16 || !((ComposerImpl) composer).G()) {
            // Color is the only explicit style argument, so the trailing ints 390, 0 and 131066
            // differ from the plain labels' 6, 0 and 131070.
            TextKt.Text("Удалить", null, ColorKt.Color(4294668677L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
        } else {
            ((ComposerImpl) composer).U();
        }
    }
}
