/*
 * A two-option picker that, on a tap on the male or female container, stores a code in
 * selectedGender. It restyles both options so only the chosen one is highlighted and notifies a
 * GenderClickListener. The constructor inflates the binding before attaching the click handlers,
 * which dereference it. Selection changes only through taps, since nothing public sets it.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GenderPickerBinding
import tech.renlerex.shopx.R
import app.util2.CommonUtils.getColor

class GenderPickerCustomView : ConstraintLayout {
    private var binding: GenderPickerBinding? = null
    private var genderListener: GenderClickListener? = null
    /**
     * Holds -1 until the first tap, then MALE (0) or FEMALE (1).
     */
    var selectedGender = -1
        private set

    /**
     * -1 means no choice yet, so any stored code counts as selected.
     */
    fun isGenderSelected() = selectedGender > -1

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding(context)
        bindClickListeners()
    }

    private fun initBinding(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = GenderPickerBinding.inflate(inflater, this, true)
    }

    private fun bindClickListeners() {
        binding!!.maleContainer.setOnClickListener(::onMaleClicked)
        binding!!.femaleContainer.setOnClickListener(::onFemaleClicked)
    }

    private fun onMaleClicked(view: View) {
        // Tapping the current choice again does nothing and sends no callback.
        if (selectedGender == MALE) return
        selectMale()
        // The listener is optional. With none set, the state and styling still change but no one
        // is notified.
        genderListener?.onGenderSelected(MALE)
    }

    /**
     * Styles both options every time so the previous choice loses its highlight.
     */
    private fun selectMale() {
        selectedGender = MALE
        binding!!.apply {
            maleIcon.setImageResource(R.drawable.ic_male_secondary)
            maleText.setTextColor(getColor(this@GenderPickerCustomView,R.color.primary_b))
            maleContainer.setBackgroundResource(R.drawable.rectangle_4radius_stroke_1dp_secondary_round_corners)
            femaleIcon.setImageResource(R.drawable.ic_female)
            femaleText.setTextColor(getColor(this@GenderPickerCustomView,R.color.grey_1))
            femaleContainer.setBackgroundResource(R.drawable.rectangle_4radius_f7f7f7_round_corners)
        }
    }

    private fun onFemaleClicked(view: View) {
        if (selectedGender == FEMALE) return
        selectFemale()
        genderListener?.onGenderSelected(FEMALE)
    }

    private fun selectFemale() {
        selectedGender = FEMALE
        binding!!.apply {
            maleIcon.setImageResource(R.drawable.ic_male)
            maleText.setTextColor(getColor(this@GenderPickerCustomView,R.color.grey_1))
            maleContainer.setBackgroundResource(R.drawable.rectangle_4radius_f7f7f7_round_corners)
            femaleIcon.setImageResource(R.drawable.ic_female_secondary)
            femaleText.setTextColor(getColor(this@GenderPickerCustomView,R.color.primary_b))
            femaleContainer.setBackgroundResource(R.drawable.rectangle_4radius_stroke_1dp_secondary_round_corners)
        }
    }

    /**
     * Can be set or cleared at any time and affects only taps after the call.
     */
    fun setOnGenderClickBack(listener: GenderClickListener?){
        genderListener = listener
    }

    interface GenderClickListener {
        fun onGenderSelected(gender: Int)
    }

    companion object {
        /**
         * These codes are what listeners receive in onGenderSelected.
         */
        private const val MALE = 0
        private const val FEMALE = 1
    }
}
