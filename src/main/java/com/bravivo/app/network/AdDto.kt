/*
 * Holds one ad as an immutable value: seller identity, text, price and currency, city, image
 * strings, view count, contact strings and seller standing, with nested ReviewDto entries.
 */
package com.bravivo.app.network

/**
 * Every field after views has a default, so an instance can be built from id through views alone.
 */
data class AdDto(
    val id: String,
    val userId: String,
    val userLogin: String,
    val title: String,
    val description: String,
    val price: Double,
    val currency: String,
    val city: String,
    val thumb: String,
    val photos: List<String>,
    val views: Int,
    val sellerOnline: Boolean = false,
    val categoryId: Int = 0,
    val subId: Int = 0,
    val isHl: Boolean = false,
    val isVip: Boolean = false,
    val sticker: String = "",
    val status: String = "active",
    val tg: String = "",
    val wa: String = "",
    val phone: String = "",
    val specs: Map<String, String> = emptyMap(),
    val reviews: List<ReviewDto> = emptyList(),
    val sellerTier: String = "free",
    val sellerRating: Double = 0.0,
    val sellerReviewsCount: Int = 0
)
