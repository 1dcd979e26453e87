/*
 * One-argument callback that forwards each new text value to setAmount on the amount holder.
 */
package com.bravivo.app.ui

import g0.h1_2

internal class SetAmountAction(private val amount: h1_2) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        setAmount(amount, p1)
    }
}
