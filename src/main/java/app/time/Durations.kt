package app.time

import app.config.Defaults
import java.util.concurrent.TimeUnit

object Durations {

    /** The time in milliseconds that stands for [speed]. */
    fun of(speed: Defaults): Long = when (speed) {
        Defaults.FAST -> TimeUnit.SECONDS.toMillis(20)
        Defaults.SLOW -> TimeUnit.MINUTES.toMillis(1)
    }
}
