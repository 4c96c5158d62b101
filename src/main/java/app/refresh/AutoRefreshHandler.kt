package app.refresh

import android.os.Handler
import android.os.Looper

/**
 * Calls back on the main thread at a fixed interval so a screen section can reload its content.
 * Setting a callback restarts the interval; release stops it and drops the callback (call it when
 * the owning view model is cleared).
 */
class AutoRefreshHandler(private val intervalMillis: Long = DEFAULT_INTERVAL_MILLIS) {

    private val handler = Handler(Looper.getMainLooper())
    private var callback: (() -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            callback?.invoke()
            if (callback != null) handler.postDelayed(this, intervalMillis)
        }
    }

    fun setOnRefreshCallback(onRefresh: () -> Unit) {
        handler.removeCallbacks(tick)
        callback = onRefresh
        handler.postDelayed(tick, intervalMillis)
    }

    fun release() {
        handler.removeCallbacks(tick)
        callback = null
    }

    companion object {
        /** Five minutes. */
        const val DEFAULT_INTERVAL_MILLIS = 5 * 60 * 1000L
    }
}
