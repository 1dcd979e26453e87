/*
 * One conversation entry: peer, related ad, unread count and last message text.
 */
package com.bravivo.app.network

data class DialogDto(val key: String, val peerId: String, val peerLogin: String, val peerOnline: Boolean,
                     val adId: String, val adTitle: String, val unread: Int, val lastText: String)
