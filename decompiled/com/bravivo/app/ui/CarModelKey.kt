/*
 * Turns an index into key(items[index]); indexes beyond items throw.
 */
package com.bravivo.app.ui

internal class CarModelKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
