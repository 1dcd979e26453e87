/*
 * Immutable record of one message: sender, recipient, text and timestamp.
 */
package com.bravivo.app.network

data class MessageDto(
    val id: String,
    val from: String,
    val to: String,
    val text: String,
    val time: Long
)
