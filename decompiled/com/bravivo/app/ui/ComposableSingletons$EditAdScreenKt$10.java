/*
 * Label lambda that draws "WhatsApp" at a 12 sp font size, built with TextUnitKt.getSp(12). It
 * holds no state, and the Object bridge unboxes the change mask before the typed invoke.
 */
package com.bravivo.app.ui;

import e0.TextKt;

import g0.Composer;
import g0.ComposerImpl;

import i4.Function2;

import j4.Lambda;

import m5.TextUnitKt;

import w3.Unit;

final class ComposableSingletons$EditAdScreenKt$10 extends Lambda implements Function2 {
    public static final ComposableSingletons$EditAdScreenKt$10 INSTANCE;

    static {
        ComposableSingletons$EditAdScreenKt$10 composableSingletons$EditAdScreenKt$10 = new ComposableSingletons$EditAdScreenKt$10();
        INSTANCE = composableSingletons$EditAdScreenKt$10;
    }

    public ComposableSingletons$EditAdScreenKt$10() {
        super(2);
    }

    @Override // i4.Function2
    public /* bridge */ /* synthetic */ Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 11) == 2 && ((ComposerImpl) $composer).getSkipping()) {
            ((ComposerImpl) $composer).skipToGroupEnd();
        } else {
            // Uses the same argument list as the Telegram and "Телефон" labels, differing only in
            // the text, so the three render with one style; a change to one call needs matching in
            // the others to keep them alike.
            TextKt.Text("WhatsApp", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, $composer, 3078, 3456, 118774);
        }
    }
}
