/*
 * Sends a plan purchase to the cabinet actions endpoint and reflects the result in shared Compose
 * state. On success it clears the error flag, reloads the profile fields through loadProfile so
 * balance, credits and PRO status can pick up the change, and then shows a confirmation naming
 * planLabel. On failure it sets the error flag and shows the server's error text.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.bravivo.app.network.ApiClient
import org.json.JSONObject

private suspend fun buyPlan(
    client: ApiClient,
    plan: String,
    planLabel: String,
    isErr: MutableState<Boolean>,
    login: MutableState<String>,
    balance: MutableDoubleState,
    credits: MutableIntState,
    proActive: MutableState<Boolean>,
    tg: MutableState<String>,
    wa: MutableState<String>,
    phone: MutableState<String>,
    wallet: MutableState<String>,
    myAds: MutableState<String>,
    msg: MutableState<String?>,
) {
    val r = client.post("mobile_api.php?act=cabinet_actions", JSONObject()
                                            .put("sub_act", "buy_plan")
                                            .put("plan", plan))
                                        // optBoolean yields false when "ok" is missing or not a
                                        // boolean, so such a response takes the error branch.
                                        if (r.optBoolean("ok")) {
                                            isErr.value = false
                                            loadProfile(
                                                client,
                                                login,
                                                balance,
                                                credits,
                                                proActive,
                                                tg,
                                                wa,
                                                phone,
                                                wallet,
                                                myAds,
                                            )
                                            // This is written after loadProfile returns, so the
                                            // confirmation follows the reload.
                                            msg.value = "Тариф $planLabel активирован!"
                                        } else {
                                            isErr.value = true
                                            // The server's error text goes into the same msg
                                            // holder the cabinet banner reads.
                                            msg.value = r.optString("error")
                                        }
}
