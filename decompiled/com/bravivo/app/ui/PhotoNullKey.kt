/*
 * Function that returns null for every photo string it is given.
 */
package com.bravivo.app.ui

object PhotoNullKey : Function1<String, Nothing?> {
    override fun invoke(it: String): Nothing? {
        return null
    }
}
