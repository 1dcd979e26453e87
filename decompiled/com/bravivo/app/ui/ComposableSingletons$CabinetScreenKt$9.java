/*
 * Provides one shared OutlinedButton content body that shows "Выйти" ("Exit") with an explicit
 * size and a line limit.
 */
package com.bravivo.app.ui;

import d4.Intrinsics;

import e0.TextKt;

import g0.Composer;
import g0.ComposerImpl;

import i4.Function3;

import j4.Lambda;

import m5.DensityUnits;

import r.ButtonScope;

import w3.Unit;

final class ComposableSingletons$CabinetScreenKt$9 extends Lambda implements Function3 {
    public static final ComposableSingletons$CabinetScreenKt$9 INSTANCE = new ComposableSingletons$CabinetScreenKt$9();

    public ComposableSingletons$CabinetScreenKt$9() {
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
     * The receiver is only null-checked. Example: i = 16 gives 16 & 81 = 16, so G() decides; i = 1
     * gives 1 and always draws.
     */
    public final void invoke(ButtonScope OutlinedButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
        // Skip drawing when the composer reports nothing changed
        if ((i & 81) != 16 || !((ComposerImpl) composer).G()) {
            // The font size slot gets DensityUnits.Q0(12) instead of 0L, and 1 sits in the
            // maxLines slot. The trailing ints 3078, 3072 and 122870 differ from the plain labels'
            // 6, 0 and 131070.
            TextKt.Text("Выйти", null, 0L, DensityUnits.Q0(12), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3078, 3072, 122870);
        } else {
            ((ComposerImpl) composer).U();
        }
    }
}
