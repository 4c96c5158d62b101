/*
 * Lets a user who has already entered a phone number choose how to sign up: by email, which hands
 * off to another screen, or with a Google account, which is handled entirely here. The Google path
 * runs from the button to the Google sign-in intent, back through onActivityResult into
 * handleSignInResult, then to the view model's socialLogin. The socialLogin observer passes the
 * returned token to signUp, and the signUp observer either opens the optional-data screen or shows
 * an error. googleSignInPending and accountType are shared across these steps. The flag blocks
 * repeat taps until a success or failure clears it, and accountType is sent to analytics and to
 * the next screen.
 */
package tech.renlerex.shopx.ui.authentication.signupAccountType

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import app.analytics.LoadingDialog
import app.analytics.Logout

import app.analytics2.Analytics
import app.analytics2.AnalyticsEventNames
import app.analytics2.AnalyticsEvents
import app.analytics2.ScreenTargetNames

import app.binding.SignupAccountTypeBinding

import app.dto.CustomerLoginResponse

import app.errors.ErrorDispatcher

import app.result.HttpErrorResult
import app.result.ThrowableResult

import app.session.BaseAuthActivity

import app.tracking.PaymentMappings

import app.util.getConflictField
import app.util.getEmailErrorField

import app.util2.CommonUtils

import auth.viewmodel.AuthViewModel

import error.handling.HttpErrorHandler
import error.handling.NetworkErrorHandler

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.firebase.analytics.FirebaseAnalytics

import java.net.HttpURLConnection

import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.authentication.signupOptionalData.SignupOptionalDataActivity
import tech.renlerex.shopx.ui.authentication.signupRegular.SignupRegularActivity

/**
 * Reads and writes signupRequest and loginResponse, which this class does not declare, so the
 * phone number shown, the Google email and the final login response all pass through that shared
 * state.
 */
class SignupAccountTypeActivity : BaseAuthActivity() {

    private lateinit var binding: SignupAccountTypeBinding
    /**
     * Null until createGoogleClient runs in onCreate; the Google button and signOutGoogle use it
     * after that.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Set when the Google button launches sign-in and cleared on every failure, cancellation and
     * success path, so a tap while a request is outstanding is ignored.
     */
    private var googleSignInPending = false
    /**
     * Set from PaymentMappings.channelMap by whichever button was tapped; it stays the empty
     * string if neither was, and becomes null if the map lacks the key.
     */
    private var accountType: String? = ""
    private lateinit var loginViewModel: AuthViewModel

    override fun initViews() {
        binding = SignupAccountTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * showPhoneNumber, setupWindow and setupListeners all read binding, which is inflated in
     * initViews rather than in this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
        setupWindow()
        showPhoneNumber()
        initGoogleSignIn()
        setupListeners()
        observeAuthViewModel()
    }

    private fun observeAuthViewModel() {
        // Scoped to this activity, so both observers below share one view model instance.
        loginViewModel = ViewModelProvider(this)[AuthViewModel::class.java]

        // Step two of the Google path: loading shows the dialog, success carries the token that
        // signUp needs, and any error re-enables the button.
        loginViewModel.socialLoginResult.observe(this) { result ->
            if (result.isLoading()) {
                LoadingDialog.showLoading(this)
            } else if (result.isSuccess()) {
                // The token is written onto the shared request, so signUp sends it together with
                // the phone number and the email stored in handleSignInResult.
                val request = signupRequest
                request.token = result.data
                loginViewModel.signUp("google", request)
            } else if (result.isError()) {
                ErrorDispatcher.Builder()
                    .setApiErrorHandler(
                        object : HttpErrorHandler() {
                            override fun handleError(activity: Activity, error: HttpErrorResult) {
                                // Every HTTP error from the token exchange gets the same generic
                                // Google message; the error body is not inspected.
                                Toast.makeText(this@SignupAccountTypeActivity, getString(R.string.error_occurred_google_auth), Toast.LENGTH_LONG).show()
                                resetSignupState()
                            }
                        }
                    )
                    .setThrowableErrorHandler(
                        object : NetworkErrorHandler() {
                            override fun handleError(
                                activity: Activity,
                                throwableResult: ThrowableResult
                            ) {
                                // The network handler's own reporting runs first, and then this
                                // screen is unlocked.
                                super.handleError(activity, throwableResult)
                                resetSignupState()
                            }
                        }
                    )
                    .build()
                    .handleError(this, result.error)
            }
        }

        // Final step: success moves on, while HTTP errors are mapped to specific messages by
        // showSignupError.
        loginViewModel.signUpResult.observe(this) { resource ->
            if (resource.isLoading()) {
                LoadingDialog.showLoading(this)
            } else if (resource.isSuccess()) {
                handleSignupSuccess(resource.data)
            } else if (resource.isError()) {
                ErrorDispatcher.Builder()
                    .setApiErrorHandler(
                        object : HttpErrorHandler() {
                            override fun handleError(activity: Activity, error: HttpErrorResult) {
                                showSignupError(error)
                                // showSignupError already clears the flag; resetSignupState also
                                // dismisses the loading dialog and signs out of Google.
                                resetSignupState()
                            }
                        }
                    )
                    .setThrowableErrorHandler(
                        object : NetworkErrorHandler() {
                            override fun handleError(
                                activity: Activity,
                                throwableResult: ThrowableResult
                            ) {
                                super.handleError(activity, throwableResult)
                                resetSignupState()
                            }
                        }
                    )
                    .build()
                    .handleError(this, resource.error)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the Google sign-in flow
        if (requestCode == 1) {
            handleSignInResult(data)
        }
    }

    private fun logScreenView() {
        // Each creation of the screen logs two events: the start-of-signup event and a screen view
        // carrying this screen's name.
        FirebaseAnalytics.getInstance(this)
            .logEvent(AnalyticsEventNames.startedSignup, Bundle())
        FirebaseAnalytics.getInstance(this)
            .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, ScreenTargetNames.signupAccountTypeScreen)
            })
    }

    private fun setupWindow() {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        setupTermsText()
    }

    private fun setupRegularButton() {
        binding.emailSignupButton.setOnClickListener {
            try {
                // The regular path only records the chosen channel and opens the next screen; if
                // an exception is thrown, it is printed and the tap has no further effect.
                accountType = PaymentMappings.channelMap["re"]
                logSignupAttempt(signupRequest.type, signupRequest.phoneNumber, accountType)
                startActivity(SignupRegularActivity.createIntent(this))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setupGoogleButton() {
        binding.googleSignupButton.setOnClickListener {
            // Ignores taps while a sign-in or signup is still outstanding.
            if (googleSignInPending) return@setOnClickListener
            accountType = PaymentMappings.channelMap["google"]
            logSignupAttempt(signupRequest.type, signupRequest.phoneNumber, accountType)
            googleSignInPending = true
            signOutGoogle()
            // The result comes back through onActivityResult with request code 1; the !! requires
            // that initGoogleSignIn has already run.
            startActivityForResult(googleSignInClient!!.signInIntent, 1)
        }
    }

    private fun setupListeners() {
        setupRegularButton()
        setupGoogleButton()
        binding.closeIcon.setOnClickListener {
            // Returns result code 2 to the caller, then closes by calling the superclass
            // onBackPressed directly, since this class's override does nothing.
            setResult(2)
            super.onBackPressed()
        }
    }

    private fun showPhoneNumber() {
        val request = signupRequest
        // The phone number and country code come from the request filled in earlier; formatting is
        // left to CommonUtils.
        binding.phoneNumber.text = CommonUtils.formatPhoneNumber(request.phoneNumber, request.countryCode)
    }

    private fun setupTermsText() {
        val signUpTerms = getString(R.string.signup_agree_to_privacy_and_terms)
        val termsText = getString(R.string.terms_condition)
        val privacyText = getString(R.string.privacy_small_case)
        val spannable = SpannableString(signUpTerms)

        // indexOf returns -1 when the localized sentence lacks the exact link text, so both link
        // strings must appear verbatim inside signup_agree_to_privacy_and_terms.
        val termsStart = signUpTerms.indexOf(termsText)
        val termsEnd = termsStart + termsText.length
        val privacyStart = signUpTerms.indexOf(privacyText)
        val privacyEnd = privacyStart + privacyText.length

        // Each link gets an underline and a click span over the same range; the click spans leave
        // updateDrawState empty, so the underline comes only from UnderlineSpan.
        spannable.setSpan(UnderlineSpan(), termsStart, termsEnd, 0)
        spannable.setSpan(termsLinkSpan(), termsStart, termsEnd, 0)
        spannable.setSpan(UnderlineSpan(), privacyStart, privacyEnd, 0)
        spannable.setSpan(privacyLinkSpan(), privacyStart, privacyEnd, 0)

        // LinkMovementMethod makes the ClickableSpans respond to taps; a highlight color of 0 is
        // transparent, so a pressed link shows no highlight.
        binding.termsAndPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.termsAndPrivacy.highlightColor = 0
        binding.termsAndPrivacy.text = spannable
    }

    private fun handleSignInResult(intent: Intent?) {
        // getResult throws ApiException when sign-in fails or is cancelled, so all such outcomes
        // land in the catch block.
        val task = GoogleSignIn.getSignedInAccountFromIntent(intent)

        try {
            val account = task.getResult(ApiException::class.java)
            // Without an ID token there is nothing to exchange, so the flow stops here and the
            // button is re-enabled.
            if (account.idToken != null) {
                // The email is saved on the request right after starting step two, so it is
                // present when the success observer calls signUp.
                loginViewModel.socialLogin(account.idToken, getString(R.string.google_server_client_id))
                signupRequest.email = account.email
            } else {
                googleSignInPending = false
                Toast.makeText(this, getString(R.string.error_occurred_google_auth), Toast.LENGTH_LONG).show()
            }
        } catch (e: ApiException) {
            googleSignInPending = false
            when (e.statusCode) {
                // Status 7 gets the no-internet message, the statuses listed under the cancel
                // comment return silently, and any other status gets the generic Google message
                // with a stack trace.
                7 -> Toast.makeText(this, getString(R.string.error_no_internet_connection), Toast.LENGTH_LONG).show()
                // Sign-in cancelled: no message
                12501, 16 -> return
                else -> {
                    Toast.makeText(this, getString(R.string.error_occurred_google_auth), Toast.LENGTH_LONG).show()
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Both link spans open a fixed web page through CommonUtils.openUrl, with this activity as the
     * context.
     */
    private fun privacyLinkSpan() = object : ClickableSpan() {
        override fun onClick(widget: View) {
            CommonUtils.openUrl("https://app.example/#/privacy", this@SignupAccountTypeActivity)
        }

        // The empty body leaves the paint unchanged, so the link keeps the color of the
        // surrounding text.
        override fun updateDrawState(ds: TextPaint) {}
    }

    private fun termsLinkSpan() = object : ClickableSpan() {
        override fun onClick(widget: View) {
            CommonUtils.openUrl("https://app.example/#/terms", this@SignupAccountTypeActivity)
        }

        override fun updateDrawState(ds: TextPaint) {}
    }

    private fun logSignupSuccess(type: String?, phoneNumber: String?, accountType: String?) {
        Analytics.getInstance()
            .trackEvent(AnalyticsEvents.completedSignupEvent(accountType, type, phoneNumber))
    }

    /**
     * Both analytics helpers pass accountType first, then the request type and phone number, in
     * that order.
     */
    private fun logSignupAttempt(type: String?, phoneNumber: String?, accountType: String?) {
        Analytics.getInstance()
            .trackEvent(AnalyticsEvents.selectedSignupMethodEvent(accountType, type, phoneNumber))
    }

    // Back navigation is disabled; the close icon leaves the screen instead
    override fun onBackPressed() {

    }

    /**
     * Shared cleanup used by the error paths of both observers.
     */
    private fun resetSignupState() {
        hideLoading()
        googleSignInPending = false
    }

    private fun hideLoading() {
        // Hiding the loader also signs out of Google, so every error path that hides it leaves the
        // client signed out.
        signOutGoogle()
        LoadingDialog.dismissLoading()
    }

    private fun showSignupError(error: HttpErrorResult) {
        // A 409 is split by the field that getConflictField reads from the body, and a 400 by
        // getEmailErrorField; any other code, or a field that matches no case, gets the generic
        // retry message.
        when (error.responseCode) {
            HttpURLConnection.HTTP_CONFLICT -> {
                when (getConflictField(error.errorBody)) {
                    "phone" -> {
                        Toast.makeText(this, R.string.error_phone_registered_before, Toast.LENGTH_LONG).show()
                    }

                    "social_account" -> {
                        Toast.makeText(this, R.string.account_already_registered_another_phone_number, Toast.LENGTH_LONG).show()
                    }

                    "email" -> {
                        Toast.makeText(this, R.string.account_already_registered_another_phone_number, Toast.LENGTH_LONG).show()
                    }

                    else -> {
                        Toast.makeText(this, R.string.error_occurred_try_again, Toast.LENGTH_LONG).show()
                    }
                }
            }

            HttpURLConnection.HTTP_BAD_REQUEST -> {
                when (getEmailErrorField(error.errorBody)) {
                    "email" -> {
                        Toast.makeText(this, R.string.error_email_validation, Toast.LENGTH_LONG).show()
                    }

                    else -> {
                        Toast.makeText(this, R.string.error_occurred_try_again, Toast.LENGTH_LONG).show()
                    }
                }
            }

            else -> {
                Toast.makeText(this, R.string.error_occurred_try_again, Toast.LENGTH_LONG).show()
            }
        }
        googleSignInPending = false
    }

    private fun handleSignupSuccess(response: CustomerLoginResponse) {
        val request = signupRequest
        logSignupSuccess(request.type, request.phoneNumber, accountType)
        // The response is stored in loginResponse, which this class does not declare, before the
        // next screen opens.
        loginResponse = response
        FirebaseAnalytics.getInstance(this).logEvent(AnalyticsEventNames.completedSignup, Bundle())
        // This activity is not finished here, so it stays in the back stack below the
        // optional-data screen, which receives accountType.
        startActivity(
            SignupOptionalDataActivity.createIntent(
                this, accountType
            )
        )
        // Cleared after navigation so the Google button works again if the user returns to this
        // screen.
        googleSignInPending = false
    }

    private fun createGoogleClient() {
        // The ID token and the server auth code are both requested with the same server client ID;
        // only the ID token is passed on by handleSignInResult.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope("profile"))
            .requestIdToken(getString(R.string.google_server_client_id))
            .requestEmail()
            .requestServerAuthCode(getString(R.string.google_server_client_id))
            .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    private fun initGoogleSignIn() {
        // The client must exist before signing out, because signOutGoogle passes
        // googleSignInClient, which is null until createGoogleClient runs.
        createGoogleClient()
        signOutGoogle()
    }

    private fun signOutGoogle() {
        Logout.signOutGoogle(this, googleSignInClient)
    }

    companion object {
        /**
         * The intent carries no extras, so the phone number and country code must already be on
         * signupRequest when this screen opens.
         */
        fun createIntent(context: Context) = Intent(context, SignupAccountTypeActivity::class.java)
    }
}
