/*
 * Click handler that copies the key to the clipboard, clears recKey so the key display is dropped,
 * and sets a confirmation message.
 */
package com.bravivo.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.platform.ClipboardManager

private class CopyRecoveryKeyAction(
    private val clip: ClipboardManager,
    private val key: String,
    private val recKey: MutableState<String?>,
    private val msg: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        clip.setText(AnnotatedString(key))
        recKey.value = null
        msg.value = "Ключ скопирован!"
    }
}
