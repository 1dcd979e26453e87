/*
 * Category value holding a numeric id, a name and its SubCatDto list.
 */
package com.bravivo.app.network

data class CatDto(val id: Int, val name: String, val subs: List<SubCatDto>)
