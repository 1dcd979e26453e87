/*
 * Label lambda that draws "RUB" with zero and null values for all other Text arguments. It keeps
 * no state, and the Object bridge unboxes the mask and returns Unit.
 */
package com.bravivo.app.ui;

import e0.TextKt;

import g0.Composer;
import g0.ComposerImpl;

import i4.Function2;

import j4.Lambda;

import w3.Unit;

final class ComposableSingletons$EditAdScreenKt$5 extends Lambda implements Function2 {
    public static final ComposableSingletons$EditAdScreenKt$5 INSTANCE;

    static {
        ComposableSingletons$EditAdScreenKt$5 composableSingletons$EditAdScreenKt$5 = new ComposableSingletons$EditAdScreenKt$5();
        INSTANCE = composableSingletons$EditAdScreenKt$5;
    }

    public ComposableSingletons$EditAdScreenKt$5() {
        super(2);
    }

    @Override // i4.Function2
    public /* bridge */ /* synthetic */ Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // $changed = 14 gives 14 & 11 = 10, so the skip is not taken and the label is drawn.
        if (($changed & 11) == 2 && ((ComposerImpl) $composer).getSkipping()) {
            ((ComposerImpl) $composer).skipToGroupEnd();
        } else {
            TextKt.Text("RUB", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
        }
    }
}
