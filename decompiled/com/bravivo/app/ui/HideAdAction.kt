/*
 * Hide-toggle action for one ad. Invoking it launches a coroutine on the given scope that posts
 * the ad's id with the toggle sub-action to the cabinet actions endpoint. It then hands the api
 * and every profile state, including the ad list, to loadProfile.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.bravivo.app.network.AdDto
import com.bravivo.app.network.ApiClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONObject

class HideAdAction(
  private val scope: CoroutineScope,
  private val api: ApiClient,
  private val ad: AdDto,
  private val loginState: MutableState<String>,
  private val balanceState: MutableDoubleState,
  private val creditsState: MutableIntState,
  private val proActiveState: MutableState<Boolean>,
  private val tgState: MutableState<String>,
  private val waState: MutableState<String>,
  private val phoneState: MutableState<String>,
  private val walletState: MutableState<String>,
  private val myAdsState: MutableState<List<AdDto>>
) : Function0<Unit> {
  override fun invoke() {
    scope.launch {
      val json = JSONObject().put("sub_act", "ad_toggle_hide").put("ad_id", ad.id)
      val path = "mobile_api.php?act=cabinet_actions"
      // The reply is not inspected, so loadProfile runs whenever post returns, whatever the reply
      // contains.
      api.post(path, json)
      loadProfile(api, loginState, balanceState, creditsState, proActiveState, tgState, waState, phoneState, walletState, myAdsState)
    }
  }
}
