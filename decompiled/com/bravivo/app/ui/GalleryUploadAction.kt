/*
 * Feeds each picked Uri to uploadUri in list order, with every call sharing the same uploading,
 * progress, error and photo-list states.
 */
package com.bravivo.app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.bravivo.app.network.ApiClient

suspend fun GalleryUploadAction(
    uris: List<Uri>,
    uploadingDelegate: MutableState<Boolean>,
    progressDelegate: MutableIntState,
    errDelegate: MutableState<String>,
    api: ApiClient,
    ctx: Context,
    photosDelegate: MutableState<List<String>>
) {
    // Each suspending call finishes before the next one starts; an empty list uploads nothing.
    uris.forEach { uploadUri(uploadingDelegate, progressDelegate, errDelegate, api, ctx, photosDelegate, it) }
}
