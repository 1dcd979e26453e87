/*
 * Shared, stateless content lambda that draws the text "Удалить чат?" and is held as lambda_3 in
 * ComposableSingletons$DialogsScreenKt. The Object bridge casts the composer and unboxes the
 * change mask before calling the typed invoke.
 */
package com.bravivo.app.ui;

import e0.TextKt;

import g0.Composer;
import g0.ComposerImpl;

import i4.Function2;

import j4.Lambda;

import w3.Unit;

final class ComposableSingletons$DialogsScreenKt$3 extends Lambda implements Function2 {
    public static final ComposableSingletons$DialogsScreenKt$3 INSTANCE;

    static {
        ComposableSingletons$DialogsScreenKt$3 composableSingletons$DialogsScreenKt$3 = new ComposableSingletons$DialogsScreenKt$3();
        INSTANCE = composableSingletons$DialogsScreenKt$3;
    }

    public ComposableSingletons$DialogsScreenKt$3() {
        super(2);
    }

    @Override // i4.Function2
    public /* bridge */ /* synthetic */ Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Here the mask is 11 and the target is 2. $changed = 2 gives 2 & 11 = 2 and skips when
        // the composer is skipping, while $changed = 3 gives 3 and draws the text.
        if (($changed & 11) == 2 && ((ComposerImpl) $composer).getSkipping()) {
            ((ComposerImpl) $composer).skipToGroupEnd();
        } else {
            TextKt.Text("Удалить чат?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
        }
    }
}
