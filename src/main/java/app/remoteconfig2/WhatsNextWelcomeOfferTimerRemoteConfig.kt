/*
 * Gson model of a remote config holding an integer timer duration and a float warning threshold.
 */
package app.remoteconfig2

import com.google.gson.annotations.SerializedName

data class WhatsNextWelcomeOfferTimerRemoteConfig(
    @SerializedName("timer_duration")
    val timerDuration: Int,
    @SerializedName("warning_threshold")
    val warningThreshold: Float,
)
