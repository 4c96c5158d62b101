/*
 * Runs a sign-up form with name, email and password fields, and keeps the next button enabled only
 * while all three hold text and neither email nor password is flagged invalid. Pressing the button
 * checks the email format and a six-character password minimum, then fills the inherited
 * signupRequest and hands it to ResponseViewModel. The view model's live data reports the result:
 * success logs analytics, stores loginResponse and opens the optional-data screen, while errors
 * become toasts. The binding is lateinit, so initViews must inflate it before onCreate wires
 * listeners and observers.
 */
package tech.renlerex.shopx.ui.authentication.signupRegular

import app.analytics2.Analytics
import app.analytics2.AnalyticsEventNames
import app.analytics2.AnalyticsEvents
import app.analytics2.ScreenTargetNames
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.session.BaseAuthActivity
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics.AppUtils
import app.analytics.KeyboardUtils
import app.analytics.LoadingDialog
import app.binding.ActivitySignupRegularBinding
import app.result.HttpErrorResult as ApiDataResourceError
import app.result.ThrowableResult as ThrowableDataResourceError
import app.dto.CustomerLoginResponse
import app.util.getConflictField
import app.util.getEmailErrorField
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.authentication.signupOptionalData.SignupOptionalDataActivity
import app.tracking.PaymentMappings
import app.util2.CommonUtils
import app.viewmodel3.ResponseViewModel

/**
 * Sign-up form screen; the signupRequest and loginResponse properties it reads and writes belong
 * to BaseAuthActivity.
 */
class SignupRegularActivity : BaseAuthActivity() {

    companion object {
        /**
         * Builds a plain intent with no extras, since the form starts empty.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SignupRegularActivity::class.java)
        }
    }

    private lateinit var binding: ActivitySignupRegularBinding
    private lateinit var viewModel: ResponseViewModel
    /**
     * Set false only by attemptSignup after a failed check, and reset to true by the email watcher
     * on the next edit.
     */
    private var emailValid = true
    /**
     * Same life cycle as emailValid, but for the password length check.
     */
    private var passwordValid = true

    override fun initViews() {
        binding = ActivitySignupRegularBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Hides the soft keyboard before the default back handling closes the screen.
     */
    override fun onBackPressed() {
        KeyboardUtils.hideKeyboard(this)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
        setupListeners()
        observeAuthViewModel()
    }

    private fun observeAuthViewModel() {
        viewModel = ViewModelProvider(this)[ResponseViewModel::class.java]
        // Every emitted result dismisses the loading dialog first; a result that is neither
        // success nor one of the two handled error types is otherwise ignored.
        viewModel.liveData.observe(this) { responseDataResource ->
            LoadingDialog.dismissLoading()
            if (responseDataResource.isSuccess) {
                // The success payload is cast to CustomerLoginResponse, so any other data type
                // here would throw ClassCastException.
                onSignupSuccess(responseDataResource.data as CustomerLoginResponse)
            } else if (responseDataResource.isError && responseDataResource.error is ApiDataResourceError) {
                showApiError(responseDataResource.error as ApiDataResourceError)
            } else if (responseDataResource.isError && responseDataResource.error is ThrowableDataResourceError) {
                AppUtils.showNetworkError((responseDataResource.error as ThrowableDataResourceError).throwable, this)
            }
        }
    }

    private fun setupListeners() {
        binding.backImageView.setOnClickListener { onBackPressed() }
        binding.nextButton.setOnClickListener { attemptSignup() }
        // The name field has no validity flag, so its watcher only re-evaluates the button.
        binding.fullNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                updateSignupButton()
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit clears the earlier error flag and message so the button can re-enable
                // at once; the red error background stays until the field regains focus.
                emailValid = true
                binding.invalidEmailText.visibility = View.GONE
                updateSignupButton()
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                passwordValid = true
                binding.invalidPasswordText.visibility = View.GONE
                updateSignupButton()
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Gaining focus swaps in the focus selector drawable, which also replaces the error
        // background that attemptSignup may have set.
        binding.emailEditText.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) setFocusedBackground(
                binding.emailEditText
            )
        }
        binding.passwordEditText.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) setFocusedBackground(
                binding.passwordEditText
            )
        }
    }

    private fun setFocusedBackground(editText: EditText) {
        editText.background = CommonUtils.getDrawable(
            this,
            R.drawable.edittext_focus_selector
        )
    }

    /**
     * Only emptiness is checked here; for example name "A", email "x", password "1" enables the
     * button, and the format and length rules apply only on press.
     */
    private fun updateSignupButton() {
        if (areFieldsFilled() && emailValid && passwordValid) {
            enableSignupButton()
        } else {
            disableSignupButton()
        }
    }

    private fun disableSignupButton() {
        binding.nextButton.isEnabled = false
        binding.nextButton.setTextColor(ContextCompat.getColor(this, R.color.grey_1))
        binding.nextButton.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.grey_6
            )
        )
    }

    private fun enableSignupButton() {
        binding.nextButton.isEnabled = true
        binding.nextButton.setTextColor(ContextCompat.getColor(this, R.color.grey_w))
        binding.nextButton.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.primary_b
            )
        )
    }

    private fun showApiError(error: ApiDataResourceError) {
        // A 409 conflict is mapped by the field the server names: "email" and "social_account"
        // both show the already-registered email message, "phone" its own message, and anything
        // else the generic error.
        if (error.responseCode == 409) {
            when (getConflictField(error.errorBody)) {
                "email" -> Toast.makeText(
                    this,
                    R.string.error_email_registered_before,
                    Toast.LENGTH_LONG
                ).show()
                "phone" -> Toast.makeText(
                    this,
                    R.string.error_phone_registered_before,
                    Toast.LENGTH_LONG
                ).show()
                "social_account" -> Toast.makeText(
                    this,
                    R.string.error_email_registered_before,
                    Toast.LENGTH_LONG
                ).show()
                else -> {
                    Toast.makeText(this, R.string.error_occurred_try_again, Toast.LENGTH_LONG).show()
                }
            }
        } else if (error.responseCode == 400) {
            // For a 400, only an "email" field gets a specific message; every other case falls
            // back to the generic retry text.
            val field = getEmailErrorField(error.errorBody)
            if (field == "email") {
                Toast.makeText(this, R.string.error_email_validation, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this, R.string.error_occurred_try_again, Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(this, R.string.error_occurred_try_again, Toast.LENGTH_LONG).show()
        }
    }

    private fun logScreenView() {
        val params = Bundle()
        // Logs a standard Firebase screen_view event carrying this form's screen name.
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, ScreenTargetNames.signupRegularFormScreen)
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    private fun areFieldsFilled(): Boolean {
        // Uses isNotEmpty, so a field holding only spaces still counts as filled.
        return binding.fullNameEditText.text.toString().isNotEmpty() &&
            binding.emailEditText.text.toString().isNotEmpty() &&
            binding.passwordEditText.text.toString().isNotEmpty()
    }

    private fun isEmailValid(): Boolean {
        // Uses the Android Patterns email regex on the raw text; the lowercasing happens later,
        // only when the request is built.
        return Patterns.EMAIL_ADDRESS.matcher(binding.emailEditText.text.toString()).matches()
    }

    private fun attemptSignup() {
        KeyboardUtils.hideKeyboardFrom(binding.passwordEditText)
        val isEmailValid = isEmailValid()
        // "> 5" means six or more characters: "abcde" (5) fails here and trips the length branch
        // below, while "abcdef" passes.
        if (isEmailValid && binding.passwordEditText.text.toString().length > 5) {
            // Updates the request object shared through the base activity, clearing token, then
            // writes it back before sending.
            val signupRequest = signupRequest
            signupRequest.name = binding.fullNameEditText.text.toString()
            signupRequest.email =
                binding.emailEditText.text.toString().lowercase()
            signupRequest.password = binding.passwordEditText.text.toString()
            signupRequest.token = null
            this.signupRequest = signupRequest
            LoadingDialog.showLoading(this)
            viewModel.load(this.signupRequest)
        }
        // The send branch and both error branches are independent checks, so a bad email and a
        // short password can show both messages in one press.
        if (!isEmailValid) {
            emailValid = false
            binding.invalidEmailText.visibility = View.VISIBLE
            binding.emailEditText.background = CommonUtils.getDrawable(
                this,
                R.drawable.rectangle_4radius_stroke_1dp_err_a_round_corners
            )
            // Disables the button directly, since emailValid stays false until the user edits the
            // email again.
            disableSignupButton()
        }
        if (binding.passwordEditText.text.toString().length < 6) {
            passwordValid = false
            binding.invalidPasswordText.visibility = View.VISIBLE
            binding.passwordEditText.background = CommonUtils.getDrawable(
                this,
                R.drawable.rectangle_4radius_stroke_1dp_err_a_round_corners
            )
            disableSignupButton()
        }
    }

    private fun onSignupSuccess(response: CustomerLoginResponse) {
        // The channel is looked up under the "re" key and cast to String?, so a missing key gives
        // null instead of an exception.
        val channel = PaymentMappings.channelMap["re"] as String?
        val signupRequest = signupRequest
        // type and phoneNumber come from the shared request, not from this form, which sets only
        // name, email and password.
        trackSignup(signupRequest.type, signupRequest.phoneNumber, channel)
        // Keeps the login response on the base activity before moving to the next screen.
        loginResponse = response
        this.signupRequest = signupRequest
        // The completion is reported twice: once to Firebase with an empty bundle, and once
        // through trackSignup to the app's own analytics.
        FirebaseAnalytics.getInstance(this)
            .logEvent(AnalyticsEventNames.completedSignup, Bundle())
        val channel1 = PaymentMappings.channelMap["re"] as String?
        startActivity(SignupOptionalDataActivity.createIntent(this, channel1))
    }

    /**
     * Wraps the three values in a completedSignupEvent, passing channel first, and sends it
     * through the shared Analytics instance.
     */
    private fun trackSignup(type: String?, phoneNumber: String?, channel: String?) {
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.completedSignupEvent(
                channel,
                type,
                phoneNumber
            )
        )
    }
}
