/*
 * Accepts a string argument and ignores it, doing nothing with it.
 */
package com.bravivo.app.ui

internal object AdDetailScreenLambda1 : Function1<String, kotlin.Unit> {
    override operator fun invoke(it: String) {}
}
