/*
 * The shared dark palette, the neon gradient and border, and the button, card, banner and
 * text-field colours built from them.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val BgDark = Color(0xFF080B14)
val CardDark = Color(0xFF0D1220)
val FieldDark = Color(0xFF111827)
/**
 * NeonCyan marks focus, links and spinners. NeonPink marks unread counts and stickers. NeonGreen
 * marks prices, online status and non-error banners.
 */
val NeonCyan = Color(0xFF06B6D4)
val NeonPink = Color(0xFFD946EF)
val NeonGreen = Color(0xFF10B981)
/**
 * Left-to-right cyan-to-pink fill used behind an enabled NeonButton's label.
 */
val NeonGrad = Brush.horizontalGradient(listOf(NeonCyan, NeonPink))
/**
 * A 1 dp outline with the same gradient at 65% alpha; NeonCard draws it around every card.
 */
val NeonBorder = BorderStroke(1.dp, Brush.horizontalGradient(listOf(NeonCyan.copy(alpha = 0.65f), NeonPink.copy(alpha = 0.65f))))

/** Button drawn with NeonGrad behind the label; a disabled button is flat gray. */
@Composable
fun NeonButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    Button(
        onClick = onClick,
        modifier = modifier.height(50.dp).shadow(12.dp, RoundedCornerShape(14.dp), spotColor = NeonCyan),
        enabled = enabled,
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        contentPadding = PaddingValues(0.dp)
    ) {
        Box(
            Modifier.fillMaxSize().background(if (enabled) NeonGrad else Brush.horizontalGradient(listOf(Color.Gray, Color.Gray))),
            contentAlignment = Alignment.Center
        ) {
            // The label colour is set explicitly, so it stays white when disabled as well.
            Text(text, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** Card surface with an 18 dp corner radius, CardDark fill and NeonBorder outline. */
@Composable
fun NeonCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // Content gets 16 dp of padding inside the border and is laid out in a Column, which is why
    // callers receive a ColumnScope.
    Surface(modifier, shape = RoundedCornerShape(18.dp), color = CardDark, border = NeonBorder) {
        Column(Modifier.padding(16.dp), content = content)
    }
}

/** Banner with the text in a coloured, bordered box and a dismiss button; nothing for a null or blank text. */
@Composable
fun NeonNoticeBanner(text: String?, isError: Boolean = false, onDismiss: () -> Unit = {}) {
    // isNullOrBlank also covers an empty or whitespace-only text; returning before the Surface
    // means the banner takes no space at all.
    if (text.isNullOrBlank()) return
    // One accent drives the border, the icon text and the dismiss text.
    val accent = if (isError) Color(0xFFFB7185) else NeonGreen
    Surface(
        Modifier.fillMaxWidth().padding(vertical = 4.dp),
        shape = RoundedCornerShape(14.dp),
        color = if (isError) Color(0xFF3F121D) else Color(0xFF0D2E2A),
        border = BorderStroke(1.5.dp, accent)
    ) {
        Row(
            Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("", color = accent, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // The weight gives the message the leftover width so long text wraps and the dismiss
            // button stays visible at the end.
            Text(text, Modifier.weight(1f), color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            TextButton(onClick = onDismiss, modifier = Modifier.height(28.dp), contentPadding = PaddingValues(horizontal = 6.dp)) {
                // onDismiss defaults to an empty lambda, so without a handler the button does
                // nothing and the banner stays until the caller passes a blank text.
                Text("Понятно", color = accent, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

/** Text-field colours: dark containers, cyan cursor, focused indicator and label. */
@Composable
fun neonFieldColors(): TextFieldColors = TextFieldDefaults.colors(
    focusedContainerColor = FieldDark,
    unfocusedContainerColor = FieldDark,
    cursorColor = NeonCyan,
    focusedIndicatorColor = NeonCyan,
    unfocusedIndicatorColor = Color(0xFF1E293B),
    focusedLabelColor = NeonCyan,
    unfocusedLabelColor = Color(0xFF94A3B8)
)
