// Stand-in for the Amplitude Android SDK (com.amplitude:android-sdk), which the build does not
// fetch: Amplitude.getInstance() hands out one client that keeps and logs events.
package com.amplitude.api

object Amplitude {
    private val client by lazy { AmplitudeClient() }

    @JvmStatic
    fun getInstance(): AmplitudeClient = client
}
