/*
 * Zero-argument action that passes the captured ad's id to the onOpenAd callback.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.AdDto

class OpenAdAction(
  private val onOpenAd: Function1<Any, Unit>,
  private val ad: AdDto
) : Function0<Unit> {
  override fun invoke() {
    onOpenAd.invoke(ad.id)
  }
}
