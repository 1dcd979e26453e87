/*
 * Icon lambda, stored as lambda_5, that draws a filled delete glyph with the content description
 * "Удалить чат". On the first rendering call the ImageVector is built from path commands and
 * cached in the static field Intrinsics.delete. Later recompositions, and any other code reading
 * that field, reuse the same vector. The early return on the skip path means the cache is touched
 * only when the body actually renders.
 */
package com.bravivo.app.ui;

import c1.HorizontalTo;
import c1.ImageVector;
import c1.ImageVectorBuilder;
import c1.VectorDefaults;
import c1.VerticalTo;

import d4.Intrinsics;

import e0.IconKt;

import f.PathBuilder;

import g0.Composer;
import g0.ComposerImpl;

import i4.Function2;

import j4.Lambda;

import java.util.ArrayList;

import w3.Unit;

import y0.Color;
import y0.SolidColor;

final class ComposableSingletons$DialogsScreenKt$5 extends Lambda implements Function2 {
    public static final ComposableSingletons$DialogsScreenKt$5 INSTANCE;

    static {
        ComposableSingletons$DialogsScreenKt$5 composableSingletons$DialogsScreenKt$5 = new ComposableSingletons$DialogsScreenKt$5();
        INSTANCE = composableSingletons$DialogsScreenKt$5;
    }

    public ComposableSingletons$DialogsScreenKt$5() {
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
            return;
        }
        // Builds the Filled.Delete icon on first use and caches it
        ImageVector imageVector = Intrinsics.delete;
        // A null field means no earlier call has built the vector yet; once it is set, the builder
        // block is bypassed.
        if (imageVector == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Delete", false);
            int defaultFillType = VectorDefaults.DefaultFillType;
            SolidColor fill = new SolidColor(Color.Black);
            // The first subpath runs from (6, 19): it curves to (8, 21), goes across to (16, 21),
            // curves to (18, 19), then goes up to y 7, across to x 6 and down 12 back to the
            // start. The second subpath runs from (19, 4) through (14.5, 3) and (9.5, 3) to (5,
            // 4), then down to (5, 6), across to (19, 6) and back up to y 4.
            PathBuilder pathBuilder = new PathBuilder(3);
            pathBuilder.moveTo(6.0F, 19.0F);
            pathBuilder.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            pathBuilder.horizontalLineToRelative(8.0F);
            pathBuilder.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            ((ArrayList) pathBuilder.nodes).add(new VerticalTo(7.0F));
            ((ArrayList) pathBuilder.nodes).add(new HorizontalTo(6.0F));
            pathBuilder.verticalLineToRelative(12.0F);
            pathBuilder.close();
            pathBuilder.moveTo(19.0F, 4.0F);
            pathBuilder.horizontalLineToRelative(-3.5F);
            pathBuilder.lineToRelative(-1.0F, -1.0F);
            pathBuilder.horizontalLineToRelative(-5.0F);
            pathBuilder.lineToRelative(-1.0F, 1.0F);
            ((ArrayList) pathBuilder.nodes).add(new HorizontalTo(5.0F));
            pathBuilder.verticalLineToRelative(2.0F);
            pathBuilder.horizontalLineToRelative(14.0F);
            ((ArrayList) pathBuilder.nodes).add(new VerticalTo(4.0F));
            pathBuilder.close();
            ImageVectorBuilder.addPath(builder, (ArrayList) pathBuilder.nodes, fill);
            imageVector = builder.build();
            Intrinsics.delete = imageVector;
        }
        IconKt.Icon(imageVector, "Удалить чат", null, androidx.compose.ui.graphics.ColorKt.Color(4294668677L), $composer, 3120, 4);
    }
}
