/*
 * Draws a send-arrow icon whose vector is built on first use and stored in Intrinsics.d for reuse.
 * Later calls skip the path building and pass the stored vector straight to IconKt.Icon.
 */
package com.bravivo.app.ui;

import c1.ImageVector;
import c1.ImageVectorBuilder;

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

final class ComposableSingletons$ChatScreenKt$2 extends Lambda implements Function2 {
    public static final ComposableSingletons$ChatScreenKt$2 INSTANCE = new ComposableSingletons$ChatScreenKt$2();

    public ComposableSingletons$ChatScreenKt$2() {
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

    public final void invoke(Composer composer, int i) {
        ImageVector imageVector;
        // Unlike the text bodies this one returns early. With i = 2 and G() true it calls U() and
        // stops; with i = 3 it goes on to the icon.
        if ((i & 11) == 2 && ((ComposerImpl) composer).G()) {
            ((ComposerImpl) composer).U();
            return;
        }
        // The send icon is built once and cached in a static field
        imageVector = Intrinsics.d;
        // Only a call that finds the field null builds the path, so edits to the steps below take
        // effect only on a build that has not yet happened.
        if (imageVector == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.Send", true);
            SolidColor fill = new SolidColor(Color.b);
            PathBuilder pathBuilder = new PathBuilder(3);
            // Traced outline: (2.01,21) to (23,12) to (2.01,3) to (2,10), then relative steps of
            // (15,2) to (17,12) and (-15,2) to (2,14), then close back to the start.
            pathBuilder.moveTo(2.01f, 21.0f);
            pathBuilder.lineTo(23.0f, 12.0f);
            pathBuilder.lineTo(2.01f, 3.0f);
            pathBuilder.lineTo(2.0f, 10.0f);
            pathBuilder.lineToRelative(15.0f, 2.0f);
            pathBuilder.lineToRelative(-15.0f, 2.0f);
            pathBuilder.close();
            ImageVectorBuilder.a(builder, (ArrayList) pathBuilder.a, fill);
            imageVector = builder.b();
            // Storing the vector here is what lets later calls skip the build.
            Intrinsics.d = imageVector;
        }
        // null is passed as the content description, and the tint is a fixed Color value rather
        // than a parameter.
        IconKt.Icon(imageVector, null, null, Color.f, composer, 3120, 4);
    }
}
