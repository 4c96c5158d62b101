/*
 * Runs the phone-number verification step of sign-up and login: it shows the number a code was
 * sent to, collects a four-box one-time code, submits it through VerificationCodeViewModel and
 * routes the user onward. Extras from buildIntent fill signupRequest and variance, and variance
 * picks the resend endpoint. Whether the customer type extra is present picks both the submit
 * endpoint and the next screen. ViewModel LiveData results come back to observers that dismiss the
 * loading dialog and either move on, mark the code invalid on HTTP 403, or hand the error to
 * ErrorDispatcher. A CountDownTimer gates the resend button, and EventBus delivers StatusEvent
 * while the activity is started.
 */
package tech.renlerex.shopx.features.signup.view

import signup.startLoginSync
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.session.BaseAuthActivity
import app.binding.PhoneVerificationBinding
import app.analytics.KeyboardUtils
import app.analytics.LoadingDialog
import app.dto.CustomerLoginResponse
import app.dto.VerificationCodeOldResponse
import app.dto.VerificationCodeResponse
import app.errors.ErrorDispatcher
import app.push.StatusEvent
import app.result.HttpErrorResult
import app.routing2.ReferralRoutingData
import signup.VerificationCodeViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import verification.dialog.VerificationOptionsBottomSheet as PhoneVerificationOptionsBottomSheetFragment
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.authentication.signupAccountType.SignupAccountTypeActivity
import tech.renlerex.shopx.utils.OtpAutoFillHelper
import app.util2.CommonUtils
import app.util2.countryFromCallingCode

class PhoneVerificationActivity : BaseAuthActivity() {
    private lateinit var verificationViewModel: VerificationCodeViewModel
    /**
     * Public and lateinit, so it must be inflated in initViews before any view method here reads
     * it.
     */
    lateinit var binding: PhoneVerificationBinding
    /**
     * Replaced on every startResendTimer call and cancelled in onDestroy so a pending tick cannot
     * reach the binding after the activity is gone.
     */
    private var resendTimer: CountDownTimer? = null
    /**
     * Set only in setupHintText, defaulting to "Old" when the extra is absent; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var variance: String


    companion object {
        /**
         * Adds no extras, so the screen reads a null customer type and treats the flow as
         * flexible: it uses the old submit endpoint, variance "Old" and the account-type screen
         * after verification.
         */
        fun intentFor(context: Context?): Intent {
            return Intent(context, PhoneVerificationActivity::class.java)
        }

        fun buildIntent(
            context: Context?,
            customerType: String,
            countryCode: String,
            phoneNumber: String,
            variantName: String,
            routingData: ReferralRoutingData? = null
        ): Intent {
            // The extra keys written here must match the literal keys read in setupHintText,
            // handleVerificationResponse and submitOtp, or those reads return null.
            val intent = Intent(context, PhoneVerificationActivity::class.java)
            intent.putExtra("customer type", customerType)
            intent.putExtra("country code", countryCode)
            intent.putExtra("phone num", phoneNumber)
            intent.putExtra("variance", variantName)
            // Routing data is attached only when given, so a later getParcelable on this key
            // yields null for callers that omit it.
            routingData?.let {
                intent.putExtra("REFERRAL_ROUTING_DATA", it)
            }
            return intent
        }
    }

    override fun initViews() {
        binding = PhoneVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onBackPressed() {
        // Result code 2 tells the caller the user backed out. The change-number link calls
        // super.onBackPressed directly and skips this, so it leaves the result unset.
        setResult(2)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setupHintText must run first: it fills signupRequest and variance, which the timer,
        // resend, submit and tracking steps read afterwards.
        setupHintText()
        focusFirstCode()
        observeVerificationViewModel()
        startResendTimer()
        setupOtpAutoFill()

        // Options chosen in the bottom sheet come back here and go straight to
        // resendVerificationCode with the picked channel.
        PhoneVerificationOptionsBottomSheetFragment.setResultListener(
            supportFragmentManager,
            this,
            ::resendVerificationCode
        )

        trackScreenView(signupRequest.type, signupRequest.phoneNumber)

    }

    private fun observeVerificationViewModel() {
        // Scoped to this activity, so the same ViewModel and its LiveData survive configuration
        // changes, and observers re-attach here.
        verificationViewModel = ViewModelProvider(this).get(VerificationCodeViewModel::class.java)

        // A null option is passed on success, so the toast falls back to the generic message
        // naming the phone number.
        verificationViewModel.getOtpResponse().observe(this) {
            LoadingDialog.dismissLoading()
            if (it.isSuccess) {
                showCodeSentMessage(null)
            } else {
                ErrorDispatcher.Builder().build().handleError(this, it.error)
            }
        }

        // This result is destructured into the option that was used and its resource, so the
        // success toast can name SMS or WhatsApp.
        verificationViewModel.getVerificationResult().observe(this) { (option, resource) ->
            LoadingDialog.dismissLoading()
            if (resource.isSuccess) {
                showCodeSentMessage(option)
            } else {
                ErrorDispatcher.Builder().build().handleError(this, resource.error)
            }
        }

        // On success the loading dialog is not dismissed here: the login path keeps it up while
        // sync starts, and only the signup path dismisses it inside handleVerificationResponse.
        verificationViewModel.getVerificationCodeResponse().observe(this) {
            if (it.isSuccess) {
                val response = it.data as VerificationCodeResponse
                handleVerificationResponse(response)
            } else if (it.isError) {
                LoadingDialog.dismissLoading()
                val error = it.error
                val exception = error as? HttpErrorResult
                // HTTP 403 is treated as a wrong code and shown inline. Any other failure,
                // including a non-HTTP error where the safe cast yields null, goes to
                // ErrorDispatcher.
                if (exception?.responseCode == 403) {
                    showInvalidCodeState()
                } else {
                    ErrorDispatcher.Builder().build().handleError(this, it.error)
                }
            }
        }

        verificationViewModel.getVerificationCodeOldResponse().observe(this) {
            LoadingDialog.dismissLoading()
            if (it.isSuccess) {
                val response = it.data as VerificationCodeOldResponse
                // The old endpoint returns only a verified flag, so a VerificationCodeResponse is
                // built locally to reuse the same hand-off as the newer flow.
                if (response.isVerified) {
                    handleVerificationResponse(VerificationCodeResponse(null, ""))
                } else {
                    showInvalidCodeState()
                }
            } else if (it.isError) {
                val error = it.error
                val exception = error as? HttpErrorResult
                if (exception?.responseCode == 403) {
                    showInvalidCodeState()
                } else {
                    ErrorDispatcher.Builder().build().handleError(this, it.error)
                }
            }
        }
    }

    private fun focusFirstCode() {
        binding.etFirstCode.requestFocus()
        // The keyboard is opened right away so the user can type the first digit without tapping.
        KeyboardUtils.showKeyboard(this, binding.etFirstCode)
    }

    /**
     * Receives events only between register in onStart and unregister in onStop, and forwards them
     * to the inherited onSyncEvent.
     */
    @Subscribe
    fun onEvent(syncEvent: StatusEvent) {
        onSyncEvent(syncEvent)
    }

    /**
     * A non-null login token means an existing account and starts login. Otherwise a non-null
     * signup token opens the sign-up screen. If both are null, nothing happens and the loading
     * dialog stays up until onStop.
     */
    private fun handleVerificationResponse(response: VerificationCodeResponse) {
        trackVerifiedPhoneNumber(signupRequest.type, signupRequest.phoneNumber)
        KeyboardUtils.hideKeyboard(this)
        val loginToken = response.token

        if (loginToken != null) {
            trackLoginFlowStarted(signupRequest.type, signupRequest.phoneNumber)
            // loginResponse, the saved token and loginSource are all set before startLoginSync is
            // called, which follows them.
            loginResponse = (CustomerLoginResponse(loginToken, null, null, signupRequest.phoneNumber))
            saveToken(loginToken)
            loginSource = "syncFromLogin"
            startLoginSync()
        } else {
            val signupToken = response.signupToken
            signupToken?.let {
                LoadingDialog.dismissLoading()
                trackSignupFlowStarted(signupRequest.type, signupRequest.phoneNumber)

                // A missing customer type means the caller did not fix an account type, so the
                // user chooses one next. Otherwise SignupActivity receives the type, the signup
                // token, variance, the phone number and any routing data.
                val isFlexible = intent.getStringExtra("customer type") == null
                val nextIntent = if (isFlexible) {
                    SignupAccountTypeActivity.Companion.createIntent(this)
                } else {
                    val routingData = intent.extras
                        ?.getParcelable<ReferralRoutingData>("REFERRAL_ROUTING_DATA") as? ReferralRoutingData
                    SignupActivity.createIntent(
                        this,
                        intent.getStringExtra("customer type"),
                        it,
                        variance,
                        signupRequest.phoneNumber,
                        routingData
                    )
                }
                startActivity(nextIntent)
                // finish removes this screen, so Back from the next screen does not return to an
                // already used code.
                finish()
            }
        }
    }

    private fun resendVerificationCode(option: PhoneVerificationOptionsBottomSheetFragment.VerificationOption) {
        trackResendSms(option)
        LoadingDialog.showLoading(this)
        showLoadingAndHideError()
        // Variants other than "Old" send through sendVerificationCode with the chosen channel.
        // "Old" uses requestOtp, which takes no channel, so the option is only tracked.
        if (variance != "Old") {
            verificationViewModel.sendVerificationCode(
                signupRequest.phoneNumber,
                signupRequest.countryCode,
                option
            )
        } else {
            verificationViewModel.requestOtp(
                signupRequest.phoneNumber,
                signupRequest.countryCode
            )
        }
    }

    private fun saveToken(loginToken: String?) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads in this process already see the token.
        val preferences = getSharedPreferences("shared", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString("token", loginToken)
        editor.apply()
    }

    /**
     * Resets all four boxes to the normal focus drawable, which also clears the error outline set
     * by showInvalidCodeState.
     */
    private fun setFocusedBackground() {
        binding.etFirstCode.background =
            CommonUtils.getDrawable(this, R.drawable.edittext_focus_selector)
        binding.etSecondCode.background =
            CommonUtils.getDrawable(this, R.drawable.edittext_focus_selector)
        binding.etThirdCode.background =
            CommonUtils.getDrawable(this, R.drawable.edittext_focus_selector)
        binding.etFourthCode.background =
            CommonUtils.getDrawable(this, R.drawable.edittext_focus_selector)
    }

    private fun setupHintText() {
        val customerType = intent.getStringExtra("customer type")
        if (customerType != null) {
            signupRequest.type = customerType
            signupRequest.countryCode = intent.getStringExtra("country code")
            signupRequest.phoneNumber = intent.getStringExtra("phone num")
        }
        // Read on every path, even when the other extras are missing, so variance is always
        // initialised after this call.
        variance = intent.getStringExtra("variance") ?: "Old"

        try {
            val formattedPhone = CommonUtils.formatPhoneNumber(
                signupRequest.phoneNumber, signupRequest.countryCode
            )

            // trimIndent strips the shared indent and the blank first and last lines, leaving the
            // hint text, a newline, then the formatted number.
            val hintValue = """
                ${getString(R.string.verify_code_hint)}
                $formattedPhone
                """.trimIndent()

            val hintSPannable: Spannable = SpannableString(hintValue)
            // The bold span starts at the newline after the hint and runs to the end of the
            // string. For a 10-character hint and a 12-character number, the string is 23 long and
            // the span covers 10 to 23.
            hintSPannable.setSpan(
                StyleSpan(Typeface.BOLD),
                getString(R.string.verify_code_hint).length,
                getString(R.string.verify_code_hint).length + formattedPhone.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvMainLabel.text = hintSPannable

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startResendTimer() {
        binding.tvResendDuration.visibility = View.VISIBLE
        binding.btnResend.visibility = View.GONE

        // About one minute at one-second steps. The first tick sees roughly 59999 ms, and 59999 /
        // 1000 gives 59.
        resendTimer = object : CountDownTimer(59999L, 1000L) {
            override fun onTick(timeLeftInMillis: Long) {
                // Integer division drops the remainder, and single digits are zero-padded: 5400 ms
                // gives 5 and is shown as "05".
                val decisecondsLeft = (timeLeftInMillis / 1000L).toString()
                val decisecondsText: String = if (decisecondsLeft.length < 2) {
                    "0$decisecondsLeft"
                } else {
                    decisecondsLeft
                }
                binding.tvResendDuration.text = getString(
                    R.string.phone_verification_resend_duration,
                    decisecondsText
                )
            }

            override fun onFinish() {
                // When the countdown ends the duration text is swapped for the resend button.
                // startResendTimer reverses this on each new code.
                binding.tvResendDuration.visibility = View.GONE
                binding.btnResend.visibility = View.VISIBLE
            }
        }
        resendTimer?.start()
    }

    /**
     * Each box gets the same handler: gaining focus restores the normal background on all four.
     */
    private fun setupFocusListeners() {
        binding.etFirstCode.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus) {
                    setFocusedBackground()
                }
            }
        binding.etSecondCode.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus) {
                    setFocusedBackground()
                }
            }
        binding.etThirdCode.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus) {
                    setFocusedBackground()
                }
            }
        binding.etFourthCode.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus) {
                    setFocusedBackground()
                }
            }
    }

    private fun setupOtpAutoFill() {
        // Each received code fills the boxes one character per box from its first four characters.
        // The text watchers then move focus and re-check the verify button as if the user had
        // typed them.
        OtpAutoFillHelper(
            this, true,
            OtpAutoFillHelper.OtpRequestType.AUTO,
            object : OtpAutoFillHelper.OtpReceiveListener {
                override fun onOtpReceived(otp: String?) {
                    binding.etFirstCode.setText(otp!![0].toString())
                    binding.etSecondCode.setText(otp[1].toString())
                    binding.etThirdCode.setText(otp[2].toString())
                    binding.etFourthCode.setText(otp[3].toString())
                }

                override fun onOtpTimeout() {}
            })

        binding.ivClose.setOnClickListener {
            onBackPressed()
        }

        binding.tvChangeNumber.setOnClickListener {
            trackChangePhoneTap()
            // Calls the superclass directly to skip this class's onBackPressed, so result code 2
            // is not set for this exit.
            super.onBackPressed()
        }

        binding.btnVerify.setOnClickListener { submitOtp() }

        binding.btnResend.setOnClickListener {
            // A null country code is passed as an empty string, and only a match with "sa" counts
            // as Saudi.
            val isSaudi = countryFromCallingCode(signupRequest.countryCode ?: "") == "sa"
            // Only non-"Old" variants in Saudi Arabia get a choice of channel. Every other case
            // resends by SMS with no prompt.
            if (variance != "Old" && isSaudi) {
                PhoneVerificationOptionsBottomSheetFragment.newInstance().show(supportFragmentManager, null)
            } else {
                resendVerificationCode(PhoneVerificationOptionsBottomSheetFragment.VerificationOption.SMS)
            }
        }
        // These three run last because they bind listeners on the code boxes that the steps above
        // have already filled and wired.
        setupTextWatchers()
        setupKeyListeners()
        setupFocusListeners()
    }

    private fun disableVerifyButton() {
        binding.btnVerify.isEnabled = false
        binding.btnVerify.setTextColor(ContextCompat.getColor(this, R.color.grey_1))
        binding.btnVerify.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_6))
    }

    private fun enableVerifyButton() {
        binding.btnVerify.isEnabled = true
        binding.btnVerify.setTextColor(ContextCompat.getColor(this, R.color.grey_w))
        binding.btnVerify.setBackgroundColor(ContextCompat.getColor(this, R.color.primary_a))
    }

    /**
     * Starting from an empty String turns each Editable into text as it is appended, so the result
     * is the plain concatenated code.
     */
    private fun currentOtp() = "" +
        binding.etFirstCode.text +
        binding.etSecondCode.text +
        binding.etThirdCode.text +
        binding.etFourthCode.text


    /**
     * Typing into a box moves focus to the next one, and the fourth box hands focus to the verify
     * button. Every change re-checks whether the button can be enabled.
     */
    private fun setupTextWatchers() {
        binding.etFirstCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (charSequence.toString().isNotEmpty()) {
                    binding.etSecondCode.requestFocus()
                }
                updateVerifyButton()
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        binding.etSecondCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (charSequence.toString().isNotEmpty()) {
                    binding.etThirdCode.requestFocus()
                }
                updateVerifyButton()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.etThirdCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (charSequence.toString().isNotEmpty()) {
                    binding.etFourthCode.requestFocus()
                }
                updateVerifyButton()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.etFourthCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (charSequence.toString().isNotEmpty()) {
                    binding.btnVerify.requestFocus()
                } else {
                    // Clearing the last box hides the wrong-code message so the user can retype
                    // without a stale error.
                    binding.tvWrongCode.visibility = View.GONE
                }
                updateVerifyButton()
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Delete on an empty box moves focus back one box. The first box needs no listener because
     * nothing precedes it.
     */
    private fun setupKeyListeners() {
        binding.etSecondCode.setOnKeyListener { _, _, keyEvent: KeyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_DEL) {
                if (binding.etSecondCode.text.toString().isEmpty()) {
                    binding.etFirstCode.requestFocus()
                }
            }
            // Returning false leaves the key event unconsumed, so normal deletion still runs in
            // the focused box.
            false
        }
        binding.etThirdCode.setOnKeyListener { _, _, keyEvent: KeyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_DEL) {
                if (binding.etThirdCode.text.toString().isEmpty()) {
                    binding.etSecondCode.requestFocus()
                }
            }
            false
        }
        binding.etFourthCode.setOnKeyListener { _, _, keyEvent: KeyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_DEL) {
                if (binding.etFourthCode.text.toString().isEmpty()) {
                    binding.etThirdCode.requestFocus()
                }
            }
            false
        }
    }

    private fun updateVerifyButton() {
        // Enabled exactly when the four boxes together hold four characters. For example, "1", "",
        // "3", "4" gives length 3 and keeps the button disabled.
        if (currentOtp().length == 4) {
            enableVerifyButton()
        } else {
            disableVerifyButton()
        }
    }

    private fun submitOtp() {
        binding.etFourthCode.requestFocus()
        val codeEntered = currentOtp()
        LoadingDialog.showLoading(this)

        // The submit endpoint is chosen by whether the customer type extra is present, not by
        // variance. A missing type sends the code through requestOldVerificationCode.
        if (intent.getStringExtra("customer type") == null) {
            verificationViewModel.requestOldVerificationCode(
                signupRequest.phoneNumber,
                signupRequest.countryCode,
                codeEntered
            )
        } else {
            verificationViewModel.requestVerificationCode(
                signupRequest.phoneNumber,
                signupRequest.countryCode,
                codeEntered
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so they do not update views of a destroyed activity.
        if (resendTimer != null) resendTimer!!.cancel()
    }

    private fun showLoadingAndHideError() {
        binding.tvWrongCode.visibility = View.GONE
        LoadingDialog.showLoading(this)
    }

    private fun showCodeSentMessage(option: PhoneVerificationOptionsBottomSheetFragment.VerificationOption?) {
        // Each successfully sent code restarts the one-minute wait and hides the resend button
        // again.
        startResendTimer()
        val messageResId = when (option) {
            PhoneVerificationOptionsBottomSheetFragment.VerificationOption.SMS -> R.string.new_code_sent_sms
            PhoneVerificationOptionsBottomSheetFragment.VerificationOption.WHATSAPP -> R.string.new_code_sent_whatsapp
            else -> null
        }
        // A channel-specific message is used when the option is known. A null option falls back to
        // the generic text with the phone number filled in.
        val message = messageResId?.let { getString(it) }
            ?: getString(R.string.new_code_sent, signupRequest.phoneNumber)

        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    private fun showInvalidCodeState() {
        // Focus is requested before the error drawables are set. A focus change here triggers
        // setFocusedBackground, and the error backgrounds applied next overwrite it.
        binding.etFourthCode.requestFocus()
        binding.tvWrongCode.visibility = View.VISIBLE
        disableVerifyButton()
        binding.etFirstCode.background =
            CommonUtils.getDrawable(this, R.drawable.rectangle_4radius_stroke_1dp_err_a_round_corners)
        binding.etSecondCode.background =
            CommonUtils.getDrawable(this, R.drawable.rectangle_4radius_stroke_1dp_err_a_round_corners)
        binding.etThirdCode.background =
            CommonUtils.getDrawable(this, R.drawable.rectangle_4radius_stroke_1dp_err_a_round_corners)
        binding.etFourthCode.background =
            CommonUtils.getDrawable(this, R.drawable.rectangle_4radius_stroke_1dp_err_a_round_corners)
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so StatusEvent is delivered only while the screen is
        // visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Dismissing here means a dialog left open by a pending request does not outlive the
        // visible screen.
        LoadingDialog.dismissLoading()
        EventBus.getDefault().unregister(this)
    }

    private fun trackChangePhoneTap() {
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.changePhoneNumberEvent( signupRequest.type)
        )
    }

    private fun trackResendSms(type: PhoneVerificationOptionsBottomSheetFragment.VerificationOption) {
        val analytics = Analytics.getInstance()
        val phoneNumber = signupRequest.phoneNumber
        val customerType = signupRequest.type
        // This when has no else branch, so it covers every verification option and maps each one
        // to its analytics label.
        val verificationType = when(type) {
            PhoneVerificationOptionsBottomSheetFragment.VerificationOption.SMS -> "SMS"
            PhoneVerificationOptionsBottomSheetFragment.VerificationOption.WHATSAPP -> "Whatsapp"
        }
        analytics.trackEvent(
            AnalyticsEvents.resentSmsEvent(phoneNumber, customerType, verificationType)
        )
    }

    private fun trackLoginFlowStarted(type: String?, phoneNumber: String?) {
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.startedLoginFlowEvent(type, phoneNumber)
        )
    }

    private fun trackSignupFlowStarted(type: String?, phoneNumber: String?) {
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.startedSignupFlowEvent(type, phoneNumber)
        )
    }

    private fun trackVerifiedPhoneNumber(signupType: String?, phoneNumber: String?) {
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.verifiedPhoneNumberEvent(signupType, phoneNumber)
        )
    }

    /**
     * Fired once from onCreate, after setupHintText has filled the type and phone number it
     * reports.
     */
    private fun trackScreenView(signupType: String?, phoneNumber: String?) {
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.viewedPhoneVerificationEvent(signupType, phoneNumber)
        )
    }
}
