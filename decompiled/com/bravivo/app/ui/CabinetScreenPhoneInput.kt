/*
 * Passes every edited string, with phoneDelegate, to CabinetScreen$lambda$32 and returns k_2.a.
 */
package com.bravivo.app.ui

import g0.h1_2

import i4.c_2

import w3.k_2

internal class CabinetScreenPhoneInput(private val phoneDelegate: h1_2<String>) : c_2<String, k_2> {
    override fun invoke(it: String): k_2 {
        CabinetScreenKt.`CabinetScreen$lambda$32`(phoneDelegate, it)
        return k_2.a
    }
}
