/*
 * Tells the user which optional account fields (email, birth date, gender) are missing, based on
 * three booleans passed to createInstance. A false flag counts as missing. onCreateView logs an
 * analytics screen view, reads the flags from the arguments, picks the title and description text,
 * and then wires the buttons. Okay only dismisses the sheet. Skip dismisses it and then sends the
 * skipKey value to the MessageListener.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.ScreenTargetNames
import app.binding.MissingAccountDataBinding
import app.callbacks.MessageListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import tech.renlerex.shopx.R

class MissingDataBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The flags stay false until readArguments runs, and a missing key also reads as false, so
     * without arguments all three fields count as missing.
     */
    private var genderFlag = false
    private var birthDateFlag = false
    private var emailFlag = false
    private lateinit var binding: MissingAccountDataBinding
    private var listener: MessageListener? = null
    fun setListener(listener: MessageListener?) {
        this.listener = listener
    }
    /**
     * setListener and setCallback both assign the same field. createInstance uses setCallback.
     */
    fun setCallback(listener: MessageListener?) {
        this.listener = listener
    }
    private fun bindClickListeners() {
        binding.btnOkay.setOnClickListener { dismissOnClick(this, it) }
        binding.btnSkip.setOnClickListener { onSkipClick(this, it) }
    }

    /**
     * Counts each false flag. For example, email true, birth date false and gender true give 1.
     */
    private fun countMissingFields(): Int {
        var count = 0
        if (!emailFlag) count += 1
        if (!birthDateFlag) count += 1
        if (!genderFlag) count += 1

        return count
    }

    private fun updateMessages() {

        val missingFieldsCount = countMissingFields()

        // The generic texts win whenever more than one field is missing or gender is missing. For
        // example, only gender missing gives a count of 1 but still shows the generic texts.
        if (missingFieldsCount > 1 || !genderFlag) {
            binding.tvMainMissingData.text = getString(R.string.missing_some_data)
            binding.tvDescriptionMissingData.text = getString(R.string.please_enter_optional_data)
            return
        }

        when {
            // Only one field can be missing at this point. When none is missing, no branch matches
            // and the inflated texts stay unchanged.
            !emailFlag -> {
                binding.tvMainMissingData.text = getString(R.string.forget_email_title)
                binding.tvDescriptionMissingData.text = getString(R.string.please_enter_email_body)
            }
            !birthDateFlag -> {
                binding.tvMainMissingData.text = getString(R.string.forget_birthday_title)
                binding.tvDescriptionMissingData.text =
                    getString(R.string.please_enter_your_birthday)
            }
        }
    }

    private fun trackScreenView() {
        if (activity != null) {
            val bundle = Bundle()
            bundle.putString(
                FirebaseAnalytics.Param.SCREEN_NAME,
                ScreenTargetNames.signupMissingDataPopupScreen
            )
            FirebaseAnalytics.getInstance(requireActivity())
                .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }

    /**
     * getBoolean returns false for an absent key, so a missing flag means a missing field.
     */
    private fun readArguments(arguments: Bundle?) {
        arguments?.let {

            genderFlag =
                    it.getBoolean(genderFlagKey)
            birthDateFlag =
                    it.getBoolean(birthDateFlagKey)
            emailFlag = it.getBoolean(emailFlagKey)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_FRAME,
            R.style.BaseTransparentBottomSheetDialogTheme
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MissingAccountDataBinding.inflate(inflater)
        trackScreenView()
        // The flags must be read before updateMessages, which chooses texts from them.
        readArguments(arguments)
        updateMessages()
        bindClickListeners()
        return binding.root
    }

    companion object Factory {
        private var TAG = "MissingAccountDataBottomSheetFragment"
        private var SKIP_OPTIONAL_DATA_KEY = "skip_missed_optional_data"

        /**
         * This is a read-only view of the skip value, for callers to compare against what the
         * listener receives.
         */
        val skipKey : String get() = SKIP_OPTIONAL_DATA_KEY

        private const val genderFlagKey = "gender_flag_key"
        private const val birthDateFlagKey = "birth_date_flag_key"
        private const val emailFlagKey = "email_flag_key"

        /**
         * birthDate and email are nullable in the signature but must be non-null, or the !!
         * throws. gender is always required.
         */
        fun createInstance(listener: MessageListener?, birthDate: Boolean?, email: Boolean?, gender: Boolean):MissingDataBottomSheetFragment {
            val fragment = MissingDataBottomSheetFragment()
            val bundle = Bundle()

            bundle.putBoolean(birthDateFlagKey, birthDate!!)
            bundle.putBoolean(genderFlagKey, gender)
            bundle.putBoolean(emailFlagKey, email!!)

            fragment.setCallback(listener)
            fragment.arguments = bundle

            return fragment
        }


        private fun dismissOnClick(fragment : MissingDataBottomSheetFragment, view: View) { fragment.dismiss()}
        /**
         * The sheet is dismissed before the listener receives the skip value. With a null
         * listener, the click only dismisses.
         */
        private fun onSkipClick(fragment : MissingDataBottomSheetFragment, view: View) {
            fragment.dismiss()
            fragment.listener?.onTextSubmitted(SKIP_OPTIONAL_DATA_KEY)

        }


    }
}
