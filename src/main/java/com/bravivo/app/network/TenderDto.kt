/*
 * Holds one tender's owner, title, description, budget and currency.
 */
package com.bravivo.app.network

data class TenderDto(
    val id: String,
    val userId: String,
    val userLogin: String,
    val title: String,
    val description: String,
    val budget: Double,
    val currency: String,
    val status: String = "open",
    val tg: String = ""
)
