/*
 * Adds a progress ring and a pulsing divider to the countdown inherited from CountdownTimerView,
 * as an open base for the rounded timers. The constructor inflates progress_timer into this view,
 * pads it by 16 dp without clipping, and applies colours from XML. The overridden timer hooks
 * drive the visuals: onTimeChanged turns remaining over total milliseconds into a percentage,
 * onWarning starts the pulse and switches to the warning colour, and onTimerFinished cancels and
 * drops the animator. Attaching to and detaching from the window restart or cancel any animator
 * still held.
 */
package tech.renlerex.shopx.design_system.customViews.timer

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ui.binding.ProgressBinding
import tech.renlerex.shopx.R
import app.util2.dpToPx

open class BaseProgressTimer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : CountdownTimerView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned in inflateView during init; subclasses keep their own separate binding for their
     * extra layout.
     */
    private lateinit var binding: ProgressBinding

    /**
     * Non-null from the first warning until onTimerFinished; attach and detach restart or cancel
     * this one instance.
     */
    private var pulseAnimator: ObjectAnimator? = null

    companion object {
        private val logTag = BaseProgressTimer::class.simpleName
    }

    init {
        inflateView(context, attrs)
    }

    private fun applyAttributes(context: Context, set: AttributeSet?) {
        if (set == null) return

        val typedArray = context.theme.obtainStyledAttributes(set, R.styleable.BaseProgressTimer, 0, 0)
        // Failures are recorded to Crashlytics and swallowed; the TypedArray is still recycled.
        try {
            val progressColor = typedArray.getResourceId(R.styleable.BaseProgressTimer_progressColor,
                    R.color.defaultProgressColor)
            val backgroundProgressColor =
                    typedArray.getResourceId(R.styleable.BaseProgressTimer_backgroundProgressColor,
                            R.color.defaultBackgroundColor)

            setProgressColor(progressColor)
            setBackgroundProgressColor(backgroundProgressColor)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Scales the divider to 109% while fading it to 0 over 400 ms, then reverses. This repeats
     * with no end. Only one animator runs at a time.
     */
    private fun startPulseAnimation() {
        // Stops a second onWarning call from stacking another animator.
        if (pulseAnimator != null) return
        binding.bottomDivider.visibility = View.VISIBLE
        val pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.09f)
        val pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.09f)
        // With one value per property, each animates from the divider's current value, so REVERSE
        // mode brings it back there.
        val pvhAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0f)
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.bottomDivider, pvhScaleX, pvhScaleY, pvhAlpha)
        objectAnimator.duration = 400L
        objectAnimator.repeatCount = ObjectAnimator.INFINITE
        objectAnimator.repeatMode = ObjectAnimator.REVERSE
        pulseAnimator = objectAnimator
        objectAnimator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // start() replays from the beginning, which resumes a pulse cancelled by a detach; after
        // onTimerFinished the field is null and nothing restarts.
        pulseAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so the endless animator does not keep running while detached.
        pulseAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    private fun inflateView(context: Context, set: AttributeSet?) {
        // Inflate and bind views
        val view = LayoutInflater.from(context).inflate(R.layout.progress_timer, this, true)
        binding = ProgressBinding.bind(view)

        val padding = dpToPx(context, 16).toInt()
        this.setPadding(padding, padding, padding, padding)
        // Lets children, such as the divider scaled to 109%, draw into the 16 dp padding.
        this.clipToPadding = false

        // Runs after bind so the colour setters have a progress view to act on.
        applyAttributes(context, set)
    }

    override fun onWarning(time: String, milliseconds: Long) {
        super.onWarning(time, milliseconds)
        startPulseAnimation()
        setProgressColor(R.color.warning)
    }

    override fun onTimeChanged(time: String, milliseconds: Long) {
        super.onTimeChanged(time, milliseconds)
        // Example: 15000 ms remaining of 60000 gives 25f; the division is on floats, so a zero
        // total yields NaN or infinity instead of an exception.
        val progress = (this.currentRemainingTimeInMillis.toFloat() / this.totalTimeInMillis.toFloat()) * 100
        binding.progressView.setProgress(progress)
    }

    override fun onTimerFinished() {
        super.onTimerFinished()
        pulseAnimator?.cancel()
        // Cleared so a later onWarning builds a new animator instead of stopping at the guard.
        pulseAnimator = null
    }

    /**
     * Takes a colour resource id, not a resolved colour int.
     */
    fun setBackgroundProgressColor(@ColorRes color: Int) {
        binding.progressView.setBackgroundProgressColor(color)
    }

    fun setProgressColor(@ColorRes color: Int) {
        binding.progressView.setProgressColor(color)
    }
}
