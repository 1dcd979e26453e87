/*
 * Label lambda that draws "Телефон" at 12 sp with the same arguments as the WhatsApp and Telegram
 * labels. The Object bridge casts the composer and unboxes the boxed mask.
 */
package com.bravivo.app.ui;

import e0.TextKt;

import g0.Composer;
import g0.ComposerImpl;

import i4.Function2;

import j4.Lambda;

import m5.TextUnitKt;

import w3.Unit;

final class ComposableSingletons$EditAdScreenKt$11 extends Lambda implements Function2 {
    public static final ComposableSingletons$EditAdScreenKt$11 INSTANCE;

    static {
        ComposableSingletons$EditAdScreenKt$11 composableSingletons$EditAdScreenKt$11 = new ComposableSingletons$EditAdScreenKt$11();
        INSTANCE = composableSingletons$EditAdScreenKt$11;
    }

    public ComposableSingletons$EditAdScreenKt$11() {
        super(2);
    }

    @Override // i4.Function2
    public /* bridge */ /* synthetic */ Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // For $changed = 10, 10 & 11 = 10, not 2, so the text is drawn even when the composer is
        // skipping.
        if (($changed & 11) == 2 && ((ComposerImpl) $composer).getSkipping()) {
            ((ComposerImpl) $composer).skipToGroupEnd();
        } else {
            TextKt.Text("Телефон", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, $composer, 3078, 3456, 118774);
        }
    }
}
