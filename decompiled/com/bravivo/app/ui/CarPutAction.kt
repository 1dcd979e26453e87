/*
 * Writes the fixed value under the fixed key each time it runs.
 */
package com.bravivo.app.ui

internal class CarPutAction(
    private val car: MutableMap<String, String>,
    private val key: String,
    private val value: String,
) : Function0<Unit> {
    override fun invoke() {
        car[key] = value
    }
}
