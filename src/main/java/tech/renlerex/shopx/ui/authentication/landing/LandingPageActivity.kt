/*
 * Runs the phone-number entry screen that decides whether a user goes on to log in or sign up.
 * Typed digits are checked by the country picker and by a PhoneNumberUtil built on a background
 * thread, and the resulting phoneValid flag gates the continue button. Continue asks the auth view
 * model to look the number up, and the returned account type routes to a blocked-message sheet, a
 * signup request followed by phone verification, login, or account-type selection. A MotionLayout
 * moves from start to promo_header and then on to final_state when the field is tapped, and back,
 * close or a child result of 2 return it to start.
 */
package tech.renlerex.shopx.ui.authentication.landing

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics.KeyboardUtils
import app.analytics.LoadingDialog
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics2.ScreenTargetNames
import app.binding.LandingPageBinding
import app.data.BlockedMessage
import app.dto.ChatThread
import app.errors.ErrorDispatcher
import app.request.CustomerSignupRequest
import app.session.BaseAuthActivity
import app.util2.CommonUtils
import app.login.AuthViewModel as LandingPageViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.i18n.phonenumbers.PhoneNumberUtil
import data.resource.Resource
import dialogs.BlockedMessagesDialog
import dialogs.ChangeLanguagePopupDialogFragment
import dialogs.ContactSupportBottomSheet
import java.io.IOException
import java.io.InputStream
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R
import tech.renlerex.shopx.features.signup.view.PhoneVerificationActivity
import tech.renlerex.shopx.ui.authentication.login.LoginActivity
import tech.renlerex.shopx.ui.authentication.signupAccountType.SignupAccountTypeActivity

/**
 * @description this is registration and login landing page
 */

class LandingPageActivity : BaseAuthActivity() {

    /**
     * Stays null until the background thread started in onCreate finishes building it, so
     * isValidPhone reports false for any number checked before then.
     */
    private var phoneUtil: PhoneNumberUtil? = null
    private lateinit var binding: LandingPageBinding
    private lateinit var landingPageViewModel: LandingPageViewModel

    /**
     * Mirrors the continue button's enabled look; only setContinueEnabled writes it, and
     * onContinueClicked refuses to act while it is false.
     */
    private var phoneValid = false


    override fun initViews() {
        binding = LandingPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started first so metadata loading overlaps the rest of setup instead of blocking the UI
        // thread.
        initPhoneUtilAsync()
        applyLayoutDirection()
        updateInputGravity()
        setTransparentStatusBar()
        adjustBottomMargin()
        trackScreenView()

        // Must run before any view-model result arrives, because it creates the signupRequest that
        // handleAccountState fills in.
        setupCountryCode()
        setupViews()

        observeAuthViewModel()
    }


    private fun observeAuthViewModel() {
        // loginResult answers the account lookup made by login, and secondResult answers the
        // signup request sent for new or temporary accounts.
        landingPageViewModel = ViewModelProvider(this).get(LandingPageViewModel::class.java)
        landingPageViewModel.loginResult.observe(this, this::onAccountCheckResult)
        landingPageViewModel.secondResult.observe(this, this::onVerificationResult)
    }

    private fun onAccountCheckResult(result: Resource<ChatThread>) {
        when {
            result.isLoading() -> LoadingDialog.showLoading(this)
            result.isSuccess() -> handleAccountState(result.data)
            result.isError() -> onResultError(result)
        }
    }

    private fun onVerificationResult(result: Resource<*>) {
        when {
            // Request code 1 is shared with the login launch, so onActivityResult treats both
            // children alike.
            result.isSuccess() -> startActivityForResult(
                PhoneVerificationActivity.intentFor(this),
                1
            )
            result.isError() -> onResultError(result)
        }
    }

    /** Either request's error: the loading dialog goes, then the default error handling. */
    private fun onResultError(result: Resource<*>) {
        LoadingDialog.dismissLoading()
        ErrorDispatcher
            .Builder()
            .build()
            .handleError(this, result.error)
    }

    /**
     * Copies the normalized number into the shared signupRequest before routing. For example, with
     * picker code 20 and typed "10 1234 5678", phoneNumber is "01012345678", fbPhoneNumber is
     * "1012345678", countryCode is "20" and dialCode is "+2".
     */
    private fun handleAccountState(data: ChatThread) {
        val signupRequest = signupRequest
        signupRequest.phoneNumber = phoneNumber
        signupRequest.countryCode = dialCode
        signupRequest.fbPhoneNumber = fbPhoneNumber
        signupRequest.fbCountryCode = countryCode
        signupRequest.countryNameCode = countryNameCode
        signupRequest.type = data.type

        // Checked before the type, so a blocked customer is stopped whatever the account type; a
        // null customer compares as not blocked.
        val blocked = data.customer?.isBlocked == 1
        if (blocked) {
            LoadingDialog.dismissLoading()
            showAccountBlockedSheet(data.messages)
            return
        }

        val noAccount = data.type == "no_account"
        val tempAccount = data.type == "temp_account"

        // The loading dialog stays up in this branch while the signup request runs; every other
        // branch dismisses it first.
        if (noAccount || tempAccount) {
            logNewAccount(data.type, binding.etPhoneField.text.toString())
            landingPageViewModel.signUp(signupRequest.phoneNumber, signupRequest.countryCode)
        } else {
            val isRegularAccount = data.type == "regular"
            val isGoogleAccount = data.type == "google"

            if (isRegularAccount || isGoogleAccount) {
                LoadingDialog.dismissLoading()
                val customer = data.customer
                // Only non-null customer fields overwrite the request, so values already in
                // signupRequest survive missing ones.
                if (customer != null) {
                    if (customer.image != null)
                        signupRequest.image = customer.image

                    if (customer.name != null)
                        signupRequest.name = customer.name

                    if (customer.email != null)
                        signupRequest.email = customer.email

                    if (customer.updateOptionalDataStatus != null)
                        signupRequest.updateOptionalDataStatus =
                            customer.updateOptionalDataStatus!!.toInt()
                }
                // Logs the raw field text rather than the normalized phoneNumber.
                logExistingAccount(data.type, binding.etPhoneField.text.toString())
                startActivityForResult(LoginActivity.createIntent(this), 1)
            } else {
                LoadingDialog.dismissLoading()
                startActivity(SignupAccountTypeActivity.createIntent(this))
            }
        }
    }

    private fun setupCountryCode() {
        signupRequest = CustomerSignupRequest()
        binding.tvCountryCode.text = binding.btnCountryCode.selectedCountryCodeWithPlus
        val egyptCode = "EG"
        // Auto-formatting is turned off only while the selected country name code is "EG", and
        // refreshCountryCode repeats this rule on every country change.
        binding.btnCountryCode.setNumberAutoFormattingEnabled(
            binding.btnCountryCode.selectedCountryNameCode != egyptCode
        )
    }

    @SuppressLint("RtlHardcoded")
    private fun setupViews() {
        // Links the picker to the phone field so isValidFullNumber can judge what is typed for the
        // selected country.
        binding.btnCountryCode.registerCarrierNumberEditText(binding.etPhoneField)
        binding.btnCountryCode.setOnCountryChangeListener { refreshCountryCode() }
        binding.btnNext.setOnClickListener { v: View -> onContinueClicked(v) }
        // The field gets clicks only while it is not focusable in touch mode, which hideKeyboard
        // arranges; the first tap then expands the layout instead of focusing.
        binding.etPhoneField.setOnClickListener { v: View -> onPromoToggleClicked(v) }
        binding.etPhoneField.onFocusChangeListener =
            View.OnFocusChangeListener { v: View, hasFocus: Boolean -> onPhoneFocusChanged(v, hasFocus) }
        bindHelpButton()
        bindLanguageButton()

        binding.rootMotionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int
            ) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // Reaching promo_header immediately chains a second transition to final_state, and
                // the help and language buttons are unbound so they cannot fire in the expanded
                // form.
                if (currentId == R.id.promo_header) {
                    applyStatusBarStatic()
                    focusPhoneInput()
                    unbindLanguageButton()
                    unbindHelpButton()
                    setWhiteBackground()
                    binding.rootMotionLayout.setTransition(R.id.promo_header, R.id.final_state)
                    binding.rootMotionLayout.transitionToEnd()
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })

        // Close runs the same full collapse as back does outside the start state.
        binding.llClose.setOnClickListener { onCollapseClicked(it) }
    }

    private fun refreshCountryCode() {
        binding.tvCountryCode.text = binding.btnCountryCode.selectedCountryCodeWithPlus
        binding.btnCountryCode.setNumberAutoFormattingEnabled(
            binding.btnCountryCode.selectedCountryNameCode != "EG"
        )
    }

    private fun onContinueClicked(v: View) {
        // The validity is checked again below because phoneValid only records the last text-change
        // result.
        if (!phoneValid) return
        hideKeyboard()


        try {
            if (!binding.btnCountryCode.isValidFullNumber || !isValidPhone(
                    binding.etPhoneField.text.toString()
                )
            ) {
                // The invalid number is reported on the field itself and no lookup is sent.
                binding.etPhoneField.error = getString(R.string.error_invalid_phone_number)
                return
            }
            landingPageViewModel.login(phoneNumber, dialCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onHelpClicked(v: View) {
        hideKeyboard()
        // Passes the raw field text and the code without a plus, so support gets exactly what was
        // typed.
        val fragment = ContactSupportBottomSheet.createInstance(
            binding.etPhoneField.text.toString(),
            binding.btnCountryCode.selectedCountryCode
        )
        fragment.show(supportFragmentManager, "RegistrationHelpPopupFragment")
    }

    private fun onLanguageClicked(v: View) {
        hideKeyboard()
        val dialog = ChangeLanguagePopupDialogFragment.newInstance()
        dialog.show(supportFragmentManager, "ChangeLanguagePopupFragment")
    }

    private fun onPromoToggleClicked(v: View) {
        // Only the start state plays the opening animation; in promo_header or final_state a tap
        // just focuses the field again.
        if (binding.rootMotionLayout.currentState == R.id.start) {
            binding.rootMotionLayout.setTransition(R.id.start, R.id.promo_header)
            binding.rootMotionLayout.transitionToEnd()
        } else {
            focusPhoneInput()
        }
    }

    /**
     * Reverses what hideKeyboard turned off, so the field can take focus and show the soft
     * keyboard.
     */
    private fun focusPhoneInput() {
        binding.etPhoneField.isFocusableInTouchMode = true
        binding.etPhoneField.requestFocus()
        binding.etPhoneField.setShowSoftInputOnFocus(true)
        KeyboardUtils.showKeyboard(this, binding.etPhoneField)
    }

    private fun onPhoneFocusChanged(v: View, hasFocus: Boolean) {
        binding.clPhoneNumber.isActivated = hasFocus
        // For Arabic with an empty field, focus moves the caret left and drops the hint, and
        // losing focus puts the right alignment and hint back; typed text leaves both alone.
        if (CommonUtils.isArabic()) {
            if (binding.etPhoneField.text.toString().isEmpty()) {
                if (hasFocus) {
                    binding.etPhoneField.gravity = Gravity.LEFT
                    binding.etPhoneField.hint = ""
                } else {
                    binding.etPhoneField.gravity = Gravity.RIGHT
                    binding.etPhoneField.hint = resources.getString(R.string.enter_your_number)
                }
            }
        }
    }

    private fun onCollapseClicked(v: View) = collapseToStart()

    /**
     * Resets the same state as collapseToStart but only sets the final_state-to-start transition
     * without playing it.
     */
    private fun resetLanding() {
        clearPhoneInput()
        hideKeyboard()
        setTransparentStatusBar()
        applyRoundedBackground()
        bindLanguageButton()
        bindHelpButton()
        binding.rootMotionLayout.setTransition(R.id.final_state, R.id.start)
    }

    private fun collapseToStart() {
        clearPhoneInput()
        hideKeyboard()
        setTransparentStatusBar()
        applyRoundedBackground()
        bindLanguageButton()
        bindHelpButton()
        binding.rootMotionLayout.setTransition(R.id.final_state, R.id.start)
        binding.rootMotionLayout.transitionToEnd()
    }

    @SuppressLint("RtlHardcoded")
    private fun clearPhoneInput() {
        binding.etPhoneField.text.clear()
        if (CommonUtils.isArabic()) {
            binding.etPhoneField.gravity = Gravity.RIGHT
            binding.etPhoneField.hint = resources.getString(R.string.enter_your_number)
        }
    }

    /**
     * Turning off touch-mode focus makes the next tap a click, which sends the field back through
     * onPromoToggleClicked.
     */
    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(this, binding.etPhoneField)
        binding.etPhoneField.clearFocus()
        binding.etPhoneField.isFocusableInTouchMode = false
    }

    /**
     * Sets the flag and the button colors together so the look never differs from what
     * onContinueClicked allows.
     */
    private fun setContinueEnabled(isEnabled: Boolean) {
        phoneValid = isEnabled
        if (isEnabled) {
            binding.btnNext.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.primary_a
                )
            )
            binding.btnNext.setTextColor(ContextCompat.getColor(this, R.color.grey_w))
        } else {
            binding.btnNext.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.grey_6
                )
            )
            binding.btnNext.setTextColor(ContextCompat.getColor(this, R.color.grey_1))
        }
    }

    /**
     * Parses with the picker's region code and accepts only MOBILE or FIXED_LINE_OR_MOBILE. A
     * fixed-line-only number, a parse failure or a phoneUtil that is still null gives false.
     */
    fun isValidPhone(strNumber: String): Boolean {
        try {
            val phone =
                phoneUtil!!.parse(strNumber, binding.btnCountryCode.selectedCountryNameCode)
            val type = phoneUtil!!.getNumberType(phone)
            return type === PhoneNumberUtil.PhoneNumberType.MOBILE || type === PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Form sent as phoneNumber to login and signUp. For example, picker code 966 and typed " 5
     * 1234 5678 " give "0512345678", while other codes keep the digits without adding a zero.
     */
    val phoneNumber: String
        get() {
            // trim surrounding whitespace
            var str = binding.etPhoneField.text.toString().trim { it <= ' ' }

            // remove empty space
            str = Regex("\\s+").replace(str, "")
            val countryCode = binding.btnCountryCode.selectedCountryCode

            // add leading zero for Egyptian and Saudi numbers
            if ((countryCode == "20" || countryCode == "966") && str.isNotEmpty()) {
                if (str[0] != '0') {
                    str = "0$str"
                }
            }
            return str
        }
    /**
     * Inverse of phoneNumber for codes 20 and 966: "0512345678" becomes "512345678", and a number
     * without a leading zero is kept as is.
     */
    private val fbPhoneNumber: String
        get() {
            // trim surrounding whitespace
            var str = binding.etPhoneField.text.toString().trim { it <= ' ' }

            // remove empty space
            str = Regex("\\s+").replace(str, "")
            val countryCode = binding.btnCountryCode.selectedCountryCode

            // remove leading zero
            if ((countryCode == "20" || countryCode == "966") && str.isNotEmpty()) {
                if (str[0] == '0') {
                    str = str.substring(1)
                }
            }
            return str
        }
    private val countryCode: String
        private get() = binding.btnCountryCode.selectedCountryCode

    /**
     * Egypt gets the shortened "+2"; every other country gets the picker's plus form, for example
     * "+966".
     */
    val dialCode: String
        get() {
            return if (binding.btnCountryCode.selectedCountryCode == "20") {
                "+2"
            } else {
                binding.btnCountryCode.selectedCountryCodeWithPlus
            }
        }

    private val countryNameCode: String
        get() = binding.btnCountryCode.selectedCountryNameCode


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 2 from either child launched with request 1 resets the form; other results
        // leave the screen as it is.
        if (requestCode == 1 && resultCode == 2) {
            resetLanding()
        }
    }

    override fun onBackPressed() {
        // Back leaves the screen only from the start state; any expanded state collapses first.
        if (binding.rootMotionLayout.currentState == R.id.start) {
            super.onBackPressed()
        } else {
            collapseToStart()
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun updateInputGravity() {
        if (CommonUtils.isArabic()) {
            if (binding.etPhoneField.text.toString().isEmpty()) {
                binding.etPhoneField.gravity = Gravity.RIGHT
            }
        }
    }

    private fun applyLayoutDirection() {
        window.decorView.layoutDirection = if (CommonUtils.isArabic()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    private fun setTransparentStatusBar() {
        // Lets content draw behind the status bar, clears the translucent flag and makes the bar
        // transparent, which collapse needs after applyStatusBarStatic.
        window.decorView
            .systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    private fun applyStatusBarStatic() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Assigning replaces the layout flags set in setTransparentStatusBar, so content stops
            // drawing under the now white bar, whose icons turn dark on API 23 and above.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = CommonUtils.getColor(this, R.color.grey_w)
    }

    private fun adjustBottomMargin() {
        val margin = resources.getDimensionPixelSize(R.dimen._12sdp)
        // The panel height is known only after layout, so the listener removes itself first and
        // runs once.
        binding.clLoginPhoneNumber.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.clLoginPhoneNumber.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val layoutParams =
                    binding.ivBackground.layoutParams as ViewGroup.MarginLayoutParams
                // The background's bottom margin becomes the panel height less the margin; for
                // example, a 600px panel and a 36px margin give 564px.
                layoutParams.bottomMargin = binding.clLoginPhoneNumber.height - margin
                binding.ivBackground.layoutParams = layoutParams
                // The same margin is written into all three constraint sets so no transition puts
                // the old margin back.
                var constraintSet =
                    binding.rootMotionLayout.getConstraintSet(R.id.start)
                constraintSet.setMargin(
                    R.id.iv_background,
                    ConstraintSet.BOTTOM,
                    binding.clLoginPhoneNumber.height - margin
                )
                constraintSet = binding.rootMotionLayout.getConstraintSet(R.id.promo_header)
                constraintSet.setMargin(
                    R.id.iv_background,
                    ConstraintSet.BOTTOM,
                    binding.clLoginPhoneNumber.height - margin
                )
                constraintSet = binding.rootMotionLayout.getConstraintSet(R.id.final_state)
                constraintSet.setMargin(
                    R.id.iv_background,
                    ConstraintSet.BOTTOM,
                    binding.clLoginPhoneNumber.height - margin
                )
            }
        })
    }

    private fun applyRoundedBackground() {
        binding.clLoginPhoneNumber.setBackground(
            CommonUtils.getDrawable(
                this,
                R.drawable.rectangle_12radius_white_round_top_corners
            )
        )
    }

    private fun setWhiteBackground() {
        binding.clLoginPhoneNumber.setBackgroundColor(CommonUtils.getColor(this, R.color.grey_w))
    }

    /**
     * Re-binding after collapse restores the listeners that unbindLanguageButton and
     * unbindHelpButton cleared.
     */
    private fun bindLanguageButton() {
        binding.llChangeLanguage.setOnClickListener { onLanguageClicked(it) }
    }


    private fun bindHelpButton() {
        binding.llHelp.setOnClickListener { onHelpClicked(it) }
    }

    private fun unbindLanguageButton() {
        binding.llChangeLanguage.setOnClickListener(null)
    }

    private fun unbindHelpButton() {
        binding.llHelp.setOnClickListener(null)
    }


    private fun initPhoneUtilAsync() {
        // Building PhoneNumberUtil loads metadata files, so it runs off the main thread and
        // phoneUtil is set when it finishes.
        val initializationThread =
            Thread { initializePhoneUtil() }
        initializationThread.start()
    }

    private fun initializePhoneUtil() {
        phoneUtil = PhoneNumberUtil.createInstance { metadataFileName: String -> openMetadataStream(metadataFileName) }
    }

    private fun openMetadataStream(metadataFileName: String): InputStream? {
        return try {
            // Each requested metadata file name is appended to "libphonenumber" to form the asset
            // path; an IOException returns null for that file.
            KoinzApplication.appContext.assets.open("libphonenumber$metadataFileName")
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun trackScreenView() {
        val params = Bundle()
        // Logs a Firebase "screen_view" event with a screen_name parameter directly, separate from
        // the Analytics events used later.
        params.putString("screen_name", ScreenTargetNames.loginWithPhoneScreen)
        FirebaseAnalytics.getInstance(
            applicationContext
        ).logEvent("screen_view", params)
    }

    private val phoneTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Both the picker check and the PhoneNumberUtil type check must pass to enable
            // continue; disabling happens only when it is currently enabled, so repeated invalid
            // text skips recoloring.
            if (binding.btnCountryCode.isValidFullNumber && isValidPhone(binding.etPhoneField.text.toString())) {
                setContinueEnabled(true)
            } else if (phoneValid) {
                setContinueEnabled(false)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private fun showAccountBlockedSheet(messages: List<BlockedMessage>?) {
        BlockedMessagesDialog.newInstance(messages).show(
            supportFragmentManager,
            "accountBlockBottomSheetFragment"
        )
    }

    /**
     * Sets or clears the given bits without touching the others; for example, flags 0b0110 with
     * bits 0b0100 and on false become 0b0010.
     */
    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win = window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    override fun onPause() {
        super.onPause()
        // The watcher runs only between onResume and onPause, so text restored while paused does
        // not change phoneValid until the next edit.
        binding.etPhoneField.removeTextChangedListener(phoneTextWatcher)
    }

    override fun onResume() {
        super.onResume()
        binding.etPhoneField.addTextChangedListener(phoneTextWatcher)
    }

    private fun logExistingAccount(type: String?, phoneNumber: String) {
        Analytics.getInstance().trackEvent(AnalyticsEvents.startedLoginFlowEvent(type, phoneNumber))
    }

    /**
     * Like logExistingAccount, it sends the raw field text rather than the normalized number.
     */
    private fun logNewAccount(type: String?, phoneNumber: String) {
        Analytics.getInstance()
            .trackEvent(AnalyticsEvents.startedSignupFlowEvent(type, phoneNumber))
    }

    companion object {
        /**
         * The intent has no extras; the country and phone state all come from the picker and field
         * once the screen is created.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LandingPageActivity::class.java)
        }
    }
}
