/*
 * Passes the Uri held in camUriDelegate to uploadUri, together with the shared uploading,
 * progress, error and photo-list states.
 */
package com.bravivo.app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.bravivo.app.network.ApiClient

suspend fun CameraUploadAction(
    camUriDelegate: MutableState<Uri?>,
    uploadingDelegate: MutableState<Boolean>,
    progressDelegate: MutableIntState,
    errDelegate: MutableState<String>,
    api: ApiClient,
    ctx: Context,
    photosDelegate: MutableState<List<String>>
) {
    // If no Uri is stored, the !! throws NullPointerException and uploadUri never runs.
    uploadUri(uploadingDelegate, progressDelegate, errDelegate, api, ctx, photosDelegate, camUriDelegate.value!!)
}
