/*
 * Button-content lambda, stored as lambda_4, that draws the label "+ Поддержка" in the NeonThemeKt
 * neon cyan color. The ButtonScope receiver is null-checked first, so a null receiver fails with
 * the Kotlin intrinsic exception before anything is drawn.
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

final class ComposableSingletons$DialogsScreenKt$4 extends Lambda implements Function3 {
    public static final ComposableSingletons$DialogsScreenKt$4 INSTANCE;

    static {
        ComposableSingletons$DialogsScreenKt$4 composableSingletons$DialogsScreenKt$4 = new ComposableSingletons$DialogsScreenKt$4();
        INSTANCE = composableSingletons$DialogsScreenKt$4;
    }

    public ComposableSingletons$DialogsScreenKt$4() {
        super(3);
    }

    @Override // i4.Function3
    public /* bridge */ /* synthetic */ Object invoke(Object p0, Object p1, Object p2) {
        invoke((ButtonScope) p0, (Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ButtonScope $this$TextButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        if ((($changed & 81) == 16) && ((ComposerImpl) $composer).getSkipping()) {
            ((ComposerImpl) $composer).skipToGroupEnd();
        } else {
            // Passes NeonThemeKt.getNeonCyan() as the third argument where the other dialog labels
            // shown pass 0L.
            TextKt.Text("+ Поддержка", null, NeonThemeKt.getNeonCyan(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
        }
    }
}
