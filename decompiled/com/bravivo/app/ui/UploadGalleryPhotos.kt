/*
 * Uploads each chosen URI through uploadUri, with every call sharing the same state holders and
 * client.
 */
package com.bravivo.app.ui

import android.content.Context
import android.net.Uri

import com.bravivo.app.network.ApiClient

import g0.f1_2
import g0.h1_2

suspend fun uploadGalleryPhotos(
    uris: List<Uri>,
    uploading: h1_2,
    progress: f1_2,
    err: h1_2,
    api: ApiClient,
    ctx: Context,
    photos: h1_2,
) {
    // Each suspend call finishes before the next one starts. An empty list uploads nothing, and an
    // exception skips the remaining URIs.
    uris.forEach {
        uploadUri(uploading, progress, err, api, ctx, photos, it)
    }
}
