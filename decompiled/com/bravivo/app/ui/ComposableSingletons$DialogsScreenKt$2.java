/*
 * Stateless button-content lambda that draws the text "Отмена".
 * ComposableSingletons$DialogsScreenKt wraps it as lambda_2. The generic three-argument invoke
 * casts the ButtonScope receiver and the composer, unboxes the change mask and returns Unit after
 * the typed invoke runs.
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

final class ComposableSingletons$DialogsScreenKt$2 extends Lambda implements Function3 {
    public static final ComposableSingletons$DialogsScreenKt$2 INSTANCE;

    static {
        ComposableSingletons$DialogsScreenKt$2 composableSingletons$DialogsScreenKt$2 = new ComposableSingletons$DialogsScreenKt$2();
        INSTANCE = composableSingletons$DialogsScreenKt$2;
    }

    public ComposableSingletons$DialogsScreenKt$2() {
        super(3);
    }

    @Override // i4.Function3
    public /* bridge */ /* synthetic */ Object invoke(Object p0, Object p1, Object p2) {
        invoke((ButtonScope) p0, (Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ButtonScope $this$TextButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // The body is skipped only when the masked flags equal 16 and the composer reports
        // skipping. For example, $changed = 16 gives 16 & 81 = 16 and may skip, while $changed =
        // 17 gives 17 and always draws.
        if ((($changed & 81) == 16) && ((ComposerImpl) $composer).getSkipping()) {
            ((ComposerImpl) $composer).skipToGroupEnd();
        } else {
            TextKt.Text("Отмена", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
        }
    }
}
