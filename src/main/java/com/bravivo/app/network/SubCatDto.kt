/*
 * Pairs an integer id with a name, compared by value.
 */
package com.bravivo.app.network

data class SubCatDto(
    val id: Int,
    val name: String
)
