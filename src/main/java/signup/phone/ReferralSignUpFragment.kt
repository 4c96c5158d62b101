/*
 * Drives a referral sign-up screen where an invited user enters a phone number and asks for a
 * one-time code. initViews loads referral data into the view model, caches colors, wires views and
 * listeners, and starts building a PhoneNumberUtil on a background thread. onActive then attaches
 * a text watcher that turns the submit button on or off as the number becomes a valid mobile
 * number. A MotionLayout moves between a start state and a promo_header state, and the first tap
 * on the field or the button only animates to the second state. Submitting calls
 * viewModel.sendOtp, and renderState opens PhoneVerificationActivity with the country code and
 * normalized phone once the state reports success.
 */
package signup.phone

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.analytics.ActionListener
import app.analytics.KeyboardUtils
import app.analytics.LoadingDialog
import app.binding.CountryCodeLayoutBinding
import app.routing2.ReferralRoutingData
import app.util2.CommonUtils
import com.bumptech.glide.Glide
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dialogs.ContactSupportBottomSheet
import org.koin.androidx.viewmodel.ext.android.getViewModel
import signup.InitialActivityViewModel
import signup.RegistrationUiState
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R
import tech.renlerex.shopx.features.signup.view.PhoneVerificationActivity
import java.io.IOException

class ReferralSignUpFragment : BaseErrorHandlingFragment<CountryCodeLayoutBinding, RegistrationUiState, InitialActivityViewModel>() {

    /**
     * Text colors for the submit button in the start and promo_header states. Both stay 0 until
     * loadColors runs in initViews.
     */
    private var startColor = 0
    private var nextColor = 0

    /**
     * Built on a background thread by loadPhoneNumberUtil. Until the assignment finishes, any read
     * throws, which isMobileNumber catches and reports as false.
     */
    private lateinit var phoneNumberUtil: PhoneNumberUtil

    private lateinit var languageListener: ActionListener

    override fun getLayoutId(): Int = R.layout.fragment_referral_sign_up

    override fun createViewModel(): InitialActivityViewModel {
        return getViewModel<InitialActivityViewModel>()
    }

    /**
     * Only a successful state that carries a customer type navigates, and success with a null
     * customer type does nothing. While loading, nothing is rendered. A finished state that is not
     * a success passes its apiError, if any, to handleApiError.
     */
    override fun renderState(uiState: RegistrationUiState) {
        when {
            uiState.success -> {
                uiState.customerType?.let { customerType ->
                    LoadingDialog.dismissLoading()
                    viewModel.clearLoadingState()
                    // The country code and phone are read again from the views here, so they match
                    // what was sent with sendOtp only if the user has not edited them in the
                    // meantime.
                    startActivity(
                        PhoneVerificationActivity.buildIntent(
                            requireContext(),
                            customerType,
                            getFullCountryCode(),
                            getNormalizedPhone(),
                            "Auth_Referral_Link",
                            viewModel.getReferralData()
                        )
                    )
                }
            }

            !uiState.loading -> {
                uiState.apiError?.let { handleApiError(it) }
            }
        }
    }

    companion object {
        private const val ARG_REFERRAL_ROUTING_DATA = "REFERRAL_ROUTING_DATA"

        /**
         * Stores the routing data in the fragment arguments under ARG_REFERRAL_ROUTING_DATA. It
         * must be Parcelable for putParcelable.
         */
        fun newInstance(referralRoutingData: ReferralRoutingData): ReferralSignUpFragment {
            val fragment = ReferralSignUpFragment()
            val args = Bundle()
            args.putParcelable(ARG_REFERRAL_ROUTING_DATA, referralRoutingData)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViews() {
        super.initViews()

        // This must run before setupViews, which reads viewModel.getReferralData().
        viewModel.loadReferralFromContext(requireContext())

        // loadColors must run before any handler that sets nextColor or startColor, and setupViews
        // is what installs those handlers.
        loadColors()
        setupViews()
        // Started last, so the screen can show before the phone metadata finishes loading from
        // assets.
        loadPhoneNumberUtil()
    }

    override fun onActive() {
        super.onActive()

        // The watcher is added here rather than in setupListeners, so validation starts only once
        // the fragment is active.
        binding.phoneInput.addTextChangedListener(phoneTextWatcher)
    }

    private fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener { showHelpPopup(it) }
        binding.toolbar.setOnMenuItemClickListener { onLanguageMenuClick(it) }

        binding.phoneInput.setOnClickListener { onPhoneFieldClick(it) }
        binding.phoneInput.setOnFocusChangeListener { v, hasFocus -> onPhoneFocusChanged(v, hasFocus) }
        binding.backIcon.setOnClickListener { onStartOverClick(it) }
        binding.countryCodePicker.setOnCountryChangeListener { onCountryCodeChanged() }

        binding.submitButton.setOnClickListener { onNextClick(it) }
    }

    /**
     * Passes the typed number and the selected country code to the support sheet so it opens with
     * them.
     */
    private fun showHelpPopup(view: View) {

        hideKeyboard()

        ContactSupportBottomSheet.createInstance(
            binding.phoneInput.text.toString(),
            binding.countryCodePicker.selectedCountryCode
        ).show(childFragmentManager, "RegistrationHelpPopupFragment")
    }

    /**
     * The host captured in onAttach handles the language change. Returning true marks the menu
     * item as consumed.
     */
    private fun onLanguageMenuClick(item: MenuItem): Boolean {
        hideKeyboard()
        languageListener.onAction()
        return true
    }

    private fun onPhoneFieldClick(view: View) {
        // A tap on the field in the start state animates to promo_header and restyles the button
        // instead of opening the keyboard. A later tap opens the keyboard, because hideKeyboard
        // left the field unfocusable in touch mode.
        if (binding.motionLayout.currentState == R.id.start) {
            binding.motionLayout.setTransition(R.id.start, R.id.promo_header)
            binding.motionLayout.transitionToEnd()
            binding.submitButton.setText(R.string.next)
            binding.submitButton.setTextColor(nextColor)
        } else {
            showKeyboard()
        }
    }

    /**
     * Mirrors the start-state branch of onPhoneFieldClick, so focus reached without a tap also
     * leaves the start state. In promo_header it does nothing.
     */
    private fun onPhoneFocusChanged(view: View, hasFocus: Boolean) {
        if (binding.motionLayout.currentState == R.id.start) {
            binding.motionLayout.setTransition(R.id.start, R.id.promo_header)
            binding.motionLayout.transitionToEnd()
            binding.submitButton.setText(R.string.next)
            binding.submitButton.setTextColor(nextColor)
        }
    }

    /**
     * Returns to the start state and clears the number. Clearing fires the text watcher, which
     * turns submit off.
     */
    private fun onStartOverClick(view: View) {
        hideKeyboard()
        binding.phoneInput.text.clear()
        binding.motionLayout.setTransition(R.id.promo_header, R.id.start)
        binding.motionLayout.transitionToEnd()
        binding.submitButton.setText(R.string.start_now)
        binding.submitButton.setTextColor(startColor)
    }

    private fun onCountryCodeChanged() {
        binding.statusText.text = binding.countryCodePicker.selectedCountryCodeWithPlus
        // Auto-formatting is off only while the selected country name code is EG, and on for every
        // other country.
        binding.countryCodePicker.setNumberAutoFormattingEnabled(binding.countryCodePicker.selectedCountryNameCode != "EG")
    }

    /**
     * A two-step button. In the start state it only animates and opens the keyboard. In
     * promo_header it submits, checking the number again against the currently selected country
     * before sending.
     */
    private fun onNextClick(view: View) {
        if (binding.motionLayout.currentState == R.id.start) {
            // Animate to next state
            binding.motionLayout.setTransition(R.id.start, R.id.promo_header)
            binding.motionLayout.transitionToEnd()
            binding.submitButton.setText(R.string.next)
            binding.submitButton.setTextColor(nextColor)
            showKeyboard()
        } else {
            // Only the text watcher sets submitEnabled, so a press before any valid number has
            // been typed is ignored.
            if (!submitEnabled) {
                return
            }
            hideKeyboard()
            try {
                // Both checks must pass: the picker's full-number validation, and a libphonenumber
                // type of MOBILE or FIXED_LINE_OR_MOBILE. Otherwise the field shows an error and
                // no request is sent.
                if (binding.countryCodePicker.isValidFullNumber && isMobileNumber(binding.phoneInput.text.toString())) {
                    // renderState dismisses this loading dialog on success.
                    LoadingDialog.showLoading(requireContext())
                    viewModel.sendOtp(getFullCountryCode(), getNormalizedPhone())
                } else {
                    binding.phoneInput.error = getString(R.string.error_invalid_phone_number)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(requireActivity(), binding.phoneInput)
        binding.phoneInput.clearFocus()
        // Making the field unfocusable in touch mode stops a tap from focusing it directly.
        // showKeyboard undoes this.
        binding.phoneInput.isFocusableInTouchMode = false
    }

    /**
     * Mirrors whether the submit button is styled as enabled. onNextClick reads it to ignore
     * presses.
     */
    private var submitEnabled = false

    /**
     * The button stays clickable either way. Only the flag, its background and its text color
     * change.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        this.submitEnabled = enabled
        if (enabled) {
            binding.submitButton.setBackgroundResource(R.drawable.rectangle_12radius_f09440_round_corners)
            binding.submitButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_w))
        } else {
            binding.submitButton.setBackgroundResource(R.drawable.rectangle_4radius_transparent_secondary_round_corner)
            binding.submitButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_0))
        }
    }

    // TextWatcher for phone validation
    private val phoneTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        // Reads the field and the picker rather than s, so it checks the whole current text
        // against the selected country. A valid mobile number turns submit on. Any other text
        // turns it off, and setSubmitEnabled(false) is called only when submit was on.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val countryCodePicker = binding.countryCodePicker
            if (countryCodePicker.isValidFullNumber) {
                val isValid = isMobileNumber(binding.phoneInput.text.toString())
                if (isValid) {
                    setSubmitEnabled(true)
                    return
                }
            }

            if (submitEnabled) {
                setSubmitEnabled(false)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private fun loadPhoneNumberUtil() {
        Thread { initPhoneNumberUtil() }.start()
    }

    private fun initPhoneNumberUtil() {
        // The loader prefixes each metadata file name the library asks for with "libphonenumber"
        // and opens that file from the app assets. A missing asset is logged and yields null.
        phoneNumberUtil = PhoneNumberUtil.createInstance { metadataFileName ->
            try {
                KoinzApplication.appContext.assets.open("libphonenumber$metadataFileName")
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Parses the text as a number for the picker's selected region. Parse errors, and reads made
     * before phoneNumberUtil is assigned, are caught and give false.
     */
    private fun isMobileNumber(phone: String): Boolean {
        try {
            val numberProto = phoneNumberUtil.parse(phone, binding.countryCodePicker.selectedCountryNameCode)
            val numberType = phoneNumberUtil.getNumberType(numberProto)
            return numberType == PhoneNumberUtil.PhoneNumberType.MOBILE || numberType == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun loadColors() {
        startColor = ContextCompat.getColor(requireContext(), R.color._B2845F)
        nextColor = ContextCompat.getColor(requireContext(), R.color.grey_0)
    }

    /**
     * Undoes the touch-mode change from hideKeyboard before requesting focus, because requestFocus
     * does not take effect in touch mode on a view that is not focusable in touch mode.
     */
    private fun showKeyboard() {
        binding.phoneInput.isFocusableInTouchMode = true
        binding.phoneInput.requestFocus()
        binding.phoneInput.setShowSoftInputOnFocus(true)
        KeyboardUtils.showKeyboard(requireActivity(), binding.phoneInput)
    }

    private fun setupTermsText() {
        val appLanguage = CommonUtils.getAppLanguage(requireContext())
        val termsKeywordStart: Int
        val termsKeywordEnd: Int
        val privacyKeywordStart: Int
        val privacyKeywordEnd: Int

        // The spans use fixed character offsets into R.string.terms_conditions: one set for Arabic
        // and one for every other language. Editing either translation means updating these
        // offsets, and an offset past the end of the string makes setSpan throw.
        if (appLanguage == "ar") {
            termsKeywordStart = 27
            termsKeywordEnd = 36
            privacyKeywordStart = 58
            privacyKeywordEnd = 72
        } else {
            termsKeywordStart = 30
            termsKeywordEnd = 47
            privacyKeywordStart = 80
            privacyKeywordEnd = 94
        }

        val spannable = SpannableString(resources.getString(R.string.terms_conditions))

        val termsClickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                CommonUtils.openUrl("https://app.example/#/terms", requireContext())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = -0x1
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }

        val privacyClickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                CommonUtils.openUrl("https://app.example/#/privacy", requireContext())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = -0x1
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        spannable.setSpan(termsClickable, termsKeywordStart, termsKeywordEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(privacyClickable, privacyKeywordStart, privacyKeywordEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.errorText.text = spannable
        // LinkMovementMethod is needed for taps to reach the onClick of each ClickableSpan.
        binding.errorText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupViews() {
        binding.statusText.text = binding.countryCodePicker.selectedCountryCodeWithPlus

        Glide.with(requireContext())
            .load(R.drawable.tada_referral_signup)
            .into(binding.logoImage)

        // Registering the field lets the picker validate and format the typed number. The
        // isValidFullNumber checks in the watcher and in onNextClick depend on this.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneInput)
        binding.countryCodePicker.setNumberAutoFormattingEnabled(binding.countryCodePicker.selectedCountryNameCode != "EG")

        // This text and the hint below depend on the referral data loaded at the start of
        // initViews.
        binding.secondaryActionText.text = getString(R.string.you_invited_by, viewModel.getReferralData()?.userName)
        // cashBack is treated as a fraction: 0.15 times 100 gives 15, shown as "15%". toInt
        // truncates, so 0.155 also shows 15%.
        binding.hintText.text = HtmlCompat.fromHtml(
            getString(
                R.string.join_now_and_get_cashback,
                "${viewModel.getReferralData()?.cashBack?.times(100)?.toInt()}%",
            ),
            63,
        )

        setupTermsText()
        setupListeners()
    }

    /**
     * Code 20 is sent as "+2" rather than "+20". Together with the leading 0 from
     * getNormalizedPhone, the digits are unchanged, e.g. "+2" followed by "01012345678".
     */
    fun getFullCountryCode(): String = if (binding.countryCodePicker.selectedCountryCode == "20") "+2" else binding.countryCodePicker.selectedCountryCodeWithPlus

    fun getNormalizedPhone(): String {
        // trim removes leading and trailing characters up to and including space, and the regex
        // then drops inner whitespace, so "10 1234 5678" becomes "1012345678".
        val rawPhone = binding.phoneInput.text.toString().trim { it <= ' ' }
        val normalizedPhone = rawPhone.replace(Regex("\\s+"), "")

        // Add 0 if missing for Egypt or Saudi Arabia
        val countryCode = binding.countryCodePicker.selectedCountryCode
        // For code 20 or 966, a non-empty number without a leading 0 gets one, e.g. "1012345678"
        // becomes "01012345678". An empty input comes back empty.
        if ((countryCode == "20" || countryCode == "966") && normalizedPhone.isNotEmpty()) {
            if (normalizedPhone[0] != '0') {
                return "0$normalizedPhone"
            }
        }
        return normalizedPhone
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ActionListener, or this cast throws when the fragment
        // attaches.
        languageListener = context as ActionListener
    }
}
