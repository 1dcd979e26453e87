package com.bravivo.app.network

/**
 * The server the app talks to. It is a setting: the JVM system property `bravivo.server` when set
 * (runs and tests point it at the stand-in on this machine), else the app's own host.
 */
object NeonApp {
    val SERVER_URL: String get() = System.getProperty("bravivo.server") ?: "https://bravivo.example/"
}
