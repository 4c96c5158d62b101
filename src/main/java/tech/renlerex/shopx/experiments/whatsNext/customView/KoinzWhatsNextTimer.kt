/*
 * A countdown that inflates its own hours, minutes and seconds layout into the CountdownTimerView
 * it extends. On each tick it fills the three fields from the remaining millis, each padded to two
 * digits.
 */
package tech.renlerex.shopx.experiments.whatsNext.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding.CountdownBinding
import tech.renlerex.shopx.R
import tech.renlerex.shopx.design_system.customViews.timer.CountdownTimerView
import java.util.Locale

class KoinzWhatsNextTimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : CountdownTimerView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The init block comes before the binding declaration in the source. This works only because a
     * lateinit property has no initializer that would run afterwards and wipe the value set here.
     */
    init {
        inflateBinding()
    }

    private lateinit var binding: CountdownBinding

    /**
     * Inflate the custom layout for the countdown timer.
     */
    fun inflateBinding() {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.timer_whats_next, this, true)
        binding = CountdownBinding.bind(view)
    }


    /**
     * Update the time displayed in the custom layout.
     */
    override fun onTimeChanged(time: String, millis: Long) {
        super.onTimeChanged(time, millis)
        // Only millis drives the three fields; the ready-made time string is left to the
        // superclass.
        val (hours, minutes, seconds) = splitTime(millis)

        binding.tvHours.text = formatNumber(hours)
        binding.tvMinutes.text = formatNumber(minutes)
        binding.tvSeconds.text = formatNumber(seconds)
    }

    // Helper function to format numbers to ensure double-digit display
    private fun formatNumber(num: Int): String {
        // Locale.US keeps Western digits whatever the device language; for example 5 shows as
        // "05".
        return String.format(Locale.US, "%02d", num)
    }

}
