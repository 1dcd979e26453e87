/*
 * Supplies the app's neon styling for Compose screens: fixed colors, a two-stop gradient brush and
 * a border built once at class load, three composable functions (NeonButton, NeonCard,
 * NeonNoticeBanner) and a text-field color helper. Each composable first folds its parameters into
 * a dirty bitmask of 3-bit slots. When that mask and composer2.G() allow, it only calls U();
 * otherwise it applies defaults and emits its container with a captured content object. Every path
 * that reaches the end stores a restart object in the scope from composer2.x(), which calls the
 * same function again with the saved arguments and defaultMask. The nested classes share no state;
 * each only carries values captured at one call.
 */
package com.bravivo.app.ui;

import a0.e1_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.graphics.a_2;

import b2.k_2;

import e0.b2_2;
import e0.d4_2;
import e0.l3_2;
import e0.m3_2;
import e0.n_2;
import e0.r0_2;
import e0.t0_2;

import g0.d_2;
import g0.m2_2;
import g0.s_2;
import g0.u1_2;
import g0.z1_2;

import j4.j_2;

import k1.l0_2;

import m1.i_2;

import m5.b_2;

import n.k0_2;

import o.y_2;

import r.o0_2;
import r.u0_2;
import r.u_2;
import r.v0_2;
import r.w0_2;

import s0.g_2;
import s0.l_2;
import s0.o_2;

import x.e_2;
import x.f_2;

import x0.c_2;

import y.y0_2;

import y0.m_2;
import y0.q_2;
import y0.x_2;

public final class NeonThemeKt {
    /**
     * Colors are set once at class load and reached only through the getters below. Java runs
     * these initializers in textual order before the static block, which is why NeonGrad and
     * NeonBorder, built from NeonCyan and NeonPink, can be assigned there.
     */
    private static final long BgDark = a_2.b(4278717204L);
    private static final long CardDark = a_2.b(4279046688L);
    private static final long FieldDark = a_2.b(4279310375L);
    private static final long NeonCyan = a_2.b(4278630100L);
    private static final long NeonPink = a_2.b(4292429551L);
    private static final long NeonGreen = a_2.b(4279286145L);
    /**
     * These two have no initializer; the static block at the end of the class assigns them, and as
     * final fields they are never reassigned.
     */
    private static final m_2 NeonGrad;
    private static final y_2 NeonBorder;

    /**
     * Builds dirty from four 3-bit slots: text in bits 1–3, onClick in 4–6, modifier in 7–9 and
     * enabled in 10–12, with bit 0 taken from changed as given. defaultMask bits 1, 2, 4 and 8
     * mark those parameters as omitted, but only modifier (l_2.b) and enabled (true) get a
     * fallback value.
     */
    public static final void NeonButton(String text, i4.a_2 onClick, o_2 modifier, boolean enabled, g0.m_2 composer, int changed, int defaultMask) {
        d4.a_2.l(text, "text");
        d4.a_2.l(onClick, "onClick");
        g0.q_2 composer2 = (g0.q_2) composer;
        composer2.a0(-17619131);
        int dirty;
        // Each slot has three cases. An omitted parameter sets the slot to 6. A slot the caller
        // left at 0 gets 4 if composer2.g(text) returns true, else 2. Any other slot is kept as
        // given. Example: changed = 0, defaultMask = 0 and g false give dirty = 2.
        if ((defaultMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer2.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same three cases apply to the next slots, each shifted left by 3: 48 = 6<<3, 112 =
        // 14<<3 and 32/16 = 4<<3/2<<3, then 384/896/256/128 and 3072/7168/2048/1024.
        if ((defaultMask & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer2.i(onClick) ? 32 : 16;
        }
        // These are kept in locals because the run branch below tests them again to substitute the
        // fallbacks.
        int modifierDefault = defaultMask & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer2.g(modifier) ? 256 : 128;
        }
        int enabledDefault = defaultMask & 8;
        if (enabledDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer2.h(enabled) ? 2048 : 1024;
        }
        // 5851 keeps bit 0 plus bits 1 and 3 of every slot (10 per slot, shifted). 1170 =
        // 2+16+128+1024 means bit 0 is clear and every slot reads 2 there. A default slot of 6
        // also masks to 2, so omitted parameters don't block the skip. A slot of 4 masks to 0 and
        // forces the body to run.
        if ((dirty & 5851) == 1170 && composer2.G()) {
            composer2.U();
        } else {
            // Fallbacks are applied only on the run path, after the skip test. The restart object
            // below captures the substituted values but also the original defaultMask, so a rerun
            // substitutes again.
            if (modifierDefault != 0) {
                modifier = l_2.b;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            o0_2 contentPadding = androidx.compose.foundation.layout.b_2.a(0.0f, 3);
            float cornerRadius = 14;
            e_2 shape = f_2.a(cornerRadius);
            o0_2 defaultPadding = e0.o_2.a;
            long containerColor = q_2.i;
            // This Z call is matched by the t(false) right after colors is built; keep both in
            // place if this block is edited.
            composer2.Z(-339300779);
            long unspecified = q_2.j;
            n_2 buttonColors = e0.o_2.a((r0_2) composer2.m(t0_2.a));
            // containerColor replaces buttonColors.a only when it differs from unspecified
            // (q_2.j). The other three entries compare unspecified with itself, so they always
            // come from buttonColors.
            n_2 colors = new n_2(containerColor == unspecified ? buttonColors.a : containerColor, unspecified != unspecified ? unspecified : buttonColors.b, unspecified != unspecified ? unspecified : buttonColors.c, unspecified == unspecified ? buttonColors.d : unspecified);
            composer2.t(false);
            // cornerRadius feeds both shape above and this wrapper, so both use 14. c_2.d applies
            // 50 to the caller's modifier before a_2.h adds 12 and NeonCyan around it.
            o_2 shadowModifier = androidx.compose.ui.draw.a_2.h(androidx.compose.foundation.layout.c_2.d(modifier, 50), 12, f_2.a(cornerRadius), NeonCyan);
            // NeonButtonContent captures enabled after the fallback, so an omitted enabled selects
            // the gradient brush; the key 1105908053 is fixed for this slot.
            o0.b_2 content = y0_2.Q(composer2, 1105908053, new NeonButtonContent(enabled, text));
            // Shifting by 3 moves onClick's slot (bits 4–6) to bits 1–3 and enabled's slot (bits
            // 10–12) to bits 7–9, where & 14 and & 896 pick them up for the callee's first and
            // third parameters. modifier's slot isn't forwarded, because shadowModifier is a new
            // value. Example: an enabled slot of 4 is 2048 in dirty and 256 after the shift.
            int shifted = dirty >> 3;
            y0_2.a(onClick, shadowModifier, enabled, shape, colors, null, null, contentPadding, null, content, composer2, shifted & 14 | 0x30c00000 | shifted & 896, 352);
        }
        // This is reached on both the skipped and the emitted path. When composer2.x() returns
        // non-null, the restart object is stored in its d field; a null scope stores nothing.
        z1_2 scope = composer2.x();
        if (scope != null) {
            scope.d = new NeonButtonRestart(text, onClick, modifier, enabled, changed, defaultMask);
        }
    }

    // Gradient-filled box with the centered label, drawn inside the button.
    private static final class NeonButtonContent extends j_2 implements i4.f_2 {
        final boolean enabled;
        final String text;

        NeonButtonContent(boolean enabled, String text) {
            // super(3) matches the three-argument invoke, as super(2) and super(0) do for the two-
            // and zero-argument classes in this package.
            super(3);
            this.enabled = enabled;
            this.text = text;
        }

        /**
         * Untyped entry point: casts scope and composer, unboxes changed through Number.intValue,
         * and returns the shared w3.k_2.a after the typed invoke.
         */
        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            invoke((v0_2) scope, (g0.m_2) composer, ((Number) changed).intValue());
            return w3.k_2.a;
        }

        public final void invoke(v0_2 $this$Button, g0.m_2 composer, int changed) {
            d4.a_2.l($this$Button, "$this$Button");
            // 81 keeps bit 0 and the tested bits of changed's second slot, and equality with 16
            // means bit 0 is clear and that slot reads 2. Only then, with G() true, is the whole
            // box skipped. The first slot, for the scope, is never tested.
            if ((changed & 81) == 16) {
                g0.q_2 skipComposer = (g0.q_2) composer;
                if (skipComposer.G()) {
                    skipComposer.U();
                    return;
                }
            }
            FillElement fillMax = androidx.compose.foundation.layout.c_2.b;
            m_2 brush;
            // Disabled buttons get a brush whose two stops are both q_2.c, so the fill is one flat
            // color. It is built by the same k_2.j call as NeonGrad, so both branches yield an
            // m_2.
            if (enabled) {
                brush = NeonThemeKt.getNeonGrad();
            } else {
                q_2[] grayColors = new q_2[2];
                long gray = q_2.c;
                grayColors[0] = new q_2(gray);
                grayColors[1] = new q_2(gray);
                brush = k_2.j(b_2.k1(grayColors));
            }
            // The brush goes on the shared c_2.b FillElement, not on the caller's modifier, which
            // NeonButton already passed to the outer button call.
            o_2 backgroundModifier = androidx.compose.foundation.a_2.c(fillMax, brush);
            g_2 alignment = s0.a_2.k;
            g0.q_2 composer2 = (g0.q_2) composer;
            composer2.Z(733328855);
            l0_2 measurePolicy = r.o_2.c(alignment, false, composer2);
            composer2.Z(-1323940314);
            int compositeKey = composer2.P;
            u1_2 localMap = composer2.p();
            m1.l_2.d.getClass();
            m1.j_2 constructor = m1.k_2.b;
            o0.b_2 skippableUpdate = androidx.compose.ui.layout.a_2.i(backgroundModifier);
            // If composer2.a isn't a d_2, y0_2.f0() is called, and the throw null after it ends
            // the method if that call returns. The steps below therefore only run with a d_2.
            if (!(composer2.a instanceof d_2)) {
                y0_2.f0();
                throw null;
            }
            composer2.c0();
            // composer2.o(constructor) runs when O is set; otherwise o0() is called. Exactly one
            // of them runs before the two v0_2 updates.
            if (composer2.O) {
                composer2.o(constructor);
            } else {
                composer2.o0();
            }
            y0_2.v0(composer2, measurePolicy, m1.k_2.e);
            y0_2.v0(composer2, localMap, m1.k_2.d);
            i_2 setCompositeKey = m1.k_2.f;
            // The key write runs when O is set or d4.a_2.c(composer2.P(), compositeKey) is false;
            // otherwise the stored key is left as it is.
            if (composer2.O || !d4.a_2.c(composer2.P(), compositeKey)) {
                a0.j_2.p(compositeKey, composer2, compositeKey, setCompositeKey);
            }
            // The label must be emitted between this call and the closing a0.j_2.t call, which
            // together bracket the box's children.
            a0.j_2.q(0, skippableUpdate, new m2_2(composer2), composer2, 2058660585);
            // The label always uses q_2.f, whatever enabled is; only the brush behind it changes.
            d4_2.b(text, null, q_2.f, b_2.Q0(15), null, y1.m_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 200064, 0, 131026);
            a0.j_2.t(composer2, false, true, false, false);
        }
    }

    /**
     * Holds the arguments of one NeonButton call, including the raw changed and defaultMask rather
     * than dirty, so invoke can call NeonButton again with the same inputs.
     */
    private static final class NeonButtonRestart extends j_2 implements i4.e_2 {
        final String text;
        final i4.a_2 onClick;
        final o_2 modifier;
        final boolean enabled;
        final int changed;
        final int defaultMask;

        NeonButtonRestart(String text, i4.a_2 onClick, o_2 modifier, boolean enabled, int changed, int defaultMask) {
            super(2);
            this.text = text;
            this.onClick = onClick;
            this.modifier = modifier;
            this.enabled = enabled;
            this.changed = changed;
            this.defaultMask = defaultMask;
        }

        @Override
        public Object invoke(Object composer, Object force) {
            invoke((g0.m_2) composer, ((Number) force).intValue());
            return w3.k_2.a;
        }

        public final void invoke(g0.m_2 composer, int force) {
            // force is ignored. Bit 0 is ORed into the stored changed before s_2.m, so the rerun
            // starts from the caller's flags, not from the dirty value built the first time.
            NeonThemeKt.NeonButton(text, onClick, modifier, enabled, composer, s_2.m(changed | 1), defaultMask);
        }
    }

    /**
     * Two slots: modifier in bits 1–3 and content in bits 4–6. Only defaultMask bit 1 has a
     * fallback (l_2.b); bit 2 only marks content's slot as 6.
     */
    public static final void NeonCard(o_2 modifier, i4.f_2 content, g0.m_2 composer, int changed, int defaultMask) {
        d4.a_2.l(content, "content");
        g0.q_2 composer2 = (g0.q_2) composer;
        composer2.a0(1241607981);
        int modifierDefault = defaultMask & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer2.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer2.i(content) ? 32 : 16;
        }
        // This is the two-slot form of NeonButton's test: 91 = 1+10+80 and 18 = 2+16, so bit 0
        // must be clear and both slots must read 2 in their tested bits.
        if ((dirty & 91) == 18 && composer2.G()) {
            composer2.U();
        } else {
            if (modifierDefault != 0) {
                modifier = l_2.b;
            }
            // The card always gets CardDark, corner 18 and the shared NeonBorder. Only modifier's
            // slot (dirty & 14) is forwarded, since content is passed wrapped in a new
            // NeonCardContent.
            long containerColor = CardDark;
            l3_2.a(modifier, f_2.a(18), containerColor, 0L, 0.0f, 0.0f, NeonBorder, y0_2.Q(composer2, -1345204728, new NeonCardContent(content)), composer2, dirty & 14 | 0xd80180, 56);
        }
        z1_2 scope = composer2.x();
        if (scope != null) {
            scope.d = new NeonCardRestart(modifier, content, changed, defaultMask);
        }
    }

    // Padded column hosting the caller's card content.
    private static final class NeonCardContent extends j_2 implements i4.e_2 {
        final i4.f_2 content;

        NeonCardContent(i4.f_2 content) {
            super(2);
            this.content = content;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((g0.m_2) composer, ((Number) changed).intValue());
            return w3.k_2.a;
        }

        public final void invoke(g0.m_2 composer, int changed) {
            // 11 keeps bit 0 and the first slot's tested bits. Equality with 2, with G() true,
            // skips both the column and the caller's content.
            if ((changed & 11) == 2) {
                g0.q_2 skipComposer = (g0.q_2) composer;
                if (skipComposer.G()) {
                    skipComposer.U();
                    return;
                }
            }
            // Padding 16 goes on a fresh l_2.b, not on NeonCard's modifier; the caller's modifier
            // goes only to l3_2.a.
            o_2 paddedModifier = androidx.compose.foundation.layout.b_2.j(l_2.b, 16);
            g0.q_2 composer2 = (g0.q_2) composer;
            composer2.Z(-483455358);
            l0_2 measurePolicy = r.s_2.a(r.i_2.c, s0.a_2.p, composer2);
            composer2.Z(-1323940314);
            int compositeKey = composer2.P;
            u1_2 localMap = composer2.p();
            m1.l_2.d.getClass();
            m1.j_2 constructor = m1.k_2.b;
            o0.b_2 skippableUpdate = androidx.compose.ui.layout.a_2.i(paddedModifier);
            if (!(composer2.a instanceof d_2)) {
                y0_2.f0();
                throw null;
            }
            composer2.c0();
            if (composer2.O) {
                composer2.o(constructor);
            } else {
                composer2.o0();
            }
            y0_2.v0(composer2, measurePolicy, m1.k_2.e);
            y0_2.v0(composer2, localMap, m1.k_2.d);
            i_2 setCompositeKey = m1.k_2.f;
            if (composer2.O || !d4.a_2.c(composer2.P(), compositeKey)) {
                a0.j_2.p(compositeKey, composer2, compositeKey, setCompositeKey);
            }
            a0.j_2.q(0, skippableUpdate, new m2_2(composer2), composer2, 2058660585);
            // The caller's content is called with the fixed scope u_2.a and changed = 6, so none
            // of NeonCard's own dirty bits reach it.
            content.invoke(u_2.a, composer2, 6);
            // These four t calls end the column opened above; keep their order and arguments after
            // the content call.
            composer2.t(false);
            composer2.t(true);
            composer2.t(false);
            composer2.t(false);
        }
    }

    /**
     * Restart for NeonCard: it saves modifier, content and the caller's raw flags. invoke ignores
     * force and reruns NeonCard with bit 0 of changed set before s_2.m.
     */
    private static final class NeonCardRestart extends j_2 implements i4.e_2 {
        final o_2 modifier;
        final i4.f_2 content;
        final int changed;
        final int defaultMask;

        NeonCardRestart(o_2 modifier, i4.f_2 content, int changed, int defaultMask) {
            super(2);
            this.modifier = modifier;
            this.content = content;
            this.changed = changed;
            this.defaultMask = defaultMask;
        }

        @Override
        public Object invoke(Object composer, Object force) {
            invoke((g0.m_2) composer, ((Number) force).intValue());
            return w3.k_2.a;
        }

        public final void invoke(g0.m_2 composer, int force) {
            NeonThemeKt.NeonCard(modifier, content, composer, s_2.m(changed | 1), defaultMask);
        }
    }

    /**
     * Slots: text in bits 1–3, isError in 4–6 and onDismiss in 7–9. text is not passed to d4.a_2.l
     * here, so a null text reaches the check below. isError falls back to false and onDismiss to
     * NeonNoticeBannerNoOp.INSTANCE.
     */
    public static final void NeonNoticeBanner(String text, boolean isError, i4.a_2 onDismiss, g0.m_2 composer, int changed, int defaultMask) {
        g0.q_2 composer2 = (g0.q_2) composer;
        composer2.a0(-2000446802);
        int dirty;
        if ((defaultMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer2.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int isErrorDefault = defaultMask & 2;
        if (isErrorDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer2.h(isError) ? 32 : 16;
        }
        int onDismissDefault = defaultMask & 4;
        if (onDismissDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer2.i(onDismiss) ? 256 : 128;
        }
        // 731 = 1+10+80+640 and 146 = 2+16+128: this is the three-slot form of the same skip test.
        if ((dirty & 731) == 146 && composer2.G()) {
            composer2.U();
        } else {
            if (isErrorDefault != 0) {
                isError = false;
            }
            if (onDismissDefault != 0) {
                onDismiss = NeonNoticeBannerNoOp.INSTANCE;
            }
            // Nothing is shown for a missing or blank message.
            if (text == null || r4.i_2.J(text)) {
                // This path stores its own restart object, with the same saved arguments, before
                // returning, because the return skips the registration at the end.
                z1_2 scope = composer2.x();
                if (scope != null) {
                    scope.d = new NoticeBannerRestart(text, isError, onDismiss, changed, defaultMask);
                }
                return;
            }
            // isError picks one fixed literal for accent and another for the container; otherwise
            // NeonGreen and a different literal are used. accent then colors the 1.5 border, the
            // first text of the row and the dismiss text.
            long accent = isError ? a_2.b(4294668677L) : NeonGreen;
            long containerColor = a_2.b(isError ? 4282323485L : 4279053866L);
            e_2 shape = f_2.a(14);
            y_2 border = androidx.compose.foundation.a_2.a(1.5f, accent);
            // The banner takes no modifier: its chain starts from c_2.a padded by b_2.l(…, 0.0f,
            // 4, 1). The flags 12582918 are a constant, so none of this call's dirty bits are
            // forwarded.
            l3_2.a(androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.c_2.a, 0.0f, 4, 1), shape, containerColor, 0L, 0.0f, 0.0f, border, y0_2.Q(composer2, -229941687, new NoticeBannerContent(isError, accent, text, onDismiss)), composer2, 12582918, 56);
        }
        z1_2 scope = composer2.x();
        if (scope != null) {
            scope.d = new NoticeBannerRestart(text, isError, onDismiss, changed, defaultMask);
        }
    }

    // Row with the icon, the message and the dismiss button.
    private static final class NoticeBannerContent extends j_2 implements i4.e_2 {
        final boolean isError;
        final long accent;
        final String text;
        final i4.a_2 onDismiss;

        NoticeBannerContent(boolean isError, long accent, String text, i4.a_2 onDismiss) {
            super(2);
            this.isError = isError;
            this.accent = accent;
            this.text = text;
            this.onDismiss = onDismiss;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((g0.m_2) composer, ((Number) changed).intValue());
            return w3.k_2.a;
        }

        public final void invoke(g0.m_2 composer, int changed) {
            // This is the same first-slot test as NeonCardContent: flags masked by 11 equal to 2,
            // with G() true, skip the whole row.
            if ((changed & 11) == 2) {
                g0.q_2 skipComposer = (g0.q_2) composer;
                if (skipComposer.G()) {
                    skipComposer.U();
                    return;
                }
            }
            l_2 baseModifier = l_2.b;
            // Padding of 14 and 12 is applied to l_2.b. The children are spaced by r.f_2(10),
            // which is passed to u0_2.a together with s0.a_2.o.
            o_2 paddedModifier = androidx.compose.foundation.layout.b_2.k(baseModifier, 14, 12);
            s0.f_2 verticalAlignment = s0.a_2.o;
            r.d_2 startArrangement = r.i_2.a;
            r.f_2 spacing = new r.f_2(10);
            g0.q_2 composer2 = (g0.q_2) composer;
            composer2.Z(693286680);
            l0_2 measurePolicy = u0_2.a(spacing, verticalAlignment, composer2);
            composer2.Z(-1323940314);
            int compositeKey = composer2.P;
            u1_2 localMap = composer2.p();
            m1.l_2.d.getClass();
            m1.j_2 constructor = m1.k_2.b;
            o0.b_2 skippableUpdate = androidx.compose.ui.layout.a_2.i(paddedModifier);
            if (!(composer2.a instanceof d_2)) {
                y0_2.f0();
                throw null;
            }
            composer2.c0();
            if (composer2.O) {
                composer2.o(constructor);
            } else {
                composer2.o0();
            }
            y0_2.v0(composer2, measurePolicy, m1.k_2.e);
            y0_2.v0(composer2, localMap, m1.k_2.d);
            i_2 setCompositeKey = m1.k_2.f;
            if (composer2.O || !d4.a_2.c(composer2.P(), compositeKey)) {
                a0.j_2.p(compositeKey, composer2, compositeKey, setCompositeKey);
            }
            a0.j_2.q(0, skippableUpdate, new m2_2(composer2), composer2, 2058660585);
            w0_2 rowScope = w0_2.a;
            d4_2.b("", null, accent, b_2.Q0(18), null, y1.m_2.m, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131026);
            // Only the message gets a modifier built from rowScope through v0_2.a. It is drawn in
            // q_2.f whatever isError is, so only the accent-colored parts change for errors.
            d4_2.b(text, v0_2.a(rowScope, baseModifier), q_2.f, b_2.Q0(13), null, y1.m_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 200064, 0, 131024);
            float zero = 0;
            o0_2 noPadding = new o0_2(zero, zero, zero, zero);
            float buttonSize = 28;
            // The dismiss button is fixed at 28 by 28 with zero padding on every side. It calls
            // onDismiss (the no-op instance when omitted) and shows NeonNoticeBannerActionText
            // built with the same accent.
            y0_2.n(onDismiss, androidx.compose.foundation.layout.c_2.a(baseModifier, buttonSize, buttonSize), false, null, null, null, null, noPadding, null, y0_2.Q(composer2, -227746936, new NeonNoticeBannerActionText(accent)), composer2, 817889328, 380);
            a0.j_2.t(composer2, false, true, false, false);
        }
    }

    /**
     * Restart for NeonNoticeBanner, used both by its early return and at its normal end; it reruns
     * the banner with the saved arguments and bit 0 of changed set before s_2.m.
     */
    private static final class NoticeBannerRestart extends j_2 implements i4.e_2 {
        final String text;
        final boolean isError;
        final i4.a_2 onDismiss;
        final int changed;
        final int defaultMask;

        NoticeBannerRestart(String text, boolean isError, i4.a_2 onDismiss, int changed, int defaultMask) {
            super(2);
            this.text = text;
            this.isError = isError;
            this.onDismiss = onDismiss;
            this.changed = changed;
            this.defaultMask = defaultMask;
        }

        @Override
        public Object invoke(Object composer, Object force) {
            invoke((g0.m_2) composer, ((Number) force).intValue());
            return w3.k_2.a;
        }

        public final void invoke(g0.m_2 composer, int force) {
            NeonThemeKt.NeonNoticeBanner(text, isError, onDismiss, composer, s_2.m(changed | 1), defaultMask);
        }
    }

    /**
     * Each getter returns the value fixed at class load; there are no setters, so every caller
     * sees the same colors.
     */
    public static final long getBgDark() {
        return BgDark;
    }

    public static final long getCardDark() {
        return CardDark;
    }

    public static final long getFieldDark() {
        return FieldDark;
    }

    public static final long getNeonCyan() {
        return NeonCyan;
    }

    public static final long getNeonPink() {
        return NeonPink;
    }

    public static final long getNeonGreen() {
        return NeonGreen;
    }

    /**
     * Returns the one brush built in the static block, the same instance NeonButtonContent uses
     * for enabled buttons.
     */
    public static final m_2 getNeonGrad() {
        return NeonGrad;
    }

    public static final y_2 getNeonBorder() {
        return NeonBorder;
    }

    /**
     * Starts from b2_2.d's defaults and swaps in neon values for seven slots. Both container
     * colors become FieldDark, and cursor, focused indicator and focused label become NeonCyan.
     * The unfocused indicator and unfocused label get fixed literals. Each swap applies only if
     * the value differs from q_2.j. Every other slot compares q_2.j with itself and so always
     * keeps its default.
     */
    public static final m3_2 neonFieldColors(g0.m_2 composer, int changed) {
        g0.q_2 composer2 = (g0.q_2) composer;
        composer2.Z(751895820);
        b2_2 textFieldDefaults = b2_2.a;
        long accentColor = NeonCyan;
        long indicatorColor = a_2.b(4280166715L);
        long fieldColor = FieldDark;
        long labelColor = a_2.b(4287931320L);
        composer2.Z(1767617725);
        long unspecified = q_2.j;
        m3_2 defaults = b2_2.d((r0_2) composer2.m(t0_2.a), composer2);
        long focusedTextColor = unspecified != unspecified ? unspecified : defaults.a;
        long unfocusedTextColor = unspecified != unspecified ? unspecified : defaults.b;
        long disabledTextColor = unspecified != unspecified ? unspecified : defaults.c;
        long errorTextColor = unspecified != unspecified ? unspecified : defaults.d;
        // Mixed forms such as x != u ? x : d and x == u ? d : x give the same result; only the
        // compared value decides whether the default is used.
        long focusedContainerColor = fieldColor != unspecified ? fieldColor : defaults.e;
        long unfocusedContainerColor = fieldColor == unspecified ? defaults.f : fieldColor;
        long disabledContainerColor = unspecified != unspecified ? unspecified : defaults.g;
        long errorContainerColor = unspecified != unspecified ? unspecified : defaults.h;
        long cursorColor = accentColor != unspecified ? accentColor : defaults.i;
        long errorCursorColor = unspecified != unspecified ? unspecified : defaults.j;
        // Selection colors are built from defaults alone, through k0_2 with 16; no neon value
        // feeds them.
        e1_2 selectionColors = (e1_2) new k0_2(16, defaults).invoke();
        long focusedIndicatorColor = accentColor != unspecified ? accentColor : defaults.l;
        long unfocusedIndicatorColor = indicatorColor == unspecified ? defaults.m : indicatorColor;
        long disabledIndicatorColor = unspecified != unspecified ? unspecified : defaults.n;
        long errorIndicatorColor = unspecified != unspecified ? unspecified : defaults.o;
        long focusedLeadingIconColor = unspecified != unspecified ? unspecified : defaults.p;
        long unfocusedLeadingIconColor = unspecified != unspecified ? unspecified : defaults.q;
        long disabledLeadingIconColor = unspecified != unspecified ? unspecified : defaults.r;
        long errorLeadingIconColor = unspecified != unspecified ? unspecified : defaults.s;
        long focusedTrailingIconColor = unspecified != unspecified ? unspecified : defaults.t;
        long unfocusedTrailingIconColor = unspecified != unspecified ? unspecified : defaults.u;
        long disabledTrailingIconColor = unspecified != unspecified ? unspecified : defaults.v;
        long errorTrailingIconColor = unspecified != unspecified ? unspecified : defaults.w;
        long focusedLabelColor = accentColor == unspecified ? defaults.x : accentColor;
        long unfocusedLabelColor = labelColor == unspecified ? defaults.y : labelColor;
        long disabledLabelColor = unspecified != unspecified ? unspecified : defaults.z;
        long errorLabelColor = unspecified != unspecified ? unspecified : defaults.A;
        long focusedPlaceholderColor = unspecified != unspecified ? unspecified : defaults.B;
        long unfocusedPlaceholderColor = unspecified != unspecified ? unspecified : defaults.C;
        long disabledPlaceholderColor = unspecified != unspecified ? unspecified : defaults.D;
        long errorPlaceholderColor = unspecified != unspecified ? unspecified : defaults.E;
        long focusedSupportingTextColor = unspecified != unspecified ? unspecified : defaults.F;
        long unfocusedSupportingTextColor = unspecified != unspecified ? unspecified : defaults.G;
        long disabledSupportingTextColor = unspecified != unspecified ? unspecified : defaults.H;
        long errorSupportingTextColor = unspecified != unspecified ? unspecified : defaults.I;
        long focusedPrefixColor = unspecified != unspecified ? unspecified : defaults.J;
        long unfocusedPrefixColor = unspecified != unspecified ? unspecified : defaults.K;
        long disabledPrefixColor = unspecified != unspecified ? unspecified : defaults.L;
        long errorPrefixColor = unspecified != unspecified ? unspecified : defaults.M;
        long focusedSuffixColor = unspecified != unspecified ? unspecified : defaults.N;
        long unfocusedSuffixColor = unspecified != unspecified ? unspecified : defaults.O;
        long disabledSuffixColor = unspecified != unspecified ? unspecified : defaults.P;
        // This is written in the inverted form but, like the other suffix slots, always takes
        // defaults.Q.
        long errorSuffixColor = unspecified == unspecified ? defaults.Q : unspecified;
        // The argument order must match m3_2's constructor: 43 values, 42 of them colors, with the
        // selection colors in 11th place.
        m3_2 colors = new m3_2(focusedTextColor, unfocusedTextColor, disabledTextColor, errorTextColor, focusedContainerColor, unfocusedContainerColor, disabledContainerColor, errorContainerColor, cursorColor, errorCursorColor, selectionColors, focusedIndicatorColor, unfocusedIndicatorColor, disabledIndicatorColor, errorIndicatorColor, focusedLeadingIconColor, unfocusedLeadingIconColor, disabledLeadingIconColor, errorLeadingIconColor, focusedTrailingIconColor, unfocusedTrailingIconColor, disabledTrailingIconColor, errorTrailingIconColor, focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor, focusedPlaceholderColor, unfocusedPlaceholderColor, disabledPlaceholderColor, errorPlaceholderColor, focusedSupportingTextColor, unfocusedSupportingTextColor, disabledSupportingTextColor, errorSupportingTextColor, focusedPrefixColor, unfocusedPrefixColor, disabledPrefixColor, errorPrefixColor, focusedSuffixColor, unfocusedSuffixColor, disabledSuffixColor, errorSuffixColor);
        // These two t(false) calls match the two Z calls at the start; an early return added
        // between them would leave that pairing unbalanced.
        composer2.t(false);
        composer2.t(false);
        return colors;
    }

    static {
        // This runs after the field initializers, so NeonCyan and NeonPink already hold their
        // values. NeonGrad joins both at full strength. NeonBorder uses both after q_2.b with
        // 0.65, a width of 1, and c_2.b, c_2.c and 0 as the other x_2 arguments.
        q_2[] gradColors = new q_2[2];
        gradColors[0] = new q_2(NeonCyan);
        gradColors[1] = new q_2(NeonPink);
        NeonGrad = k_2.j(b_2.k1(gradColors));
        q_2[] borderColors = new q_2[2];
        borderColors[0] = new q_2(q_2.b(NeonCyan, 0.65f));
        borderColors[1] = new q_2(q_2.b(NeonPink, 0.65f));
        NeonBorder = new y_2(1, new x_2(b_2.k1(borderColors), c_2.b, c_2.c, 0));
    }
}
