/*
 * Phone-number entry screen of the signup flow. The first tap on the continue button runs the
 * motion layout from its start state into the entry state. From then on, a text watcher checks the
 * typed number against the country picker and libphonenumber and enables or disables the button
 * through the shared nextEnabled flag. An enabled tap sends an OTP through the view model, and
 * renderState then opens the verification activity with the same country code and national number.
 * The PhoneNumberUtil instance is built on a background thread and used by every validity check.
 */
package signup.phone

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.ActionListener
import app.analytics.KeyboardUtils
import app.analytics.LoadingDialog
import app.binding.PhoneEntryBinding
import app.util2.CommonUtils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dialogs.ContactSupportBottomSheet
import java.io.IOException
import java.io.InputStream
import org.koin.androidx.viewmodel.ext.android.getViewModel
import signup.InitialActivityViewModel
import signup.RegistrationUiState
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R
import tech.renlerex.shopx.features.signup.view.PhoneVerificationActivity

/**
 * Fragment driven by a RegistrationUiState stream from InitialActivityViewModel, which it obtains
 * through Koin.
 */
class PhoneRegistrationFragment2 : BaseErrorHandlingFragment<PhoneEntryBinding, RegistrationUiState, InitialActivityViewModel>() {

    private lateinit var languageListener: ActionListener

    private lateinit var phoneNumberUtil: PhoneNumberUtil

    /**
     * Set only by setNextEnabled, so it always matches the continue button's styling; the click
     * handler uses it as a gate.
     */
    private var nextEnabled = false


    private val phoneTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        // Enables only when the picker reports a valid full number and libphonenumber classifies
        // it as mobile. Otherwise it disables, but only if currently enabled, so the button is not
        // restyled on every keystroke.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (binding.countryCodePicker.isValidFullNumber) {
                if (isValidMobile(binding.phoneInput.text.toString())) {
                    setNextEnabled(true)
                    return
                }
            }
            if (nextEnabled) {
                setNextEnabled(false)
            }
        }

        override fun afterTextChanged(s: Editable) {

        }

    }

    override fun onActive() {
        super.onActive()
        // Attached here and detached in onPause, so edits made while the fragment is paused do not
        // restyle the button.
        binding.phoneInput.addTextChangedListener(phoneTextWatcher)
    }

    override fun onPause() {
        super.onPause()
        binding.phoneInput.removeTextChangedListener(phoneTextWatcher)
    }

    override fun createViewModel() =
        getViewModel<InitialActivityViewModel>()

    /**
     * The when checks success first, so an error is never handled in the same render as a success.
     * A success without customerType does nothing, and a loading state with no success also does
     * nothing.
     */
    override fun renderState(uiState: RegistrationUiState) {
        when {
            uiState.success -> uiState.customerType?.let { customerType ->
                LoadingDialog.dismissLoading()
                viewModel.clearLoadingState()
                // Uses the same helpers as sendOtp, so the verification screen receives the number
                // exactly as it was sent.
                val intent = PhoneVerificationActivity.buildIntent(
                    requireContext(),
                    customerType,
                    getCountryCodeForApi(),
                    getNationalNumber(),
                    "Variance_C"
                )
                startActivity(intent)
            }
            !uiState.loading -> uiState.apiError?.let {
                handleApiError(it)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        setupViews()
        // Runs after setupViews; phoneNumberUtil is assigned later from the background thread.
        initPhoneUtilAsync()
    }

    override fun getLayoutId() = R.layout.fragment_variant_b

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ActionListener, or this cast throws ClassCastException.
        languageListener = context as ActionListener
    }

    private fun bindClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            val dialogFragment = ContactSupportBottomSheet()
            val ft = childFragmentManager
            dialogFragment.show(ft, "RegistrationHelpPopupFragment")
        }
        binding.toolbar.setOnMenuItemClickListener {
            languageListener.onAction()
            true
        }
        binding.continueButton.setOnClickListener {
            // Works in two stages: from the start state the first tap only expands the form,
            // relabels the button, disables it and opens the keyboard, without sending anything.
            if (binding.motionLayout.currentState == R.id.start) {
                binding.motionLayout.setTransition(R.id.start, R.id.promo_header)
                binding.motionLayout.transitionToEnd()
                binding.continueButton.setText(R.string.next)
                setNextEnabled(false)
                showKeyboard()
                return@setOnClickListener
            }

            if (!nextEnabled)
                return@setOnClickListener

            hideKeyboard()
            try {
                // Validity is checked again here rather than relying on nextEnabled alone. Any
                // exception is caught and only printed.
                if (binding.countryCodePicker.isValidFullNumber && isValidMobile(binding.phoneInput.text.toString())) {
                    LoadingDialog.showLoading(requireContext())
                    viewModel.sendOtp(getCountryCodeForApi(), getNationalNumber())
                } else {
                    binding.phoneInput.error = getString(R.string.error_invalid_phone_number)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reverses the expansion: clears the input, runs the transition back to start and restores
        // the initial button label and colours.
        binding.backIcon.setOnClickListener {
            hideKeyboard()
            binding.phoneInput.text.clear()
            binding.motionLayout.setTransition(R.id.promo_header, R.id.start)
            binding.motionLayout.transitionToEnd()
            binding.continueButton.setText(R.string.start_now)
            binding.continueButton.setBackgroundResource(R.drawable.rectangle_12radius_round_corners)
            binding.continueButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.primary_a))
        }
        // Keeps the code label in sync with the picker and turns auto-formatting off only for the
        // "EG" selection, matching setupViews.
        binding.countryCodePicker.setOnCountryChangeListener({
            binding.skipText.text = binding.countryCodePicker.selectedCountryCodeWithPlus
            binding.countryCodePicker.setNumberAutoFormattingEnabled(binding.countryCodePicker.selectedCountryNameCode != "EG")
        })
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(requireActivity(), binding.phoneInput)
        binding.phoneInput.clearFocus()
    }

    /**
     * The single place where the enabled look is applied: an orange-cornered background when
     * enabled, a transparent secondary one when disabled.
     */
    private fun setNextEnabled(enabled: Boolean) {
        nextEnabled = enabled
        if (enabled) {
            binding.continueButton.setBackgroundResource(R.drawable.rectangle_12radius_f09440_round_corners)
            binding.continueButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.grey_w))
        } else {
            binding.continueButton.setBackgroundResource(R.drawable.rectangle_4radius_transparent_secondary_round_corner)
            binding.continueButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.grey_0))
        }
    }

    private fun initPhoneUtilAsync() {
        Thread {
            // The loader lambda is called with each metadata file name the library needs and
            // delegates to openMetadataStream.
            phoneNumberUtil = PhoneNumberUtil.createInstance { fileName: String -> openMetadataStream(fileName) }
        }.start()
    }

    /**
     * The requested file name is appended directly to the "libphonenumber" asset prefix. It
     * returns null when the asset cannot be opened.
     */
    private fun openMetadataStream(metadataFileName: String): InputStream? {
        try {
            val root = KoinzApplication.appContext
            return root.assets.open("libphonenumber$metadataFileName")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    private fun isValidMobile(phone: String?): Boolean {
        try {
            // The picker's country name code is the default region, so numbers typed without a
            // plus sign are parsed for the selected country.
            val number = phoneNumberUtil.parse(phone, binding.countryCodePicker.selectedCountryNameCode)
            val numberType = phoneNumberUtil.getNumberType(number)
            // FIXED_LINE_OR_MOBILE is accepted as well, because for some regions the library
            // cannot tell the two apart. Any parse failure yields false.
            return numberType == PhoneNumberUtil.PhoneNumberType.MOBILE || numberType == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun showKeyboard() {
        binding.phoneInput.setFocusableInTouchMode(true)
        binding.phoneInput.requestFocus()
        binding.phoneInput.setShowSoftInputOnFocus(true)
        KeyboardUtils.showKeyboard(requireActivity(), binding.phoneInput)
    }

    private fun setupTermsText() {
        // Character ranges of the two links inside the localized terms text
        var termsConditionIndexStart = 30
        var termsConditionIndexEnd = 47

        var privacyPolicyIndexStart = 80
        var privacyPolicyIndexEnd = 94

        // The offsets differ per language because the Arabic string places the two links at other
        // positions; they must be kept in step with the string resources.
        if (CommonUtils.getAppLanguage(requireContext()) == "ar") {
            termsConditionIndexStart = 27
            termsConditionIndexEnd = 36

            privacyPolicyIndexStart = 58
            privacyPolicyIndexEnd = 74
        }
        val ss = SpannableString(resources.getString(R.string.terms_conditions))
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonUtils.openUrl("https://shop.example/#/terms", requireContext())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.WHITE
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonUtils.openUrl("https://shop.example/#/privacy", requireContext())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.WHITE
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        ss.setSpan(
            clickableSpan1,
            termsConditionIndexStart,
            termsConditionIndexEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            clickableSpan2,
            privacyPolicyIndexStart,
            privacyPolicyIndexEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.errorText.text = ss
        // Without LinkMovementMethod the ClickableSpans would draw but never receive clicks.
        binding.errorText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupViews() {
        binding.skipText.setText(binding.countryCodePicker.getSelectedCountryCodeWithPlus())
        // Registering the input lets isValidFullNumber evaluate the typed text against the
        // selected country.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneInput)
        binding.countryCodePicker.setNumberAutoFormattingEnabled(
            binding.countryCodePicker.getSelectedCountryNameCode() != "EG"
        )
        setupTermsText()
        bindClickListeners()
    }

    /**
     * Code "20" is sent as "+2"; any other code is sent with a plus, so "966" becomes "+966".
     */
    fun getCountryCodeForApi(): String {
        return if (binding.countryCodePicker.selectedCountryCode == "20") {
            "+2"
        } else {
            binding.countryCodePicker.selectedCountryCodeWithPlus
        }
    }

    fun getNationalNumber(): String {
        // Trims, then strips all inner whitespace: " 12 34 " becomes "1234".
        var number = binding.phoneInput.text.toString().trim { it <= ' ' }.replace("\\s+".toRegex(), "")
        val selectedCountryCode = binding.countryCodePicker.selectedCountryCode
        // Numbers for country codes 20 and 966 are sent with a leading zero
        if ((selectedCountryCode == "20" || selectedCountryCode == "966") && number.isNotEmpty()) {
            // For codes 20 and 966, "1234" becomes "01234", while "01234" stays unchanged. An
            // empty input skips this branch, so indexing the first character is safe.
            if (number.toCharArray()[0] != '0') {
                number = "0$number"
            }
        }
        return number
    }

}
