// Stand-in for the Adjust SDK's configuration.
package com.adjust.sdk

import android.content.Context

class AdjustConfig(
    val context: Context?,
    val appToken: String,
    val environment: String,
    val allowSuppressLogLevel: Boolean = false
) {
    var logLevel: LogLevel = LogLevel.INFO
        private set

    /**
     * Stored only; the SDK also sets its logger.
     */
    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }

    companion object {
        const val ENVIRONMENT_SANDBOX = "sandbox"
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}
