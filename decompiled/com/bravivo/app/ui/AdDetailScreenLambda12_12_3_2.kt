/*
 * Button label lambda whose text follows editRevId: a non-null id shows the save-review wording,
 * null shows the leave-a-review wording, matching the act chosen on submit.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope

internal class AdDetailScreenLambda12_12_3_2(
    private val editRevId: MutableState<String?>
) : Function3<RowScope, Composer, Int, kotlin.Unit> {
    override operator fun invoke(
        buttonScope: RowScope,
        p1: Composer,
        p2: Int
    ) {
                                    Text(if (getEditRevId(editRevId) != null) "Сохранить отзыв" else "Оставить отзыв")
                                }
}
