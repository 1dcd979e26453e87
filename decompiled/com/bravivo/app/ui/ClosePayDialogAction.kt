/*
 * No-argument callback that clears the pay-dialog state holder by setting it to null.
 */
package com.bravivo.app.ui

import g0.h1_2

internal class ClosePayDialogAction(private val payDialog: h1_2) : Function0<Unit> {

    override fun invoke() {
        setPayDialog(payDialog, null)
    }
}
