/*
 * Content lambda for a Button that draws the label "Камера". The three-argument bridge casts the
 * ButtonScope receiver, the composer and the boxed mask, and the typed invoke null-checks the
 * receiver before any drawing.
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

final class ComposableSingletons$EditAdScreenKt$2 extends Lambda implements Function3 {
    public static final ComposableSingletons$EditAdScreenKt$2 INSTANCE;

    static {
        ComposableSingletons$EditAdScreenKt$2 composableSingletons$EditAdScreenKt$2 = new ComposableSingletons$EditAdScreenKt$2();
        INSTANCE = composableSingletons$EditAdScreenKt$2;
    }

    public ComposableSingletons$EditAdScreenKt$2() {
        super(3);
    }

    @Override // i4.Function3
    public /* bridge */ /* synthetic */ Object invoke(Object p0, Object p1, Object p2) {
        invoke((ButtonScope) p0, (Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ButtonScope $this$Button, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // The skip mask here is 81 with a target of 16. $changed = 80 gives 80 & 81 = 80 and
        // draws, while $changed = 16 gives 16 and skips when the composer allows it.
        if ((($changed & 81) == 16) && ((ComposerImpl) $composer).getSkipping()) {
            ((ComposerImpl) $composer).skipToGroupEnd();
        } else {
            TextKt.Text("Камера", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
        }
    }
}
