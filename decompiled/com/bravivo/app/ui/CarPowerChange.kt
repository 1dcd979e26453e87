/*
 * Puts the received string, as given, into car under car_power.
 */
package com.bravivo.app.ui

internal class CarPowerChange(
    private val car: MutableMap<String, String>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        car["car_power"] = it
    }
}
