/*
 * Dismiss action that just clears the confirm-delete flag, deleting nothing.
 */
package com.bravivo.app.ui

import g0.h1_2

import i4.a_2

import j4.j_2

internal class DismissConfirmDeleteAction(private val confirmDelDelegate: h1_2) : j_2(0), a_2 { override fun invoke() { setConfirmDel(confirmDelDelegate, false) } }
