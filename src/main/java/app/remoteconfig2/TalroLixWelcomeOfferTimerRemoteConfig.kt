package app.remoteconfig2

import app.serialization.SerializedName

/**
 * timer_duration is read as seconds, as the property name records.
 */
data class TalroLixWelcomeOfferTimerRemoteConfig(
    @SerializedName("timer_duration")
    val timerDurationSeconds: Int,
    @SerializedName("warning_threshold")
    val warningThreshold: Float,
)
