/*
 * Provides one shared Button content body that shows "Отправить на проверку" ("Send for review")
 * with default styling.
 */
package com.bravivo.app.ui;

import d4.Intrinsics;

import e0.TextKt;

import g0.Composer;
import g0.ComposerImpl;

import i4.Function3;

import j4.Lambda;

import r.ButtonScope;

import w3.Unit;

final class ComposableSingletons$CabinetScreenKt$3 extends Lambda implements Function3 {
    public static final ComposableSingletons$CabinetScreenKt$3 INSTANCE = new ComposableSingletons$CabinetScreenKt$3();

    public ComposableSingletons$CabinetScreenKt$3() {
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
     * The ButtonScope receiver is only null-checked. Example: i = 16 gives 16 & 81 = 16, so G()
     * decides; i = 17 gives 17, so the label is always drawn.
     */
    public final void invoke(ButtonScope Button, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Skip drawing when the composer reports nothing changed
        if ((i & 81) != 16 || !((ComposerImpl) composer).G()) {
            TextKt.Text("Отправить на проверку", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            ((ComposerImpl) composer).U();
        }
    }
}
