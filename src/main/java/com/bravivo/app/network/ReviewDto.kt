/*
 * Holds one review; adTitle and userId default to empty when omitted.
 */
package com.bravivo.app.network

data class ReviewDto(
    val id: String,
    val userLogin: String,
    val stars: Int,
    val text: String,
    val time: Long,
    val adTitle: String = "",
    val userId: String = ""
)
