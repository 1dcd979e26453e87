/*
 * Draws one card of a similar-ads list for a given index. It reads the ad at that index and shows
 * its thumbnail, title and price. A click passes the ad id to onOpenAd.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.bravivo.app.network.AdDto
import com.bravivo.app.network.ApiClient

class SimilarAdCardItem(
    private val items: List<AdDto>,
    private val onOpenAd: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws here.
        val ad = items[index]
        Card(
            onClick = { onOpenAd(ad.id) },
            modifier = Modifier.width(150.dp),
            colors = CardDefaults.cardColors(containerColor = CardDark),
        ) {
            Column {
                // Thumbnail path is relative to the API base URL
                AsyncImage(
                    model = ApiClient.BASE_URL.trimEnd('/') + "/" + ad.thumb,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().height(90.dp),
                    contentScale = ContentScale.Crop,
                )
                Column(modifier = Modifier.padding(8.dp)) {
                    Text(
                        text = ad.title,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                    )
                    Text(
                        text = ad.price + " " + (if (ad.currency == "USDT") "USDT" else ""),
                        color = NeonGreen,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}
