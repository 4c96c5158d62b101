/*
 * Inflates rounded_progress_timer after the base layout and reads its own styleable for progress,
 * background and text colours plus a start time in seconds. Its text shows each formatted time
 * from onTimeChanged and turns the warning colour in onWarning; onFinishCallback runs after the
 * base finishes.
 */
package tech.renlerex.shopx.design_system.customViews.timer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ui.binding.TextBinding
import tech.renlerex.shopx.R

class KoinzRoundedProgressTimer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseProgressTimer(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: TextBinding
    var onFinishCallback: (() -> Unit)? = null

    init {
        inflateView(context, attrs)
    }

    /**
     * Private and separate from the base's method of the same name; it runs after the base's, so
     * the colours set here replace the ones applied there.
     */
    private fun applyAttributes(context: Context, set: AttributeSet?) {
        if (set == null) return

        val typedArray = context.theme.obtainStyledAttributes(set, R.styleable.KoinzRoundedProgressTimer, 0, 0)
        try {
            val progressColor = typedArray.getResourceId(R.styleable.KoinzRoundedProgressTimer_progressColor,
                R.color.defaultProgressColor)
            val backgroundProgressColor =
                typedArray.getResourceId(R.styleable.KoinzRoundedProgressTimer_backgroundProgressColor,
                    R.color.defaultBackgroundColor)
            val textColor = typedArray.getResourceId(R.styleable.KoinzRoundedProgressTimer_textColor, R.color.defaultProgressColor)
            // Defaults to 0 when unset and is passed to the inherited setTimerInSeconds.
            val time = typedArray.getInt(R.styleable.KoinzRoundedProgressTimer_timerInSeconds, 0)

            setProgressColor(progressColor)
            setBackgroundProgressColor(backgroundProgressColor)
            setTextColor(textColor)
            setTimerInSeconds(time)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            typedArray.recycle()
        }
    }

    private fun inflateView(context: Context, set: AttributeSet?) {
        // Inflated into this view after the base's layout.
        val view = LayoutInflater.from(context).inflate(R.layout.rounded_progress_timer, this, true)
        binding = TextBinding.bind(view)

        applyAttributes(context, set)
    }


    override fun onWarning(time: String, milliseconds: Long) {
        super.onWarning(time, milliseconds)
        binding.text.setTextColor(ContextCompat.getColor(context, R.color.warning))
    }

    override fun onTimerFinished() {
        super.onTimerFinished()
        onFinishCallback?.invoke()
    }

    override fun onTimeChanged(time: String, milliseconds: Long) {
        super.onTimeChanged(time, milliseconds)
        binding.text.text = time
    }

    fun setTextColor(@ColorRes color: Int) {
        // Resolves the resource id to a colour int first; passing a colour that is already
        // resolved would fail this resource lookup.
        binding.text.setTextColor(ContextCompat.getColor(context, color))
    }
}
