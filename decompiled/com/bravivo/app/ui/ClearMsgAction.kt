/*
 * One-argument-free callback that clears the shared message holder by setting it to null.
 */
package com.bravivo.app.ui

import g0.h1_2

internal class ClearMsgAction(private val msg: h1_2) : Function0<Unit> {

    override fun invoke() {
        setMsg(msg, null)
    }
}
