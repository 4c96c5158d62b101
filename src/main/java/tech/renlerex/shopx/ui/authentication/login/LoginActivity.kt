/*
 * Presents the sign-in screen for a returning customer whose details are already in signupRequest,
 * showing either a password form or a Google button depending on signupRequest.type. Password
 * logins go to AuthViewModel.login, while a Google ID token goes to socialLogin, whose successful
 * result is passed on to verifyOtp. Results of login arrive on authResult, where success saves the
 * token and continues to either the login sync or the optional data screen. Failures clear
 * isSigningIn, dismiss the loading dialog and sign out of Google. A forgot-password flow sends a
 * reset by SMS or email and reports the masked destination.
 */
package tech.renlerex.shopx.ui.authentication.login

import signup.startLoginSync
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics2.ScreenTargetNames
import app.analytics3.EventValue
import app.binding.LoginBinding
import app.callbacks.MessageListener
import app.dto.CustomerLoginResponse
import app.errors.ErrorDispatcher
import app.push.StatusEvent
import app.result.HttpErrorResult
import app.result.ThrowableResult
import app.session.BaseAuthActivity
import app.tracking.PaymentMappings
import app.util2.CommonUtils
import auth.viewmodel.AuthViewModel
import app.analytics.maskEmail
import app.analytics.KeyboardUtils
import app.analytics.LoadingDialog
import app.analytics.Logout
import dialogs.ResetPasswordSheet
import error.handling.HttpErrorHandler
import error.handling.NetworkErrorHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Scope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.authentication.signupOptionalData.SignupOptionalDataActivity

import java.net.HttpURLConnection
import java.util.Locale
import kotlin.math.min

class LoginActivity : BaseAuthActivity(), MessageListener {

    companion object {
        private val TAG: String? = LoginActivity::class.simpleName

        /**
         * The intent carries no extras, so the screen works entirely from signupRequest as already
         * filled in.
         */
        fun createIntent(context: Context) = Intent(context, LoginActivity::class.java)
    }

    private lateinit var binding: LoginBinding
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var loginViewModel: AuthViewModel
    private var googleSignInRequested = false
    /**
     * Set only by the Google button. The success handler and each failure path set it back to
     * false, so a path that skips that would leave the button dead.
     */
    private var isSigningIn = false       // prevents double-tap / repeated sign-in
    /**
     * Starts as the regular channel. applyLoginTypeLayout replaces it by type, and the value is
     * handed to SignupOptionalDataActivity.
     */
    private var screenKey = PaymentMappings.channelMap["re"]

    /**
     * Shows the login button only while the password field holds text, so an empty password can't
     * be submitted by tapping.
     */
    private val clearButtonWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            binding.loginButton.visibility =
                if (s?.isNotEmpty()!!) View.VISIBLE else View.GONE
        }
    }

    /**
     * Every other method reads binding, so this inflation must have run before
     * applyLoginTypeLayout is called in onCreate.
     */
    override fun initViews() {
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, ScreenTargetNames.getLoginContinueScreen())
        })

        // Layout comes before bindUserInfo and listeners so visibility and screenKey are settled
        // first. loginViewModel is assigned only in observeAuthViewModel, after setupListeners;
        // this works because the click lambdas read it only when tapped.
        applyLoginTypeLayout()
        bindUserInfo()
        setupListeners()
        observeAuthViewModel()
    }

    private fun observeAuthViewModel() {
        // ViewModelProvider scoped to this activity returns the same AuthViewModel across
        // configuration changes, so an in-flight login result is still observed.
        loginViewModel = ViewModelProvider(this)[AuthViewModel::class.java]

        loginViewModel.authResult.observe(this) { result ->
            if (result.isLoading) {
                LoadingDialog.showLoading(this)
            } else if (result.isSuccess) {
                // Kept in the shared loginResponse property before handling, so other code reading
                // that property sees the latest response.
                loginResponse = result.data
                handleLoggedInUser(loginResponse)
            } else if (result.isError) {
                // HTTP errors go to handleLoginError with their status code. Throwable errors keep
                // the default network handling, then reset the sign-in flag and sign out of
                // Google.
                ErrorDispatcher.Builder()
                    .setApiErrorHandler(object : HttpErrorHandler() {
                        override fun handleError(activity: Activity, error: HttpErrorResult) {
                            handleLoginError(error.responseCode)
                        }
                    })
                    .setThrowableErrorHandler(object : NetworkErrorHandler() {
                        override fun handleError(activity: Activity, error: ThrowableResult) {
                            super.handleError(activity, error)
                            isSigningIn = false
                            signOutGoogle()
                        }
                    }).build().handleError(this, result.error)
            }
        }

        // A successful social login does not finish signing in here; its data is passed on to
        // verifyOtp. Any HTTP error in this step shows the generic Google error.
        loginViewModel.socialLoginResult.observe(this) { otpResult ->
            if (otpResult.isLoading) {
                LoadingDialog.showLoading(this)
            } else if (otpResult.isSuccess) {
                loginViewModel.verifyOtp(otpResult.data)
            } else if (otpResult.isError) {
                ErrorDispatcher.Builder()
                    .setApiErrorHandler(object : HttpErrorHandler() {
                        override fun handleError(activity: Activity, error: HttpErrorResult) {
                            handleGoogleAuthError()
                        }
                    })
                    .setThrowableErrorHandler(object : NetworkErrorHandler() {
                        override fun handleError(activity: Activity, error: ThrowableResult) {
                            super.handleError(activity, error)
                            isSigningIn = false
                            signOutGoogle()
                        }
                    }).build().handleError(this, otpResult.error)
            }
        }

        loginViewModel.forgotPasswordResult.observe(this) { forgotPasswordResult ->
            if (forgotPasswordResult.isLoading) {
                LoadingDialog.showLoading(this)
            } else if (forgotPasswordResult.isSuccess) {
                LoadingDialog.dismissLoading()
                // Compares against the same type strings passed to requestForgotPassword. Any
                // other value dismisses the dialog and shows no message.
                if (loginViewModel.forgotPasswordType == "forgot_password_SMS") {
                    Toast.makeText(
                        this,
                        getString(R.string.we_send_you_sms_on) + " " + maskPhone(signupRequest.phoneNumber!!),
                        Toast.LENGTH_LONG
                    ).show()
                } else if (loginViewModel.forgotPasswordType == "forgot_password_email") {
                    Toast.makeText(
                        this,
                        getString(R.string.we_send_you_message_on) + " " + maskEmail(signupRequest.email!!),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else if (forgotPasswordResult.isError) {
                LoadingDialog.dismissLoading()
                // A dispatcher with no custom handlers, so isSigningIn and the Google session are
                // left untouched.
                val errorDispatcher = ErrorDispatcher.Builder().build()
                errorDispatcher.handleError(this, forgotPasswordResult.error)
            }
        }
    }

    private fun setupListeners() {
        initGoogleSignIn()

        binding.backButton.setOnClickListener { onBackPressed() }
        binding.passwordEditText.addTextChangedListener(clearButtonWatcher)
        binding.passwordEditText.setOnBackKeyboardClickListener { binding.passwordEditText.clearFocus() }

        // An empty password does nothing. A missing phone number or country code is recorded as a
        // non-fatal crash report and stops the login without any message to the customer.
        binding.loginButton.setOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            binding.passwordEditText.clearFocus()
            val password = binding.passwordEditText.text.toString()
            if (password.isNotEmpty()) {
                val phone = signupRequest.phoneNumber
                val country = signupRequest.countryCode
                if (phone.isNullOrEmpty() || country.isNullOrEmpty()) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("LoginActivity phoneNumber or country code is null"))
                    return@setOnClickListener
                }
                // Clears the error text and red background that handleLoginError sets on a 401, so
                // a retry starts from a clean field.
                binding.passwordLayout.error = null
                binding.passwordEditText.background = CommonUtils.getDrawable(this, R.drawable.field_background_drawable)

                // Marks this as a password login, so handleLoginError does not take its
                // Google-only branch.
                loginViewModel.verificationCode = "re"
                loginViewModel.login(phone, password, country)
            }
        }

        // Done on the keyboard triggers the same click path. Returning false lets the field apply
        // its default handling of the action too.
        binding.passwordEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) binding.loginButton.performClick()
            false
        }

        // With an email on file, the customer picks SMS or email in ResetPasswordSheet, and the
        // choice returns through onTextSubmitted. Without one, SMS is requested directly. With no
        // phone number, nothing happens.
        binding.forgetPasswordText.setOnClickListener {
            Analytics.getInstance().trackEvent(AnalyticsEvents.tappedForgotPasswordEvent())
            if (signupRequest.email != null && signupRequest.email != "") {
                val dialog = ResetPasswordSheet()
                dialog.setListener(this)
                dialog.show(
                    supportFragmentManager,
                    dialog.tag
                )

            } else {
                signupRequest.phoneNumber?.let {
                    loginViewModel.requestForgotPassword(
                        it,"forgot_password_SMS"
                    )
                }
            }
        }
    }

    private fun maskEmail(email: String): String {
        val emailParts = email.split("@".toRegex()).toTypedArray()
        var maskedString: String = emailParts[0].substring(0, min(3, emailParts[0].length))
        maskedString += "*****"
        maskedString += "@"

        val domainParts = emailParts[1].split("\\.".toRegex()).toTypedArray()
        maskedString += "*****"
        maskedString += domainParts[0].substring(domainParts[0].length - min(3, domainParts[0].length))
        maskedString += "."
        maskedString += domainParts[1]
        return maskedString
    }

    /**
     * Stars every character except the last three, keeping the original length. For example,
     * 0123456789 has 10 characters, so the loop runs 0..6 (7 stars) and the result is *******789.
     */
    private fun maskPhone(phone: String): String {
        var maskedString = ""
        for (i in 0..(phone.length - 4)) {
            maskedString += "*"
        }
        maskedString += phone.subSequence(phone.length - 3, phone.length)
        return maskedString
    }

    private fun bindUserInfo() {
        // The greeting uses only the first word of the stored name.
        binding.mainLabel.text = String.format(
            Locale.getDefault(),
            getString(R.string.welcome_back_s),
            CommonUtils.getFirstWord(signupRequest.name)
        )
        // For Google accounts, the button names the masked email, or is left blank when no email
        // is stored.
        if (signupRequest.type == "google") {
            binding.descriptionLabel.text = getString(R.string.login_with_google_account)
            binding.googleButtonText.text = getString(
                R.string.action_google_sign_in,
                signupRequest.email?.takeIf { it.isNotEmpty() }?.let { maskEmail(it) } ?: ""
            )
        } else if (signupRequest.type == "regular") {
            binding.descriptionLabel.text = getString(R.string.please_enter_your_password_to_login)
        }
        // The same drawable serves as placeholder and as fallback, so a missing or failed image
        // still shows a profile picture.
        Glide.with(this)
            .load("https://api-core.example//${signupRequest.image}")
            .error(R.drawable.profile_image)
            .placeholder(R.drawable.profile_image)
            .into(binding.profileImage)
    }

    private fun applyLoginTypeLayout() {
        // The when has no else, so any other type keeps the XML default visibility and the initial
        // regular screenKey.
        when (signupRequest.type) {
            "google" -> {
                screenKey = PaymentMappings.channelMap["google"]
                binding.loginButton.visibility = View.GONE
                binding.passwordTypeLayout.visibility = View.GONE
                binding.googleLoginButton.visibility = View.VISIBLE
            }
            "regular" -> {
                screenKey = PaymentMappings.channelMap["re"]
                binding.loginLayout.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                val margin = resources.getDimensionPixelSize(R.dimen.loginTopMargin)
                binding.loginLayout.setPadding(0, margin, 0, 0)
                // The cast is nullable, so the height is set only when layout params exist.
                val layoutParams = binding.profileImage.layoutParams as ViewGroup.MarginLayoutParams?
                layoutParams?.height = resources.getDimensionPixelSize(R.dimen.loginImageHeight)
                binding.profileImage.layoutParams = layoutParams
                binding.passwordTypeLayout.visibility = View.VISIBLE
                binding.googleLoginButton.visibility = View.GONE
            }
        }
    }

    /**
     * Also dismisses the loading dialog, which is why error paths that call it need no separate
     * dismiss.
     */
    private fun signOutGoogle() {
        Logout.signOutGoogle(this, googleSignInClient)
        LoadingDialog.dismissLoading()
    }

    /**
     * The check on the Google path comes before the status code. Any API error while
     * verificationCode is google shows the mismatch message, whatever the code.
     */
    private fun handleLoginError(statusCode: Int) {
        LoadingDialog.dismissLoading()
        isSigningIn = false
        if (loginViewModel.verificationCode == "google") {
            Toast.makeText(this, getString(R.string.google_account_does_not_match_phone_number), Toast.LENGTH_SHORT).show()
            signOutGoogle()
            return
        }
        // A 401 marks the password field as wrong. Any other status shows a generic retry toast.
        if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            binding.passwordLayout.error = getString(R.string.error_login_unauthorized)
            binding.passwordEditText.background = CommonUtils.getDrawable(this, R.drawable.field_error_background_drawable)
            signOutGoogle()
        } else {
            val errorToast = Toast.makeText(this, getString(R.string.error_occurred_try_again), Toast.LENGTH_LONG)
            errorToast.show()
            signOutGoogle()
        }
    }

    private fun handleGoogleAuthError() {
        val errorToast = Toast.makeText(this, getString(R.string.error_occurred_google_auth), Toast.LENGTH_LONG)
        errorToast.show()
        isSigningIn = false
        signOutGoogle()
    }

    /**
     * Registered from onStart to onStop, so StatusEvent reaches onSyncEvent only while the screen
     * is visible.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(syncEvent: StatusEvent) {
        onSyncEvent(syncEvent)
    }

    private fun handleLoggedInUser(loginResponse: CustomerLoginResponse?) {
        loginResponse?.let { response ->
            if (response.loginFrom == "google" && signupRequest.phoneNumber != response.phoneNumber) {
                Toast.makeText(this, getString(R.string.google_account_does_not_match_phone_number), Toast.LENGTH_LONG).show()
                isSigningIn = false
                signOutGoogle()
                return
            }
            isSigningIn = false
            // The accepted login keeps its token, as a verified code's does, so the customer stays
            // signed in even if the optional data step is left.
            getSharedPreferences("shared", MODE_PRIVATE).edit().putString("token", response.token).apply()
            // A status of 1 sends the customer into the login sync tagged syncFromLogin. This
            // branch leaves the loading dialog showing. Any other status closes it and opens the
            // optional data screen.
            if (signupRequest.updateOptionalDataStatus == 1) {
                loginSource = "syncFromLogin"
                startLoginSync()
            } else {
                LoadingDialog.dismissLoading()
                openSignupOptionalData()
            }

        }
    }

    private fun openSignupOptionalData() {
        // Passes screenKey, so the next screen knows whether this was a Google or a regular login.
        startActivity(SignupOptionalDataActivity.createIntent(this, screenKey))
    }

    private fun initGoogleSignIn() {
        // Asks for an ID token and a server auth code with the same server client ID. That ID is
        // sent again with the token in onActivityResult.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope("profile"))
            .requestIdToken(getString(R.string.google_server_client_id))
            .requestEmail().requestServerAuthCode(getString(R.string.google_server_client_id)).build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        binding.googleLoginButton.setOnClickListener {
            // Ignores taps while an attempt is in progress, so only one sign-in intent is started
            // at a time.
            if (isSigningIn) return@setOnClickListener
            isSigningIn = true
            googleSignInRequested = true
            // The previous Google session is signed out before each attempt.
            Logout.signOutGoogle(this, googleSignInClient)
            val signInIntent = googleSignInClient.signInIntent
            // Set before the picker opens, so any login error from this attempt is treated as a
            // Google account mismatch in handleLoginError.
            loginViewModel.verificationCode = "google"
            // Request code 1 is the value matched in onActivityResult.
            startActivityForResult(signInIntent, 1)
        }
    }

    /**
     * Both choices send the phone number and differ only in type. The forgotPasswordResult
     * observer later uses that type to word its toast.
     */
    override fun onTextSubmitted(choice: String) {
        if (choice == ResetPasswordSheet.getEmailChoiceKey()) {
            Analytics.getInstance().trackEvent(AnalyticsEvents.selectedForgotPasswordMethodEvent(EventValue.EMAIL.label))
            loginViewModel.requestForgotPassword(signupRequest.phoneNumber, "forgot_password_email")

        } else if (choice == ResetPasswordSheet.getSmsChoiceKey()) {
            Analytics.getInstance().trackEvent(AnalyticsEvents.selectedForgotPasswordMethodEvent(EventValue.PHONE_NUMBER.label))
            loginViewModel.requestForgotPassword(signupRequest.phoneNumber, "forgot_password_SMS")
        }
    }

    override fun onItemChanged(obj: Any, position: Int) {
        // Implementation not needed for this activity
    }

    override fun onTitleChanged(bottomSheetClassName: String) {
        // Implementation not needed for this activity
    }

    /**
     * Handles only request code 1, the Google sign-in started from the button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                when {
                    // An account without an ID token can't be sent to socialLogin, so the flag is
                    // reset and a generic error is shown.
                    account.idToken != null -> {
                        // Keeps the Google email on signupRequest for later use by this flow.
                        signupRequest.email = account.email
                        loginViewModel.socialLogin(account.idToken, getString(R.string.google_server_client_id))
                    }
                    else -> {
                        isSigningIn = false
                        Toast.makeText(this, getString(R.string.error_occurred_google_auth), Toast.LENGTH_LONG).show()
                    }
                }
            } catch (e: ApiException) {
                // A network error gets its own message, the two listed codes stay silent, and any
                // other status shows the generic Google error and logs the stack trace.
                isSigningIn = false   // re-enable the button so the user can retry
                when {
                    e.statusCode == CommonStatusCodes.NETWORK_ERROR ->
                        Toast.makeText(this, getString(R.string.error_no_internet_connection), Toast.LENGTH_LONG).show()
                    e.statusCode == 12501 || e.statusCode == 16 -> {
                        // Sign-in was cancelled; nothing to show
                    }
                    else -> {
                        Toast.makeText(this, getString(R.string.error_occurred_google_auth), Toast.LENGTH_LONG).show()
                        e.printStackTrace()
                    }
                }
            }
        }
        // The base class receives every result after this handling, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The watcher is removed while paused and added again in onResume.
     */
    override fun onPause() {
        super.onPause()
        binding.passwordEditText.removeTextChangedListener(clearButtonWatcher)
    }

    override fun onResume() {
        super.onResume()
        binding.passwordEditText.addTextChangedListener(clearButtonWatcher)
    }

    // Overrides Activity.onBackPressed()
    override fun onBackPressed() {
        // RESULT_FIRST_USER is 1, so the caller receives 2 and can tell a back press from other
        // results.
        setResult(Activity.RESULT_FIRST_USER + 1)
        super.onBackPressed()
    }
}
