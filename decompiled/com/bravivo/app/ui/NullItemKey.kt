/*
 * Returns null for any item, so no item gets its own key.
 */
package com.bravivo.app.ui

internal object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null

}
