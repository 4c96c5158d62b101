// Stand-in for the WebEngage SDK's configuration and its builder.
package com.webengage.sdk.android

import com.webengage.sdk.android.actions.database.ReportingStrategy

class WebEngageConfig private constructor(
    val webEngageKey: String?,
    val reportingStrategy: ReportingStrategy?,
    val pushSmallIcon: Int,
    val pushLargeIcon: Int,
    val pushChannelConfiguration: PushChannelConfiguration?,
    val debugMode: Boolean
) {
    class Builder {
        private var key: String? = null
        private var strategy: ReportingStrategy? = null
        private var smallIcon = 0
        private var largeIcon = 0
        private var channel: PushChannelConfiguration? = null
        private var debug = false

        fun setWebEngageKey(key: String) = apply { this.key = key }
        fun setEventReportingStrategy(strategy: ReportingStrategy) = apply { this.strategy = strategy }
        fun setPushSmallIcon(icon: Int) = apply { smallIcon = icon }
        fun setPushLargeIcon(icon: Int) = apply { largeIcon = icon }
        fun setDefaultPushChannelConfiguration(config: PushChannelConfiguration) = apply { channel = config }
        fun setDebugMode(debug: Boolean) = apply { this.debug = debug }
        fun build() = WebEngageConfig(key, strategy, smallIcon, largeIcon, channel, debug)
    }
}
