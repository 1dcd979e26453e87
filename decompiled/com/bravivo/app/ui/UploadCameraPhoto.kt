/*
 * Uploads the photo at the URI that getCamUri reads from camUri, through uploadUri.
 */
package com.bravivo.app.ui

import android.content.Context

import com.bravivo.app.network.ApiClient

import g0.f1_2
import g0.h1_2

suspend fun uploadCameraPhoto(
    camUri: h1_2,
    uploading: h1_2,
    progress: f1_2,
    err: h1_2,
    api: ApiClient,
    ctx: Context,
    photos: h1_2,
) {
    // The !! throws NullPointerException before any upload starts if getCamUri returns null.
    uploadUri(uploading, progress, err, api, ctx, photos, getCamUri(camUri)!!)
}
