package tech.renlerex.shopx.design_system.customViews.timer

import android.content.Context
import tech.renlerex.shopx.R
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import java.util.Locale

/**
 * Subclasses get the time through onTimeChanged, onWarning and onTimerFinished. Time is set with
 * setTimerInMillis or setTimerInSeconds, and counting only begins on start().
 */
open class CountdownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Defines possible time formatters for the timer
     * @param pattern Defines the string pattern for formatting timer values
     */
    enum class TimeFormat(private val pattern: String) {
        /** Formats the time as minutes and seconds (MM:SS) */
        MINUTES("m:ss"),
        /** Formats the time as hours, minutes and seconds (HH:MM:SS) */
        HOURS("h:mm:ss")
    }

    /** Internal countdown timer instance that handles the timing logic */
    private var countDownTimer: CountDownTimer? = null

    /** Base time, set by by user, in milliseconds */
    protected var totalTimeInMillis: Long = -1
        private set
        get

    /** Current timer time in milliseconds */
    protected var currentRemainingTimeInMillis: Long = -1
        private set
        get

    /** Time in milliseconds at which the timer should start warning the user. Defaults to 30 seconds. */
    protected var warningStartTimeInMillis: Long = 30 * 1000 // 30 seconds before end of timer
        private set
        get

    /** Time format to be used internally when formatting time */
    private var timeFormat = TimeFormat.MINUTES

    init {
        init(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // With no XML attributes no time is set, so the total stays at the -1 "not set" value.
        if (attrs == null) return

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.countdownTimerView, 0, 0)
        try {
            // A missing attribute gives 0 seconds. A negative value throws, and the exception is
            // recorded rather than breaking inflation.
            setTimerInSeconds(a.getInt(R.styleable.countdownTimerView_seconds, 0))
        } catch (exception: Exception) {
            // In the layout preview (edit mode) nothing is sent to Crashlytics.
            if (!isInEditMode) {
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        } finally {
            // Runs on both paths, so the typed array is always recycled.
            a.recycle()
        }
    }

    /**
     * Creates and configures the internal CountDownTimer instance.
     */
    private fun createTimer() {
        countDownTimer?.cancel()
        // Counts from the last remaining time, not the total, so start() after cancel() resumes
        // where ticking stopped.
        countDownTimer = object : CountDownTimer(currentRemainingTimeInMillis, 1000) {
            /**
             * When the timer finishes it executes onTimerFinished()
             */
            override fun onFinish() {
                // Cleared before the callback, so onTimerFinished may call start() again without
                // the already-running report.
                countDownTimer = null
                onTimerFinished()
            }

            /**
             * On each tick of the timer it formats the time and
             * executes onTimeChanged() and onWarning()
             */
            override fun onTick(millisUntilFinished: Long) {
                // Checking if the context is still available
                // before updating the remaining time.
                if (context != null) {
                    // Stored so a later restart resumes from this tick.
                    currentRemainingTimeInMillis = millisUntilFinished
                    val timer = formatTime(millisUntilFinished, timeFormat)
                    onTimeChanged(timer, currentRemainingTimeInMillis)
                    // Strict comparison, so a warning time of 0 never fires onWarning.
                    if (millisUntilFinished < warningStartTimeInMillis) {
                        onWarning(timer, currentRemainingTimeInMillis)
                    }
                }
            }
        }
    }

    /**
     * Determines the appropriate time format based on the total duration.
     * Sets to HOURS format if duration >= 1 hour, otherwise MINUTES format
     * @param millis Duration to check for format determination
     */
    private fun setupFormatterPattern(millis: Long) {
        // The format follows the total, not the remaining time, so it stays fixed while counting.
        // Totals of 3,600,000 ms (one hour) or more use HOURS.
        timeFormat = if (millis >= 3600000) TimeFormat.HOURS else TimeFormat.MINUTES
    }

    /**
     * Sets the total and the remaining countdown time in milliseconds
     * @param totalTime Total time of the timer in milliseconds
     * @param remainingTime Remaining time of the timer in milliseconds
     *
     * @throws IllegalStateException If a time value is negative
     */
    fun setTimerInMillis(
        totalTime: Long,
        remainingTime: Long = totalTime
    ) {
        // Checked before cancel(), so a rejected call leaves a running timer untouched.
        if (totalTime < 0 || remainingTime < 0)
            throw IllegalStateException("Count-down time cannot be negative")

        // Stops the old timer so its ticks cannot overwrite the new remaining time.
        cancel()

        this.totalTimeInMillis = totalTime
        setupFormatterPattern(totalTime)
        this.currentRemainingTimeInMillis = remainingTime
    }

    /**
     * Starts the timer with the previously set time in milliseconds
     */
    fun start() {
        // A running timer is only reported here. createTimer cancels it before replacing it.
        countDownTimer?.also {
            val errorMessage = "Tried to start a timer while being already currently running"
            Log.e(TAG, errorMessage)
            Firebase.crashlytics.recordException(IllegalStateException(errorMessage))
        }
        createTimer()
        // Publishes the starting value right away instead of waiting for the first tick.
        onTimeChanged(formatTime(currentRemainingTimeInMillis, timeFormat), currentRemainingTimeInMillis)
        // createTimer always assigns countDownTimer just above, so the non-null assertion holds.
        countDownTimer!!.start()
    }

    /**
     * Cancels the timer and cleans up its resources
     */
    fun cancel() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Breaks down milliseconds into hours, minutes and seconds
     * @param timeInMillis Time to split in milliseconds
     * @return Triple containing (hours, minutes, seconds)
     */
    protected fun splitTime(timeInMillis: Long): Triple<Int, Int, Int> {
        // Example: 3,725,000 ms gives 1 h, 2 min, 5 s. Partial seconds are truncated, so 59,999 ms
        // shows 59 s.
        val hours = timeInMillis / (1000 * 60 * 60)
        val minutes = (timeInMillis % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (timeInMillis % (1000 * 60)) / 1000

        return Triple(hours.toInt(), minutes.toInt(), seconds.toInt())
    }

    /**
     * Formats time into a string based on the specified format
     * @param millisUntilFinished Time to format in milliseconds
     * @param pattern Format pattern (MINUTES or HOURS)
     * @return Formatted time string
     */
    protected fun formatTime(millisUntilFinished: Long, pattern: TimeFormat): String {
        val (hours, minutes, seconds) = splitTime(millisUntilFinished)

        return when (pattern) {
            // MINUTES drops the hours. Locale.US keeps ASCII digits whatever the device locale.
            TimeFormat.MINUTES -> String.format(Locale.US, "%02d:%02d", minutes, seconds)
            TimeFormat.HOURS -> String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

    /**
     * Sets a fixed time at which warnings should start
     * @param millis Time in milliseconds
     *
     * @throws IllegalStateException If the time is negative
     */
    fun setWarningStartTimeFixed(millis: Long) {
        if (millis < 0)
            throw IllegalStateException("Count-down time cannot be negative")

        // Changing the warning time stops a running timer. start() must be called again and
        // resumes from the last remaining time.
        cancel()
        warningStartTimeInMillis = millis
    }

    /**
     * Sets warning time based on a percentage of total time.
     * @param percentage Value between 0-1 (e.g., 0.2 for 20%)
     * @throws IllegalStateException If timer has not been set
     */
    fun setWarningStartTimeThreshold(percentage: Float) {
        // -1 can only mean "never set", since the setters reject negative times.
        if (totalTimeInMillis == -1L)
            throw IllegalStateException("You must set timer first before setting the warning threshold")

        // Example: 120,000 ms × 0.25 = 30,000 ms. The result is truncated, and a negative
        // percentage throws in setWarningStartTimeFixed.
        val warningMillis = totalTimeInMillis * percentage
        setWarningStartTimeFixed(warningMillis.toLong())
    }

    /**
     * Callback fired when the timer reaches zero
     */
    open fun onTimerFinished() { }

    /**
     * Callback fired on each timer tick with the new time
     * @param time Formatted timer string (MM:SS or HH:MM:SS depending on total time)
     * @param millis Time remaining in milliseconds
     */
    open fun onTimeChanged(time: String, millis: Long) { }

    /**
     * Callback fired when the timer enters warning mode
     * @param time Formatted timer string
     * @param millis Time remaining in milliseconds
     */
    open fun onWarning(time: String, millis: Long) { }

    /**
     * Initializes the view by applying XML attributes
     * @param context Context to access theme attributes
     * @param attrs AttributeSet from XML layout
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        applyAttributes(context, attrs)
    }

    /**
     * Converts seconds to milliseconds and sets it as the current timer time
     * @param totalTime Number of seconds to convert to milliseconds
     * @param remainingTime Remaining time of the timer in seconds
     *
     * @throws IllegalStateException If the conversion results in a negative time value
     */
    fun setTimerInSeconds(
        totalTime: Int,
        remainingTime: Int = totalTime
    ) {
        // Multiplying as Long avoids Int overflow. 3,000,000 s is 3,000,000,000 ms, beyond Int's
        // range.
        setTimerInMillis(
            totalTime.toLong() * 1000,
            remainingTime.toLong() * 1000
        )
    }

    /**
     * Companion object holding the log tag
     */
    companion object {
        private val TAG = CountdownTimerView::class.simpleName
    }
}
