/*
 * Draws one feed card for a single ad: an outer column holds an image box and then a text block.
 * The untyped three-argument invoke casts its arguments and passes them to the typed invoke. The
 * typed invoke either emits the whole card or, when its flag check gives zero and m.G() returns
 * true, only calls m.U(). The image box layers the thumbnail, an optional sticker or VIP badge,
 * and a favourite button whose click handler is FeedFavoriteClick, built from the same scope, api
 * and state holders this class receives. The text block shows the ad's title, price and city.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.layout.c_2

import com.bravivo.app.network.AdDto
import com.bravivo.app.network.ApiClient

import d4.a_2

import e0.d4_2
import e0.e4_2
import e0.f4_2
import e0.g1_2

import g0.d_2
import g0.h1_2
import g0.m2_2
import g0.m_2
import g0.q_2

import i4.f_2

import j4.j_2

import r.i_2
import r.o_2
import r.s_2
import r.t_2

import s0.l_2

import s4.y_2

import y.y0_2

/**
 * isFav is a val, so the heart icon and its tint stay fixed for the life of this instance. They
 * only change when a new instance is built with a different value. favIds, favOnly and items are
 * never read while drawing; they are only passed on to FeedFavoriteClick.
 */
internal class FeedCardContent(
    private val ad: AdDto,
    private val scope: y_2,
    private val api: ApiClient,
    private val favIds: h1_2,
    private val favOnly: h1_2,
    private val items: h1_2,
    private val isFav: Boolean,
) : j_2(3), f_2 {
    /**
     * Casts p1 to t_2, p2 to m_2 and p3 to Number before forwarding; any other argument types
     * throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        invoke(p1 as t_2, p2 as m_2, (p3 as Number).toInt())
    }

fun invoke(thisItem: t_2, m: m_2, i: Int) {
        // Kotlin's infix and and xor have equal precedence and group left to right, so this is (i
        // and 0x51) xor 16. For i = 0 it gives 16, which is non-zero, so the card is drawn without
        // calling G(). For i = 16 it gives 0, and the card is then drawn only if G() returns
        // false.
        if ((i and 0x51 xor 16) != 0 || !(m as q_2).G()) {
            val composer = m as q_2
            // Outer column: image box on top, text block below
            composer.Z(-483455358)
            val modifier = l_2.b
            val verticalArrangement = i_2.c
            val horizontalAlignment = s0.a_2.p
            val columnPolicy = s_2.a(verticalArrangement, horizontalAlignment, composer)
            // The steps from here through the q call are repeated for all four containers: outer
            // column, image box, favourite box and text column. Only the policy and modifier
            // differ, and the later blocks reuse nodeFactory, the three setters and hasApplier
            // from this one.
            composer.Z(-1323940314)
            val columnKey = composer.P
            val columnLocals = composer.p()
            val nodeFactory = m1.k_2.b
            val columnContent = androidx.compose.ui.layout.a_2.i(modifier)
            // hasApplier is computed once and reused by every later container; when composer.a is
            // not a d_2, each container calls y0_2.f0() first.
            val hasApplier = composer.a is d_2
            if (!hasApplier) {
                y0_2.f0()
            }
            composer.c0()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = m1.k_2.e
            y0_2.v0(composer, columnPolicy, setMeasurePolicy)
            val setLocals = m1.k_2.d
            y0_2.v0(composer, columnLocals, setLocals)
            val setCompoundKey = m1.k_2.f
            // The key update runs when O is true or when P() no longer equals columnKey, which was
            // read before this container started; otherwise it is skipped.
            if (composer.O || composer.P() != columnKey) {
                a0.j_2.p(columnKey, composer, columnKey, setCompoundKey)
            }
            a0.j_2.q(0, columnContent, m2_2(composer), composer, 2058660585)

            // Image box with the badge and the favourite button
            composer.Z(733328855)
            val imageAlignment = s0.a_2.h
            val imageBoxPolicy = o_2.c(imageAlignment, false, composer)
            composer.Z(-1323940314)
            val imageBoxKey = composer.P
            val imageBoxLocals = composer.p()
            val imageBoxContent = androidx.compose.ui.layout.a_2.i(modifier)
            if (!hasApplier) {
                y0_2.f0()
            }
            composer.c0()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.o0()
            }
            y0_2.v0(composer, imageBoxPolicy, setMeasurePolicy)
            y0_2.v0(composer, imageBoxLocals, setLocals)
            if (composer.O || composer.P() != imageBoxKey) {
                a0.j_2.p(imageBoxKey, composer, imageBoxKey, setCompoundKey)
            }
            a0.j_2.q(0, imageBoxContent, m2_2(composer), composer, 2058660585)
            // boxScope.a places each badge against imageAlignment and the favourite button against
            // s0.a_2.i inside the image box.
            val boxScope = androidx.compose.foundation.layout.a_2.a
            // The URL is whatever r4.i_2.d0('/') returns, then a slash, then ad.thumb as given; a
            // thumb of "a.jpg" is appended unchanged after that slash.
            val imageUrl = "${r4.i_2.d0('/')}/${ad.thumb}"
            val contentScale = k1.k_2.a
            val imageModifier = c_2.d(c_2.a, 135f)
            val corner = 14f
            // ad.title goes in as the second argument next to the URL, and the same corner value
            // is passed twice to x.f_2.b, so changing the radius means changing corner alone.
            p2.a_2.b(
                imageUrl,
                ad.title,
                androidx.compose.ui.draw.a_2.b(imageModifier, x.f_2.b(corner, corner, 0f, 12)),
                contentScale,
                composer,
                1572864,
                4024
            )
            // The sticker takes precedence: an ad with a non-empty sticker and isVip set shows
            // only the sticker. Each of the three paths calls composer.Z with its own key,
            // followed by exactly one composer.t(false), so a new path needs both a new key and a
            // closing call.
            if (ad.sticker.isNotEmpty()) {
                composer.Z(1528932494)
                val badgePadding = 6f
                d4_2.b(
                    ad.sticker,
                    androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.a_2.d(
                            androidx.compose.foundation.layout.b_2.j(boxScope.a(imageAlignment), badgePadding),
                            NeonPink,
                            x.f_2.a(badgePadding)
                        ),
                        badgePadding,
                        2f
                    ),
                    y0.q_2.f, m5.b_2.Q0(10), null, y1.m_2.m, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 200064, 0, 131024
                )
                composer.t(false)
            } else {
                if (ad.isVip) {
                    composer.Z(1529216330)
                    val badgePadding = 6f
                    // Same layout as the sticker badge, but with the fixed text "VIP", its own
                    // background colour and y0.q_2.b in place of y0.q_2.f.
                    d4_2.b(
                        "VIP",
                        androidx.compose.foundation.layout.b_2.k(
                            androidx.compose.foundation.a_2.d(
                                androidx.compose.foundation.layout.b_2.j(boxScope.a(imageAlignment), badgePadding),
                                androidx.compose.ui.graphics.a_2.b(4294286859L),
                                x.f_2.a(badgePadding)
                            ),
                            badgePadding,
                            2f
                        ),
                        y0.q_2.b, m5.b_2.Q0(10), null, y1.m_2.m, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 200070, 0, 131024
                    )
                } else {
                    // With neither sticker nor VIP, a group is still opened under its own key so
                    // that the t(false) below has a match; nothing is drawn.
                    composer.Z(1529448892)
                }
                composer.t(false)
            }

            // Favourite toggle button
            val favoriteModifier = androidx.compose.foundation.a_2.h(
                androidx.compose.foundation.a_2.d(
                    c_2.h(androidx.compose.foundation.layout.b_2.j(boxScope.a(s0.a_2.i), 6f), 30f),
                    androidx.compose.ui.graphics.a_2.b(2852653844L),
                    x.f_2.a
                ),
                false,
                FeedFavoriteClick(scope, api, ad, favIds, favOnly, items),
                7
            )
            // favoriteModifier is built on the image box's alignment scope with the values 6f and
            // 30f and a background. It also passes FeedFavoriteClick, carrying this card's scope,
            // api, ad and state holders, to androidx.compose.foundation.a_2.h. The icon box below
            // uses that modifier.
            val iconAlignment = s0.a_2.k
            composer.Z(733328855)
            val favoritePolicy = o_2.c(iconAlignment, false, composer)
            composer.Z(-1323940314)
            val favoriteKey = composer.P
            val favoriteLocals = composer.p()
            val favoriteContent = androidx.compose.ui.layout.a_2.i(favoriteModifier)
            if (!hasApplier) {
                y0_2.f0()
            }
            composer.c0()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.o0()
            }
            y0_2.v0(composer, favoritePolicy, setMeasurePolicy)
            y0_2.v0(composer, favoriteLocals, setLocals)
            if (composer.O || composer.P() != favoriteKey) {
                a0.j_2.p(favoriteKey, composer, favoriteKey, setCompoundKey)
            }
            a0.j_2.q(0, favoriteContent, m2_2(composer), composer, 2058660585)
            // isFav true selects a_2.I() with the fixed colour; false selects a_2.J() with
            // y0.q_2.f. Both choices come from the constructor value rather than favIds.
            val icon = if (isFav) a_2.I() else a_2.J()
            val tint = if (isFav) androidx.compose.ui.graphics.a_2.b(4293870660L) else y0.q_2.f
            g1_2.b(icon, null, c_2.h(modifier, 18f), tint, composer, 432, 0)
            // One closing call each for the favourite box and the image box, innermost first; the
            // text column opens only after both, so it is not nested inside the image box.
            a0.j_2.t(composer, false, true, false, false)
            a0.j_2.t(composer, false, true, false, false)

            // Text block: title, price and city
            val textModifier = androidx.compose.foundation.layout.b_2.j(modifier, 10f)
            // The text column reuses the outer column's arrangement and alignment; only
            // textModifier, built with 10f, differs.
            composer.Z(-483455358)
            val textPolicy = s_2.a(verticalArrangement, horizontalAlignment, composer)
            composer.Z(-1323940314)
            val textKey = composer.P
            val textLocals = composer.p()
            val textContent = androidx.compose.ui.layout.a_2.i(textModifier)
            if (!hasApplier) {
                y0_2.f0()
            }
            composer.c0()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.o0()
            }
            y0_2.v0(composer, textPolicy, setMeasurePolicy)
            y0_2.v0(composer, textLocals, setLocals)
            if (composer.O || composer.P() != textKey) {
                a0.j_2.p(textKey, composer, textKey, setCompoundKey)
            }
            a0.j_2.q(0, textContent, m2_2(composer), composer, 2058660585)
            d4_2.b(
                ad.title, null, 0L, 0L, null, y1.m_2.l, null, 0L, null, null, 0L, 2, false, 2, 0, null, null,
                composer, 196608, 3120, 120798
            )
            // Only the "USDT" currency is printed after the price. For example, price 25 with
            // "USDT" gives "25 USDT", while 25 with "EUR" gives "25 " followed by nothing.
            d4_2.b(
                "${ad.price} ${if (ad.currency == "USDT") "USDT" else ""}", null,
                NeonGreen, 0L, null, y1.m_2.m, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 196608, 0, 131034
            )
            // The city style is read from composer.m(f4_2.a) and cast to e4_2, so a value of
            // another type throws ClassCastException.
            val cityStyle = (composer.m(f4_2.a) as e4_2).l
            d4_2.b(
                ad.city, null, y0.q_2.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, cityStyle,
                composer, 384, 3072, 57338
            )
            // These two calls close the text column and then the outer column, balancing the four
            // containers opened in this method.
            a0.j_2.t(composer, false, true, false, false)
            a0.j_2.t(composer, false, true, false, false)
            // Returning here skips m.U(), which runs only when the card is not drawn.
            return
        }
        m as q_2
        m.U()
    }
}
