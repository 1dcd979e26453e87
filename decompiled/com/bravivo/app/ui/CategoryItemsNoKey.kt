/*
 * Returns null for every item it is given, whatever its type.
 */
package com.bravivo.app.ui

object CategoryItemsNoKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
