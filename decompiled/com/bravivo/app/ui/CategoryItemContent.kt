/*
 * Renders one category entry by index. It reads the CatDto from items and marks it selected only
 * when its id equals catId. It passes q0_2.a a click action that selects the category and resets
 * the subcategory to 0, along with a lambda that draws the name.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.CatDto

import e0.q0_2

import g0.m_2
import g0.q_2

import s.b_2

import y.y0_2

class CategoryItemContent(
    val items: List<@JvmSuppressWildcards CatDto>,
    val catId: Int,
    val onCat: (Int) -> Unit,
    val onSub: (Int) -> Unit,
) : (b_2, Int, m_2, Int) -> Unit {
    override fun invoke(scope: b_2, index: Int, composer: m_2, changed: Int) {
        // Work out which arguments changed, then skip when neither did
        var dirty = changed
        // Bits 1 to 3 of changed are empty here, so dirty takes 4 or 2 from the result of g on
        // scope.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as q_2).g(scope)) 4 else 2)
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if ((composer as q_2).e(index)) 32 else 16)
        }
        // Skipping needs bit 7 set in changed. changed = 128 with lookups giving 2 and 16 makes
        // 146, while changed = 0 makes 18 and the entry is drawn.
        if ((dirty and 0x2db) == 146) {
            val skipComposer = composer as q_2
            if (skipComposer.G()) {
                skipComposer.U()
                return
            }
        }
        // Throws IndexOutOfBoundsException when index lies outside items.
        val item = items[index]
        val composerImpl = composer as q_2
        composerImpl.Z(-783427711)
        q0_2.a(
            catId == item.id,
            CategorySelectAction(onCat, item, onSub),
            y0_2.Q(composerImpl, -824439237, CategoryNameText(item)),
            null, false, null, null, null, null, null, null, null, composerImpl, 384, 0, 4088
        )
        composerImpl.t(false)
    }
}
