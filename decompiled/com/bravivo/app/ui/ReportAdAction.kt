/*
 * Posts a report about one ad to the server in a coroutine, then sets an error flag and a status
 * message through the held delegates.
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

/**
 * Every call to invoke launches a separate request, and only the status from the last reply to
 * finish remains.
 */
internal class ReportAdAction(
    private val scope: y_2,
    private val showRepDelegate: h1_2,
    private val api: ApiClient,
    private val item: AdDto,
    private val repReasonDelegate: h1_2,
    private val repNoteDelegate: h1_2,
    private val statusErrDelegate: h1_2,
    private val statusMsgDelegate: h1_2
) : j_2(0), a_2 {
    override fun invoke() {
        // The report dialog closes at once, before the request is sent.
        setShowRep(showRepDelegate, false)
        scope.launch {
            // The reason and note are read once the coroutine runs, not when invoke is called.
            val json = JSONObject()
            json.put("ad_id", item.id)
            json.put("reason", getRepReason(repReasonDelegate))
            json.put("note", getRepNote(repNoteDelegate))
            // The success message appears only on ok; otherwise the server's error shows.
            val resp = api.post("mobile_api.php?act=report_ad", json)
            // optBoolean gives false when "ok" is missing, so a reply without it counts as a
            // failure. optString falls back to "Ошибка" when "error" is absent.
            if (resp.optBoolean("ok")) { setStatusErr(statusErrDelegate, false); setStatusMsg(statusMsgDelegate, "Жалоба отправлена модератору!") }
            else { setStatusErr(statusErrDelegate, true); setStatusMsg(statusMsgDelegate, resp.optString("error", "Ошибка")) }
        }
    }
}
