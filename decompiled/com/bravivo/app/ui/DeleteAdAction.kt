/*
 * Confirm-delete action: it clears the confirm-delete flag at once, then posts the ad id in a
 * coroutine. It calls onDeleted only when the reply's ok flag is true.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.AdDto
import com.bravivo.app.network.ApiClient

import g0.h1_2

import i4.a_2

import j4.j_2

import kotlinx.coroutines.launch

import org.json.JSONObject

import s4.y_2

internal class DeleteAdAction(private val scope: y_2, private val confirmDelDelegate: h1_2, private val api: ApiClient, private val item: AdDto, private val onDeleted: a_2) : j_2(0), a_2 {
    override fun invoke() {
        setConfirmDel(confirmDelDelegate, false)
        scope.launch {
            val json = JSONObject(); json.put("id", item.id)
            val resp = api.post("mobile_api.php?act=delete_ad", json)
            // On failure nothing is reported and the ad stays shown.
            if (resp.optBoolean("ok")) onDeleted()
        }
    }
}
