/*
 * Inflates home_rounded_progress_timer into this view after the base layout, adding a title, an
 * image and a subtitle that shows the formatted remaining time. On warning it tints all three with
 * the warning colour, and on finish it runs an optional callback after the base has stopped the
 * pulse.
 */
package tech.renlerex.shopx.design_system.customViews.timer

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ui.binding.ImageTextsBinding
import tech.renlerex.shopx.R

class KoinzHomeRoundedProgressTimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseProgressTimer(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: ImageTextsBinding
    /**
     * Invoked after the base onTimerFinished has cancelled the pulse.
     */
    var onFinishCallback: (() -> Unit)? = null

    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        val view = LayoutInflater.from(context).inflate(
            R.layout.home_rounded_progress_timer, this, true)
        binding = ImageTextsBinding.bind(view)

        // Runs after the base init has applied the XML progress colour, so this colour replaces
        // it.
        setProgressColor(R.color.progress)
    }

    override fun onWarning(time: String, milliseconds: Long) {
        super.onWarning(time, milliseconds)
        binding.titleText.setTextColor(ContextCompat.getColor(context , R.color.warning))
        // MULTIPLY tints the image by multiplying its pixels with the warning colour.
        binding.image.setColorFilter(ContextCompat.getColor(context , R.color.warning),
                PorterDuff.Mode.MULTIPLY)
        binding.subtitleText.setTextColor(ContextCompat.getColor(context , R.color.warning))
    }

    override fun onTimerFinished() {
        super.onTimerFinished()
        onFinishCallback?.invoke()
    }

    override fun onTimeChanged(time: String, milliseconds: Long) {
        super.onTimeChanged(time, milliseconds)
        // The subtitle shows the formatted time string the parent passes in.
        binding.subtitleText.text = time
    }

    fun setHeaderText(@StringRes headerResource: Int) {
        binding.titleText.setText(headerResource)
    }

    fun setHeaderText(headerText: CharSequence) {
        binding.titleText.text = headerText
    }
}
