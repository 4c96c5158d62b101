// Stand-in for the WebEngage SDK's push channel settings.
package com.webengage.sdk.android

class PushChannelConfiguration private constructor(val notificationChannelSound: String?) {
    class Builder {
        private var sound: String? = null
        fun setNotificationChannelSound(sound: String) = apply { this.sound = sound }
        fun build() = PushChannelConfiguration(sound)
    }
}
