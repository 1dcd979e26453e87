package com.bravivo.app.ui

import com.bravivo.app.network.AdDto

/**
 * Click handler that passes the captured ad's id to the open callback.
 */
internal class OpenAdAction2(private val onOpenAd: (String) -> Unit, private val ad: AdDto) : () -> Unit {
    override fun invoke() {
        onOpenAd(ad.id)
    }

}
