/*
 * Calls setModMsg with null on the held modMsg, then runs onSuccess, in that order.
 */
package com.bravivo.app.ui

import g0.h1_2

internal class ClearModMsgAndSuccess(
    val onSuccess: () -> Unit,
    val modMsg: h1_2,
) : () -> Unit {
    override fun invoke() {
        setModMsg(modMsg, null)
        onSuccess()
    }
}
