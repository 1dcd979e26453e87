/*
 * Passes the current wallet value, wrapped in e_2, to the clip object, then sets a confirmation
 * message.
 */
package com.bravivo.app.ui

import g0.h1_2
import n1.k1_2
import n1.l_2
import t1.e_2

internal class CopyWalletAction(private val clip: k1_2, private val wallet: h1_2, private val msg: h1_2) : Function0<Unit> {

    override fun invoke() {
        (clip as l_2).a(e_2(getWallet(wallet)))
        setMsg(msg, "Кошелёк скопирован")
    }
}
