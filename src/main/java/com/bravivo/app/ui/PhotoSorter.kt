/*
 * Shows a two-column grid of uploaded photo paths that the user can reorder by dragging, make the
 * cover, or delete. It also shrinks and rotates a picked image into JPEG bytes. The grid keeps no
 * list of its own: every change builds a new list and passes it to onChange, and the caller is
 * expected to feed it back as photos. Index 0 is always drawn as the cover, so moving a photo to
 * the front changes the cover.
 */
package com.bravivo.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.exifinterface.media.ExifInterface
import coil.compose.AsyncImage
import com.bravivo.app.network.NeonApp
import java.io.ByteArrayOutputStream

@Composable
fun PhotoSorterRow(photos: List<String>, onChange: (List<String>) -> Unit) {
    // An empty list draws nothing, not even the hint text.
    if (photos.isEmpty()) return
    // Holds the index of the tile being dragged, with -1 meaning no drag is in progress.
    val dragIdx = remember { mutableIntStateOf(-1) }
    var dragOffset by remember { mutableStateOf(Offset.Zero) }
    // Splits the list into rows of two, so the tile at row ri and column ci is at list index ri *
    // 2 + ci.
    val chunks = photos.chunked(2)
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Удерживайте и перетащите фото для смены порядка:", color = Color(0xFF94A3B8), fontSize = 12.sp)
        chunks.forEachIndexed { ri, rowPhotos ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                rowPhotos.forEachIndexed { ci, ph ->
                    val globalIdx = ri * 2 + ci
                    val isDragging = dragIdx.intValue == globalIdx
                    // Only the dragged tile gets zIndex 10, so it draws above its neighbours. Its
                    // graphicsLayer translation moves it on screen without changing the layout.
                    Column(Modifier.weight(1f).zIndex(if (isDragging) 10f else 0f)
                        .graphicsLayer { if (isDragging) { translationX = dragOffset.x; translationY = dragOffset.y; scaleX = 1.04f; scaleY = 1.04f } }
                        .background(FieldDark, RoundedCornerShape(12.dp))
                        .border(if (globalIdx == 0) NeonBorder else BorderStroke(1.dp, Color(0xFF1E293B)),
                            RoundedCornerShape(12.dp))
                        .pointerInput(photos) {
                            // pointerInput is keyed on photos, so the gesture handler restarts
                            // with the current list and index after each change.
                            detectDragGestures(
                                onDragStart = { dragIdx.intValue = globalIdx; dragOffset = Offset.Zero },
                                onDrag = { change, dragAmount -> change.consume(); dragOffset += dragAmount },
                                onDragEnd = {
                                    val from = dragIdx.intValue
                                    if (from in photos.indices) {
                                        // Horizontal drag moves one slot, vertical drag moves one row (two slots)
                                        val cDelta = when { dragOffset.x > 120f -> 1; dragOffset.x < -120f -> -1; else -> 0 }
                                        // For example, dragging tile 1 by (150, 160) in a list of
                                        // four gives 1 + 1 + 2 = 4. That is clamped to lastIndex
                                        // 3, so the photo is removed at 1 and inserted at 3.
                                        val rDelta = when { dragOffset.y > 140f -> 2; dragOffset.y < -140f -> -2; else -> 0 }
                                        val target = (from + cDelta + rDelta).coerceIn(0, photos.lastIndex)
                                        // After removeAt, the insert at target lands the photo at
                                        // that final index. A drag under the thresholds leaves the
                                        // list unchanged and does not call onChange.
                                        if (target != from) { val l = photos.toMutableList(); l.add(target, l.removeAt(from)); onChange(l) }
                                    }
                                    dragIdx.intValue = -1; dragOffset = Offset.Zero
                                },
                                onDragCancel = { dragIdx.intValue = -1; dragOffset = Offset.Zero }
                            )
                        }
                        .padding(6.dp)
                    ) {
                        Box {
                            // The trailing slash is trimmed from the server URL before one slash
                            // is added, so the base and ph are joined by a single separator.
                            AsyncImage(model = NeonApp.SERVER_URL.trimEnd('/') + "/" + ph, contentDescription = null,
                                modifier = Modifier.fillMaxWidth().height(115.dp).clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Crop)
                            if (globalIdx == 0) Text(" ГЛАВНАЯ", color = Color.Black, fontSize = 10.sp, fontWeight = FontWeight.Bold,
                                modifier = Modifier.background(NeonCyan, RoundedCornerShape(bottomEnd = 8.dp)).padding(horizontal = 7.dp, vertical = 3.dp))
                        }
                        Row(Modifier.fillMaxWidth().padding(top = 6.dp), horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically) {
                            // The click is enabled only for tiles after the first, and it moves
                            // that photo to index 0.
                            Text(if (globalIdx == 0) "Обложка" else " Главной", color = if (globalIdx == 0) NeonCyan else Color(0xFFFACC15), fontSize = 11.sp,
                                fontWeight = FontWeight.SemiBold,
                                modifier = Modifier.clickable(enabled = globalIdx > 0) { val l = photos.toMutableList(); l.add(0, l.removeAt(globalIdx)); onChange(l) }
                                    .padding(4.dp, 4.dp))
                            // Filters by position, not by value, so only this tile is removed even
                            // if the same path appears twice.
                            Text(" Удалить", color = Color(0xFFFB7185), fontSize = 11.sp, fontWeight = FontWeight.SemiBold,
                                modifier = Modifier.clickable { onChange(photos.filterIndexed { i, _ -> i != globalIdx }) }
                                    .padding(4.dp, 4.dp))
                        }
                    }
                }
                // A lone photo in the last row gets an empty weighted spacer, so it keeps half the
                // width instead of stretching across the row.
                if (rowPhotos.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}
/**
 * Returns null when the image cannot be opened or decoded. Otherwise it returns JPEG bytes that
 * are upright and at most 1280 px on each side.
 */
fun compressImageWithExif(ctx: Context, uri: Uri): ByteArray? {
    // The stream is opened twice because reading EXIF consumes it before BitmapFactory can decode
    // it.
    val rot = ctx.contentResolver.openInputStream(uri)?.use {
        // Only the three rotation tags are handled. A missing stream, or any other orientation
        // such as a mirrored one, gives 0.
        when (ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
    } ?: 0f
    // decodeStream returns null for data it cannot decode, and the function then returns null too.
    val bmp = ctx.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
    // For example, a 4000×3000 image gives min(0.32, 0.4267, 1) = 0.32, which makes it 1280×960.
    // The cap at 1 means small images are never enlarged.
    val scale = minOf(1280f / bmp.width, 1280f / bmp.height, 1f)
    // Scaling comes before rotating. A 90 or 270 degree turn swaps the output's width and height.
    val matrix = Matrix().apply { postScale(scale, scale); if (rot != 0f) postRotate(rot) }
    // The filter flag smooths the image when it is scaled down.
    val scaled = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
    // Compresses to JPEG at quality 86 into memory and returns the bytes.
    return ByteArrayOutputStream().apply { scaled.compress(Bitmap.CompressFormat.JPEG, 86, this) }.toByteArray()
}
