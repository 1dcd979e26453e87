/*
 * Click handler for the review submit button: it does no request work itself but launches the
 * suspend body AdDetailScreenLambda12_12_3_1_1 in scope, handing it every captured value except
 * scope. Because the request runs in a new coroutine, the click returns at once and each tap
 * starts its own submission.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.bravivo.app.network.AdDto
import com.bravivo.app.network.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AdDetailScreenLambda12_12_3_1(
    private val scope: CoroutineScope,
    private val item: AdDto,
    private val api: ApiClient,
    private val editRevId: MutableState<String?>,
    private val revStars: MutableIntState,
    private val revText: MutableState<String>,
    private val statusErr: MutableState<Boolean>,
    private val statusMsg: MutableState<String?>,
    private val adId: String,
    private val ad: MutableState<AdDto?>,
    private val similar: MutableState<List<AdDto>>
) : Function0<kotlin.Unit> {
    override operator fun invoke() {
                                        // The states are read inside the coroutine when it runs,
                                        // not at click time.
                                        scope.launch(
                                            block = AdDetailScreenLambda12_12_3_1_1(
                                                item, api, editRevId, revStars, revText,
                                                statusErr, statusMsg, adId, ad, similar
                                            )
                                        )
                                    }
}
