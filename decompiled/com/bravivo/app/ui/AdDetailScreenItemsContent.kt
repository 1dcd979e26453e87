/*
 * Draws one ad photo for the given index. The image address is a base value, a slash and the
 * photo's path. The image is made clickable with an AdDetailScreenZoomClick handler that carries
 * the photo path and the shared zoom delegate.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.draw.a_2

import g0.h1_2
import g0.l_2
import g0.m_2

import i4.g_2

import j4.j_2

import r4.i_2

import s.b_2

import s0.o_2

import x.f_2

class AdDetailScreenItemsContent(
    private val items: List<String>,
    private val zoomPhotoDelegate: h1_2
) : j_2(4), g_2 {
    /**
     * Dirty flags are widened from changed by checking scope and index before deciding whether
     * this item can be skipped.
     */
    override fun invoke(scope: b_2, index: Int, composer: m_2, changed: Int) {
        var i = index
        var dirty = changed
        if ((dirty and 14) == 0) dirty = dirty or if (composer.g(scope)) 4 else 2
        if ((dirty and 0x70) == 0) dirty = dirty or if (composer.e(i)) 0x20 else 0x10

        if ((dirty and 731) == 146 && composer.G()) { composer.U(); return }

        // An index outside items throws, so callers must pass only positions within the list.
        val photo = items[i]
        composer.Z(1827958682)
        val url = i_2.d0('/') + "/" + photo
        val modifier: o_2 = a_2.b(c_2.d(c_2.k(300), 240), f_2.a(14))

        // Click handler is remembered per photo path
        composer.Z(58973104)
        val photoChanged = composer.g(photo)
        var onClick = composer.P()
        if (photoChanged || onClick == l_2.h) {
            onClick = AdDetailScreenZoomClick(photo, zoomPhotoDelegate)
            composer.l0(onClick)
        }
        composer.t(false)

        p2.a_2.b(url, null, androidx.compose.foundation.a_2.h(modifier, false, onClick as i4.a_2, 7), k1.k_2.a, composer, 1572912, 4024)
        composer.t(false)
    }
}
