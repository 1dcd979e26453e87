/*
 * Suspending helper that forwards all fifteen state holders, in the same order, to
 * FeedScreenLoadPage, with the final argument fixed to false.
 */
package com.bravivo.app.ui

import com.bravivo.app.network.ApiClient

import g0.f1_2
import g0.h1_2

internal suspend fun feedLoadPageEffect(
    api: ApiClient,
    loading: h1_2,
    items: h1_2,
    favOnly: h1_2,
    query: h1_2,
    catId: f1_2,
    subId: f1_2,
    pMin: h1_2,
    pMax: h1_2,
    curF: h1_2,
    sortF: h1_2,
    onlyPic: h1_2,
    total: f1_2,
    hasMore: h1_2,
    favIds: h1_2,
) {
    FeedScreenLoadPage(
        api, loading, items, favOnly, query, catId, subId, pMin, pMax,
        curF, sortF, onlyPic, total, hasMore, favIds,
        false
    )
}
