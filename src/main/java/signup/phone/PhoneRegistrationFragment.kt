/*
 * Drives the phone-entry step of sign-up: the user picks a country, types a number, and the
 * fragment validates it and asks the view model to send a one-time code. initViews loads colors,
 * fills in the dial code and terms text, wires the listeners, and starts loading phone metadata on
 * a background thread. onActive then attaches the watcher that re-validates on each keystroke. A
 * motion layout moves between a start state and an expanded header state, and the click, focus and
 * clear handlers move it and restyle the continue button to match. renderState opens the
 * verification screen on success with a customer type and hands failures to handleApiError.
 */
package signup.phone

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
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
import app.analytics.ActionListener
import app.analytics.KeyboardUtils
import app.analytics.LoadingDialog
import app.binding.PhoneEntryBinding
import app.util2.CommonUtils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType
import dialogs.ContactSupportBottomSheet
import java.io.IOException
import java.io.InputStream
import org.koin.androidx.viewmodel.ext.android.viewModel
import signup.InitialActivityViewModel
import signup.RegistrationUiState
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R
import tech.renlerex.shopx.features.signup.view.PhoneVerificationActivity

class PhoneRegistrationFragment :
    BaseErrorHandlingFragment<PhoneEntryBinding, RegistrationUiState, InitialActivityViewModel>() {

    /**
     * True only after toggleNextButton found a valid mobile number; while it is false, onNextClick
     * ignores clicks in the expanded state.
     */
    private var nextEnabled = false
    private val phoneTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Runs on every character change, so the button state follows the text whether it is
            // typed or pasted.
            toggleNextButton()
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Called from setupCountryCode; each view's handler is a method reference to one of the
     * methods below.
     */
    private fun setupListeners() {
        binding.apply {
            toolbar.setNavigationOnClickListener { onHelpClick(it) }
            toolbar.setOnMenuItemClickListener(::onLanguageMenuClick)
            phoneInput.setOnClickListener(::onPhoneFieldClick)
            phoneInput.onFocusChangeListener = View.OnFocusChangeListener(::onPhoneFocusChanged)
            backIcon.setOnClickListener(::onClearClick)
            countryCodePicker.setOnCountryChangeListener(::onCountryChanged)
            continueButton.setOnClickListener(::onNextClick)
        }
    }


    @Volatile
    private lateinit var phoneNumberUtil: PhoneNumberUtil
    /**
     * Button text colors for the start state and the expanded state, filled in by loadColors
     * before any listener reads them.
     */
    private var startTextColor = 0
    private var nextTextColor = 0


    private fun loadColors() {
        startTextColor = ContextCompat.getColor(requireContext(), R.color._B2845F)
        nextTextColor = ContextCompat.getColor(requireContext(), R.color.grey_0)
    }


    private fun showKeyboard() {
        binding.phoneInput.apply {
            // Touch-mode focus must be turned back on first, because hideKeyboard turns it off and
            // requestFocus cannot take focus on a view that cannot hold it in touch mode.
            isFocusableInTouchMode = true
            requestFocus()
            showSoftInputOnFocus = true
            KeyboardUtils.showKeyboard(requireActivity(), this)
        }
    }

    private fun setupTermsText() {
        val context = requireContext()
        // Any language other than ar uses the second set of offsets.
        val isArabic = CommonUtils.getAppLanguage(context) == "ar"

        // Character ranges of the terms and privacy links inside R.string.terms_conditions
        val (termsStart, termsEnd, privacyStart, privacyEnd) = when {
            // The offsets are fixed per language and must match the translated string. setSpan
            // throws if an end offset passes the string's length, so changing terms_conditions
            // means updating these numbers.
            isArabic -> listOf(27, 36, 58, 72)
            else -> listOf(30, 47, 80, 94)
        }

        val spannable = SpannableString(resources.getString(R.string.terms_conditions))

        val termsClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonUtils.openUrl("https://loyalty-app.example/#/terms", requireContext())
            }

            // Removes the default link underline and color so both links render as white bold
            // text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.WHITE
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }

        val privacyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonUtils.openUrl("https://loyalty-app.example/#/privacy", requireContext())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.WHITE
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }

        spannable.setSpan(termsClick, termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(privacyClick, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.errorText.apply {
            text = spannable
            // LinkMovementMethod routes taps to the ClickableSpans; without it the links would
            // show but do nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Shows the selected dial code and ties the phone field to the picker, so that
     * isValidFullNumber reflects the field's text. Auto-formatting is turned off while the
     * picker's name code is EG.
     */
    private fun setupCountryCode() {
        with(binding) {
            skipText.text = countryCodePicker.selectedCountryCodeWithPlus
            countryCodePicker.registerCarrierNumberEditText(phoneInput)
            countryCodePicker.setNumberAutoFormattingEnabled(countryCodePicker.selectedCountryNameCode != "EG")
        }

        setupTermsText()
        setupListeners()
    }

    /**
     * Passes the raw typed text and the selected country code to the support sheet without
     * validating them.
     */
    private fun onHelpClick(anchorView: View) {
        hideKeyboard()
        ContactSupportBottomSheet.createInstance(
            binding.phoneInput.text.toString(),
            binding.countryCodePicker.selectedCountryCode,
        )
            .show(childFragmentManager, "RegistrationHelpPopupFragment")
    }

    /**
     * Returns true for every menu item, consuming the click, and tells the host through
     * languageListener.
     */
    private fun onLanguageMenuClick(menuItem: MenuItem): Boolean = true.also {
        hideKeyboard()
        this.languageListener.onAction()

    }

    private fun onPhoneFieldClick(v: View) {
        binding.apply {
            // The first tap in the start state expands the header and restyles the button; later
            // taps, in the expanded state, only bring the keyboard back.
            if (motionLayout.currentState == R.id.start) {
                motionLayout.setTransition(R.id.start, R.id.promo_header)
                motionLayout.transitionToEnd()
                continueButton.apply {
                    setText(R.string.next)
                    setTextColor(nextTextColor)
                    background = this@PhoneRegistrationFragment.context
                        ?.getDrawable(R.drawable.rectangle_4radius_transparent_secondary_round_corner)
                }
            } else showKeyboard()
        }
    }

    /**
     * Expands on any focus change while in the start state, whether focus was gained or lost; in
     * the expanded state it does nothing.
     */
    private fun onPhoneFocusChanged(
        v: View, hasFocus: Boolean
    ) {
        binding.apply {
            if (motionLayout.currentState == R.id.start) {
                motionLayout.setTransition(R.id.start, R.id.promo_header)
                motionLayout.transitionToEnd()
                continueButton.apply {
                    setText(R.string.next)
                    setTextColor(nextTextColor)
                    background = this@PhoneRegistrationFragment.context
                        ?.getDrawable(R.drawable.rectangle_4radius_transparent_secondary_round_corner)
                }
            }
        }
    }

    /**
     * Reverses the expansion: empties the field, plays promo_header back to start and restores the
     * start label and color. Clearing the text also fires the watcher, which disables next if it
     * was enabled.
     */
    private fun onClearClick(v: View) {
        hideKeyboard()
        binding.apply {
            phoneInput.text.clear()
            motionLayout.setTransition(R.id.promo_header, R.id.start)
            motionLayout.transitionToEnd()
            continueButton.apply {
                setText(R.string.start_now)
                setTextColor(startTextColor)
                background = this@PhoneRegistrationFragment.context?.getDrawable(
                    R.drawable.rectangle_4radius_transparent_white_with_orange_secondary_round_corner
                )
            }
        }
    }

    private fun onCountryChanged() {
        binding.apply {
            skipText.text = countryCodePicker.selectedCountryCodeWithPlus
            countryCodePicker.setNumberAutoFormattingEnabled(countryCodePicker.selectedCountryNameCode != "EG")
        }
    }

    private fun onNextClick(v: View) {
        binding.apply {
            // In the start state the button only expands the layout; sending happens on a later
            // click in the expanded state.
            if (motionLayout.currentState == R.id.start) {
                motionLayout.setTransition(R.id.start, R.id.promo_header)
                motionLayout.transitionToEnd()
                continueButton.setText(R.string.next)
                continueButton.setTextColor(nextTextColor)
                showKeyboard()
            } else {
                // Even when nextEnabled is true, the number is validated again below, since a
                // country change does not re-run toggleNextButton.
                if (!nextEnabled) return
                hideKeyboard()
                try {
                    if (countryCodePicker.isValidFullNumber && isValidMobileNumber(phoneInput.text.toString())) {
                        // The dialog stays up until renderState or handleApiError dismisses it.
                        LoadingDialog.showLoading(requireContext())
                        viewModel.sendOtp(getDialCode(), getFormattedPhone())
                    } else {
                        phoneInput.error = getString(R.string.error_invalid_phone_number)
                    }
                } catch (e: Exception) {
                    // An exception from validation or from sending is only printed, and the screen
                    // stays as it was.
                    e.printStackTrace()
                }
            }
        }
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(requireActivity(), binding.phoneInput)
        binding.phoneInput.apply {
            clearFocus()
            // While touch-mode focus is off, a tap does not give the field focus; showKeyboard
            // turns it back on.
            isFocusableInTouchMode = false
        }
    }


    private fun loadPhoneMetadataAsync() {
        Thread {
            loadPhoneNumberUtil()
        }.start()
    }

    private fun loadPhoneNumberUtil() {
        // libphonenumber asks for each metadata file by name; the loader puts the libphonenumber
        // prefix in front of it and reads the result from the app assets.
        phoneNumberUtil = PhoneNumberUtil.createInstance { file ->
            openMetadataStream("libphonenumber$file")
        }
    }


    private fun openMetadataStream(
        path: String
    ): InputStream? = try {
        KoinzApplication.appContext.assets.open(path)
    } catch (e: IOException) {
        e.printStackTrace()
        // A missing asset gives null instead of throwing.
        null
    }

    /**
     * Parses the text for the selected country and accepts only the MOBILE or FIXED_LINE_OR_MOBILE
     * types. A parse error, or a phoneNumberUtil not yet loaded, gives false.
     */
    private fun isValidMobileNumber(phone: String): Boolean = try {
        val type = phoneNumberUtil.getNumberType(
            phoneNumberUtil.parse(
                phone, binding.countryCodePicker.selectedCountryNameCode
            )
        )
        (type == PhoneNumberType.MOBILE || type == PhoneNumberType.FIXED_LINE_OR_MOBILE)
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }


    fun getDialCode(): String {
        // Country code 20 is sent as +2; any other country keeps its own code with a plus, so 966
        // gives +966.
        return if (binding.countryCodePicker.selectedCountryCode == "20") {
            "+2"
        } else {
            binding.countryCodePicker.selectedCountryCodeWithPlus
        }
    }

    fun getFormattedPhone(): String {
        // Trims characters up to and including space at both ends, then removes all inner
        // whitespace, so " 10 1234 5678 " becomes 1012345678.
        val trimmed =
            binding.phoneInput.text.toString().trim { it <= ' ' }.replace("\\s+".toRegex(), "")
        // With code 20 or 966, 1012345678 is returned as 01012345678. A number that already starts
        // with 0, an empty field or any other country is returned as trimmed.
        val countryCode = binding.countryCodePicker.selectedCountryCode

        // Egyptian and Saudi numbers are sent with a leading zero
        return if ((countryCode == "20" || countryCode == "966") && trimmed.isNotEmpty() && trimmed.toCharArray()[0] != '0') {
            "0$trimmed"
        } else {
            trimmed
        }
    }

    override fun createViewModel(): InitialActivityViewModel {
        // Resolves the Koin view model delegate at once rather than keeping it lazy.
        return viewModel<InitialActivityViewModel>().value
    }


    /**
     * Stores the flag and switches the button between the enabled style and the same style the
     * expanded state uses.
     */
    private fun setNextButtonEnabled(enabled: Boolean) {
        nextEnabled = enabled
        if (nextEnabled) {
            binding.continueButton.apply {
                setBackgroundResource(R.drawable.rectangle_12radius_f09440_round_corners)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_w))
            }
        } else {
            binding.continueButton.apply {
                setBackgroundResource(R.drawable.rectangle_4radius_transparent_secondary_round_corner)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_0))
            }
        }
    }

    private fun toggleNextButton(
    ) {
        // Enables on each valid check but disables only when currently enabled, so invalid text
        // typed from scratch leaves the styling set by the click handlers untouched.
        if (binding.countryCodePicker.isValidFullNumber && isValidMobileNumber(binding.phoneInput.text.toString())) {
            setNextButtonEnabled(true)
        } else if (nextEnabled) {
            setNextButtonEnabled(false)
        }
    }

    /**
     * Set in onAttach and used by onLanguageMenuClick.
     */
    private lateinit var languageListener: ActionListener


    /**
     * The order matters. Colors load before setupCountryCode wires the listeners that read them.
     * Metadata loading starts last, so any validation that runs before it finishes returns false.
     */
    override fun initViews() {
        super.initViews()
        loadColors()
        setupCountryCode()
        loadPhoneMetadataAsync()
    }


    override fun onActive() {
        super.onActive()
        binding.phoneInput.addTextChangedListener(phoneTextWatcher)
    }


    override fun renderState(uiState: RegistrationUiState) {
        // Success without a customer type does nothing; a failure is shown only once loading is
        // false and an apiError is present.
        if (uiState.success) {
            val customerType = uiState.customerType
            if (customerType != null) {
                LoadingDialog.dismissLoading()
                viewModel.clearLoadingState()
                // The verification screen receives the same dial code and formatted number that
                // onNextClick sent.
                val destinationIntent = PhoneVerificationActivity.buildIntent(
                    requireContext(),
                    customerType,
                    getDialCode(),
                    getFormattedPhone(),
                    "Variance_B",
                )
                startActivity(destinationIntent)
            }
        } else if (!uiState.loading) {
            uiState.apiError?.let { handleApiError(it) }
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_variant_b

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement ActionListener, so the
        // host must implement it.
        this.languageListener = context as ActionListener
    }

}
