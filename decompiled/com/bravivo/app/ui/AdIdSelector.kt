/*
 * Returns the given ad's id, typed as Any, ignoring every other field.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.AdDto

object AdIdSelector : Function1<AdDto, Any> {
  override fun invoke(ad: AdDto): Any {
    return ad.id
  }
}
