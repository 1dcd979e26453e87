/*
 * Provides one shared composable body that shows "Сообщение..." ("Message...") as default-styled
 * text.
 */
package com.bravivo.app.ui;

import e0.TextKt;

import g0.Composer;
import g0.ComposerImpl;

import i4.Function2;

import j4.Lambda;

import w3.Unit;

final class ComposableSingletons$ChatScreenKt$1 extends Lambda implements Function2 {
    public static final ComposableSingletons$ChatScreenKt$1 INSTANCE = new ComposableSingletons$ChatScreenKt$1();

    public ComposableSingletons$ChatScreenKt$1() {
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

    /**
     * Example: i = 10 gives 10 & 11 = 10, not 2, so the text is drawn whatever G() returns.
     */
    public final void invoke(Composer composer, int i) {
        // Skip drawing when the composer reports nothing changed
        if ((i & 11) != 2 || !((ComposerImpl) composer).G()) {
            TextKt.Text("Сообщение...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            ((ComposerImpl) composer).U();
        }
    }
}
