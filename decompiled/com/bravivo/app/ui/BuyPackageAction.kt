/*
 * Wraps one purchase as a no-argument callback that a button can call later. It keeps the item key
 * and label, the screen scope, the API client and the shared state holders, and passes them all to
 * BuyPackageTask.
 */
package com.bravivo.app.ui

import c4.b_2
import com.bravivo.app.network.ApiClient
import g0.d1_2
import g0.f1_2
import g0.h1_2
import s4.y_2

/** Запускает покупку товара [key] в области корутин экрана. */
internal class BuyPackageAction(private val scope: y_2, private val api: ApiClient, private val key: String, private val label: String, private val isErr: h1_2, private val login: h1_2, private val balance: d1_2, private val credits: f1_2, private val proActive: h1_2, private val tg: h1_2, private val wa: h1_2, private val phone: h1_2, private val wallet: h1_2, private val myAds: h1_2, private val msg: h1_2) : Function0<Unit> {

    override fun invoke() {
        // Each call builds a new BuyPackageTask, so no task object is shared between clicks.
        b_2.k(scope, null, null, BuyPackageTask(api, key, label, isErr, login, balance, credits, proActive, tg, wa, phone, wallet, myAds, msg, null), 3)
    }
}
