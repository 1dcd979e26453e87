/*
 * Passes each new string, together with tgDelegate, to CabinetScreen$lambda$26 and returns k_2.a.
 */
package com.bravivo.app.ui

import g0.h1_2

import i4.c_2

import w3.k_2

internal class CabinetScreenTgClick(private val tgDelegate: h1_2<String>) : c_2<String, k_2> {
    override fun invoke(it: String): k_2 {
        CabinetScreenKt.`CabinetScreen$lambda$26`(tgDelegate, it)
        return k_2.a
    }
}
