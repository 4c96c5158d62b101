/*
 * Shows a bottom sheet where the user picks a pickup time from a wheel and confirms it.
 * newInstance stores the branch settings in the fragment arguments, and onCreate copies them into
 * fields. onCreateView then builds the list of time pairs, sets up the picker, wires the listeners
 * and logs a view event. Each picker change stores the pair's minute value in selectedTime and
 * refreshes the label and button. Confirming dismisses the sheet, logs the chosen range and passes
 * selectedTime to the listener.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.NumberPicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.analytics.OrderStatusStyles
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.binding.PickupTimeConfirmationBinding
import app.util.getRangeStrings
import app.util2.CommonUtils
import java.util.Locale
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.PickupTimerConfirmationPair

class PickupTimeSheet(private val listener: TimeSelectedListener) : BottomSheetDialogFragment() {

    // Used when the system recreates the sheet. A recreated sheet has no listener to report to.
    constructor() : this(object : TimeSelectedListener {
        override fun onTimeSelected(minutes: Int) {}
    })

    /**
     * Receives the timeValue, in minutes, of the pair held in selectedTime when the user confirms.
     */
    interface TimeSelectedListener {
        fun onTimeSelected(minutes: Int)
    }

    lateinit var binding: PickupTimeConfirmationBinding
    private lateinit var pickupTimePairs: ArrayList<PickupTimerConfirmationPair>
    /**
     * Minute value of the current pick. It is 0 until loadPickupTimes selects the second pair, and
     * a value of 0 also hides the estimate label.
     */
    private var selectedTime = 0
    private var minPreparationTime = 0
    private var maxPreparationTime = 0
    /**
     * Passed to buildPickupTimes. If the argument is missing, this lateinit stays unset and its
     * first read in onCreateView throws.
     */
    private lateinit var branchClosingTimeDate: String
    lateinit var storeName: String
    private lateinit var branchName: String

    companion object {
        fun newInstance(
            branchMinPreparationTime: Int,
            branchMaxPreparationTime: Int,
            branchClosingTimeDate: String,
            storeName: String,
            branchName: String,
            listener: TimeSelectedListener
        ): PickupTimeSheet {
            return PickupTimeSheet(listener).apply {
                arguments = Bundle().apply {
                    putInt("branchMinPreparationTime", branchMinPreparationTime)
                    putInt("branchMaxPreparationTime", branchMaxPreparationTime)
                    putString("branchClosingTimeDate", branchClosingTimeDate)
                    putString("storeName", storeName)
                    putString("branchName", branchName)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
        // Must run before onCreateView, which reads the preparation times and closing date these
        // fields hold; getInt yields 0 for a missing key.
        readArguments()
    }


    private fun loadPickupTimes() {
        val ctx = requireContext()
        pickupTimePairs = OrderStatusStyles.buildPickupTimes(ctx, maxPreparationTime, branchClosingTimeDate)
        // ---- Configure NumberPicker ----
        binding.pickupTimePicker.apply {
            minValue = 0
            // Picker indexes map one to one onto pickupTimePairs, so a picker value can be used
            // directly as a list index.
            maxValue = pickupTimePairs.size - 1
            wrapSelectorWheel = false
            displayedValues = pickupTimePairs.getRangeStrings()
            // Starts on the second entry, so the list must hold at least two pairs. Setting value
            // does not fire the change listener, so the selectTime call below sets selectedTime
            // and the display itself.
            value = 1
        }
        selectTime(pickupTimePairs[1].timeValue)
    }

    private fun setupClickListeners() {
        binding.apply {
            tvSetPickupTime.setOnClickListener{ onConfirmClick(it) }
            pickupTimePicker.setOnValueChangedListener { picker, oldVal, newVal ->
                onPickerValueChanged(picker, oldVal, newVal)
            }
        }
    }

    private fun onPickerValueChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        val timeSelected = pickupTimePairs[newVal]
        selectTime(timeSelected.timeValue)
    }

    private fun selectTime(minutes: Int) {
        selectedTime = minutes
        updateTimeDisplay(minutes)
    }

    private fun updateTimeDisplay(timeMinutes: Int) {
        updateTimeLabel(timeMinutes)
        animateTimeButton(timeMinutes)
    }

    private fun updateTimeLabel(timeMinutes: Int) {
        // A zero-minute pick has no time estimate, so the label is hidden instead of formatted.
        if (timeMinutes == 0) {
            binding.tvActualTime.visibility = View.GONE
            return
        }

        binding.tvActualTime.visibility = View.VISIBLE
        // Formats the clock time reached after timeMinutes through the tilde resource string.
        // Locale.ENGLISH fixes the formatting locale, and the sheet must be attached for the
        // context lookup.
        binding.tvActualTime.text = String.format(
            Locale.ENGLISH,
            context?.getString(R.string.tilde_sign_with_time)!!,
            CommonUtils.formatTimeAfterMinutes(timeMinutes.toLong())
        )
    }

    /**
     * Fades the button out over 150 ms, swaps its text at the end of the fade-out while it is
     * invisible, then fades it back in over 150 ms.
     */
    private fun animateTimeButton(timeMinutes: Int) {
        val fadeIn = AlphaAnimation(0f, 1f).apply { duration = 150 }
        val fadeOut = AlphaAnimation(1f, 0f).apply { duration = 150 }
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                binding.tvSetPickupTime.text = String.format(
                    Locale.ENGLISH,
                    context?.getString(R.string.pickup_time_button_string)!!,
                    CommonUtils.formatTimeAfterMinutes(timeMinutes.toLong())
                )
                binding.tvSetPickupTime.startAnimation(fadeIn)
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.tvSetPickupTime.startAnimation(fadeOut)
    }


    private fun onConfirmClick(view: View) {
        dismiss()
        // If several pairs share this minute value, the last one's range string is logged; if none
        // match, an empty string is sent.
        val title = pickupTimePairs.lastOrNull { it.timeValue == selectedTime }?.rangeString ?: ""
        sendPickupSelected(title)
        listener.onTimeSelected(selectedTime)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PickupTimeConfirmationBinding.inflate(inflater)
        loadPickupTimes()
        setupClickListeners()
        // Runs on every view creation, so a recreated view logs the viewed event again.
        sendSheetShown()
        binding.preparationTime.text= getString(R.string.perparation_time_duration,minPreparationTime.toString(),maxPreparationTime.toString())
        return binding.root
    }

    private fun sendPickupSelected(value:String){
        Analytics.getInstance().trackEvent(AnalyticsEvents.selectedArrivalConfirmationSheetEvent(storeName,value,branchName))
    }

    private fun sendSheetShown(){
        Analytics.getInstance().trackEvent(AnalyticsEvents.viewedArrivalConfirmationSheetEvent(storeName,branchName))
    }

    private fun readArguments() {
        arguments?.apply {
            maxPreparationTime = getInt("branchMaxPreparationTime")
            minPreparationTime = getInt("branchMinPreparationTime")
            getString("branchClosingTimeDate")?.let { branchClosingTimeDate = it }
            getString("storeName")?.let { storeName = it }
            getString("branchName")?.let { branchName = it }
        }
    }

}
