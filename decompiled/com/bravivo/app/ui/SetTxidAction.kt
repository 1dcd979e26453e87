/*
 * One-argument callback that forwards each new text value to setTxid on the txid holder.
 */
package com.bravivo.app.ui

import g0.h1_2

internal class SetTxidAction(private val txid: h1_2) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        setTxid(txid, p1)
    }
}
