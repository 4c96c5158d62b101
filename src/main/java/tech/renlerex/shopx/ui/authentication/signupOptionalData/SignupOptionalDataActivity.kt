/*
 * Collects optional profile data after signup: birth date, gender, and an email when the account
 * has none. It validates that data and sends it through
 * SignupOptionalDataViewModel.updateUserData. onCreate reads the launch extras, hides the email
 * field when signupRequest already carries an email, logs screen and start analytics, wires the
 * listeners and observes the view model's signup state. The validation helpers show or hide the
 * error labels, and updateContinueButtonState reads those labels' visibility, so the labels act as
 * shared state for the button. A successful update starts a login sync, whose StatusEvent reaches
 * this screen over EventBus only between onStart and onStop.
 */
package tech.renlerex.shopx.ui.authentication.signupOptionalData

import signup.startLoginSync
import app.analytics2.Analytics
import app.analytics2.AnalyticsEventNames
import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseEventLogger
import app.analytics2.ScreenTargetNames
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.session.BaseAuthActivity
import app.callbacks.MessageListener
import com.google.firebase.analytics.FirebaseAnalytics
import app.binding.SignupOptionalDataBinding
import dialogs.MissingDataBottomSheetFragment
import app.errors.ErrorDispatcher
import app.push.StatusEvent
import app.analytics.KeyboardUtils
import app.analytics.LoadingDialog
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.request.UserDataUpdateRequest
import data.resource.Resource
import signup.DatePickerBottomSheet
import signup.SignupOptionalDataViewModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.experiments.whatsNext.view.WhatsNextActivity
import tech.renlerex.shopx.ui.customView.GenderPickerCustomView
import app.util2.CommonUtils

class SignupOptionalDataActivity : BaseAuthActivity(), MessageListener,
    GenderPickerCustomView.GenderClickListener,
    DatePickerBottomSheet.Listener {

    companion object FACTORY {

        const val KEY_SIGNUP_METHOD = "signup_method"
        const val KEY_SHOULD_OPEN_WHATS_NEXT = "should_open_whats_next"

        /**
         * Packs the signup method and the What's-next flag under the two keys above;
         * readSavedState reads them back with the same keys and defaults the flag to true when it
         * is absent.
         */
        fun createIntent(
            context: Context?,
            signupMethod: String?,
            shouldOpenWhatsNext: Boolean = true
        ): Intent = Intent(context, SignupOptionalDataActivity::class.java).apply {
            putExtra(KEY_SIGNUP_METHOD, signupMethod)
            putExtra(KEY_SHOULD_OPEN_WHATS_NEXT, shouldOpenWhatsNext)
        }
    }

    private lateinit var binding: SignupOptionalDataBinding
    /**
     * Starts as the current time but is only sent when birthDateSelected is true, which
     * onDateSelected sets only after the date passes validation.
     */
    private var birthDate: Date? = Date()
    private var birthDateSelected: Boolean = false
    /**
     * Set to true only by the missing-data sheet's skip choice; it picks the analytics event in
     * navigateAfterSignup and is negated into the optional flag of trackSignupProfile.
     */
    private var skipped: Boolean = false
    /**
     * Counts as "email present" in onSubmitClicked even though the email field is hidden and
     * empty.
     */
    private var hasEmailFromAccount = false
    private val viewModel: SignupOptionalDataViewModel by viewModel()

    private var signupMethod: String? = null
    private var shouldOpenWhatsNext: Boolean = true

    private fun setupClickListeners() {
        binding.birthdayContainer.setOnClickListener(::openDatePicker)
        binding.gettingStartedButton.setOnClickListener(::onContinueClicked)
    }

    private fun openDatePicker(view: View) {
        // Validation and keyboard hiding happen only while the email field is shown, so accounts
        // that already have an email skip both.
        hideKeyboardAndValidate()
        DatePickerBottomSheet().show(supportFragmentManager, "DatePickerBottomSheet")
    }

    private fun onContinueClicked(view: View) = onSubmitClicked()

    private fun hideKeyboardAndValidate() {
        if (binding.emailContainer.isVisible) {
            validateEmail()
            KeyboardUtils.hideKeyboard(this)
        }
    }

    override fun navigateToMain(from: String?) {
        // Opens What's-next only when the launch flag allows it and the view model requires it for
        // this signup request; otherwise the base navigation runs.
        if (shouldOpenWhatsNext && viewModel.isWhatsNextRequired(signupRequest)) {
            startActivity(WhatsNextActivity.FACTORY.createIntent(this))
        } else {
            super.navigateToMain(from)
        }
    }

    private fun hideEmailFieldIfPresent() {
        if (!TextUtils.isEmpty(signupRequest.email)) {
            hasEmailFromAccount = true
            binding.emailContainer.visibility = View.GONE
        }
    }

    private fun disableContinueButton() {
        with(binding.gettingStartedButton) {
            isEnabled = false
            setTextColor(ContextCompat.getColor(this@SignupOptionalDataActivity, R.color.grey_1))
            setBackgroundColor(
                ContextCompat.getColor(
                    this@SignupOptionalDataActivity,
                    R.color.grey_6
                )
            )
        }
    }

    private fun enableContinueButton() {
        with(binding.gettingStartedButton) {
            isEnabled = true
            setTextColor(ContextCompat.getColor(this@SignupOptionalDataActivity, R.color.grey_w))
            setBackgroundColor(
                ContextCompat.getColor(
                    this@SignupOptionalDataActivity,
                    R.color.primary_b
                )
            )
        }
    }

    private fun setupEmailField() {
        with(binding.emailInput) {
            setOnBackKeyboardClickListener {
                validateEmail()
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Typing hides the error label but does not re-enable the button; only
                    // validateEmail followed by updateContinueButtonState does that.
                    binding.invalidEmail.visibility = View.GONE
                }

                override fun afterTextChanged(editable: Editable) {
                }
            })
            setOnFocusChangeListener(::onEmailFocusChanged)
            setOnEditorActionListener(::onEmailEditorAction)
        }
    }

    /**
     * Gaining focus applies the highlighted border; losing focus validates, which sets either the
     * error or the normal background.
     */
    private fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.emailInput.background =
                CommonUtils.getDrawable(
                    this,
                    R.drawable.rectangle_4radius_stroke_1dp_secondary_round_corners
                )
        } else {
            validateEmail()
        }
    }

    private fun onEmailEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            validateEmail()
        }
        // Returning false leaves the action unconsumed, so the default IME handling still runs
        // after validation.
        return false
    }

    private fun setupGenderPicker() {
        KeyboardUtils.hideKeyboard(this)
        binding.genderPicker.setOnGenderClickBack(this)
        // The email listeners are wired here, so the email field only reacts once
        // setupGenderPicker has run from onCreate.
        setupEmailField()
    }

    /**
     * On success the analytics method falls back to the request type when no signup method was
     * passed in, then the login sync starts with loginSource set first; errors close the loading
     * dialog and go to ErrorDispatcher.
     */
    private fun observeSignupState(dataResource: Resource<*>) {
        if (dataResource.isLoading) LoadingDialog.showLoading(this)
        if (dataResource.isSuccess) {
            if (signupMethod != null)
                trackSignupProfile(signupRequest.type, signupRequest.phoneNumber,
                    signupMethod, !skipped)
            else
                trackSignupProfile(signupRequest.type, signupRequest.phoneNumber,
                    signupRequest.type, !skipped)
            KeyboardUtils.hideKeyboard(this)
            loginSource = "syncFromSignUp"
            startLoginSync()
        } else if (dataResource.isError) {
            LoadingDialog.dismissLoading()
            ErrorDispatcher
                .Builder()
                .build()
                .handleError(this, dataResource.error)
        }
    }

    override fun onTitleChanged(bottomSheetClassName: String) {}

    override fun onItemChanged(obj: Any, position: Int) {}

    override fun initViews() {
        binding = SignupOptionalDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun logScreenView() {
        val params = Bundle()
        params.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            ScreenTargetNames.signupContinueFormScreen
        )
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    private fun trackSignupProfile(
        source: String?,
        phoneNumber: String?,
        method: String?,
        optional: Boolean
    ) {
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.completedSignupDataEvent(
                method,
                source,
                phoneNumber,
                optional
            )
        )
    }

    /**
     * Only the skip choice is handled; skipped is set before submitProfile so the success tracking
     * reports the profile as not fully optional.
     */
    override fun onTextSubmitted(choice: String) {
        when (choice) {
            MissingDataBottomSheetFragment.skipKey -> {
                skipped = true
                submitProfile()
            }
        }
    }

    /**
     * Logs one of two Firebase events depending on whether the user skipped missing fields; it is
     * reached from onEvent when the sync status is 1.
     */
    private fun navigateAfterSignup() {

        if (!skipped)
            FirebaseEventLogger.logEvent(
                this,
                AnalyticsEventNames.completedSignupWithOptional,
                Bundle()
            )
        else
            FirebaseEventLogger.logEvent(
                this,
                AnalyticsEventNames.skippedSomeRegistrationInfo,
                Bundle()
            )
    }

    override fun onBackPressed() {
        // Back navigation is intentionally ignored on this screen
    }

    /**
     * A rejected date leaves any earlier selection and birthDate unchanged.
     */
    override fun onDateSelected(timestamp: Long, date: Date?) {
        if (validateBirthDate(date)) {
            birthDateSelected = true
            showBirthDate(date)
            this.birthDate = date
        }
    }

    private fun showBirthdayPrompt() {
        with(binding.birthday) {
            setTextColor(CommonUtils.getColor(this@SignupOptionalDataActivity, R.color.grey_1))
            binding.invalidBirthdate.visibility = View.VISIBLE
            text = getString(R.string.enter_your_birthday)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readSavedState(intent.extras)
        hideEmailFieldIfPresent()
        logScreenView()
        trackSignupStart(signupRequest.type, signupRequest.phoneNumber)
        setupGenderPicker()
        setupClickListeners()
        observeAuthViewModel()
    }

    private fun readSavedState(extras: Bundle?) {
        extras?.let {
            signupMethod = it.getString(KEY_SIGNUP_METHOD)
            shouldOpenWhatsNext = it.getBoolean(KEY_SHOULD_OPEN_WHATS_NEXT, true)
        }
    }

    private fun showBirthDate(date: Date?) {
        val calendar = Calendar.getInstance()
        // A null date compares as "now" in validateBirthDate and fails the 13-year check, so this
        // is only reached with a non-null date.
        calendar.timeInMillis = date!!.time
        // Month names follow the default locale, and Calendar.MONTH is zero-based, so March gives
        // 2 and months[2] is the March name.
        val months: Array<String> = DateFormatSymbols().months
        val year = calendar[Calendar.YEAR]

        binding.birthday.text = getString(
            R.string.day_month_year,
            calendar[Calendar.DAY_OF_MONTH],
            months[calendar[Calendar.MONTH]],
            year
        )
        binding.birthday.setTextColor(
            CommonUtils.getColor(
                this@SignupOptionalDataActivity,
                R.color._1c1c1e
            )
        )
    }

    /**
     * Only the fields the user filled are added. A non-empty email that fails validateEmail aborts
     * the submission with no request sent, while an empty field simply leaves the email out.
     */
    private fun submitProfile() {
        val requestBuilder = UserDataUpdateRequest.UserDataUpdateRequestBuilder()
        val emailExists = binding.emailInput.text.toString().isNotEmpty()

        if (birthDateSelected)
            requestBuilder.birthDate = birthDate!!.time

        if (binding.genderPicker.isGenderSelected())
            requestBuilder.gender = binding.genderPicker.selectedGender

        if (emailExists) {
            if (validateEmail())
                requestBuilder.email = binding.emailInput.text.toString()
            else return
        }

        requestBuilder.status = 1
        val requestBody = requestBuilder.build()

        // The token is taken from loginResponse and may be null when there is no login response.
        val token = loginResponse?.token
        viewModel.updateUserData(token, requestBody)

    }

    /**
     * With all three values present the profile is submitted directly; otherwise the missing-data
     * sheet is told which values exist, and its skip choice submits whatever was filled.
     */
    private fun onSubmitClicked() {
        val emailExists = binding.emailInput.text.toString().isNotEmpty()

        if ((hasEmailFromAccount || emailExists) && birthDateSelected && binding.genderPicker.isGenderSelected()) {
            submitProfile()
            // Clears any earlier skip so that a full submission is not reported as skipped.
            skipped = false
        } else {
            val sheet = MissingDataBottomSheetFragment.createInstance(
                this,
                birthDateSelected,
                (emailExists || hasEmailFromAccount),
                binding.genderPicker.isGenderSelected()
            )
            sheet.setListener(this)
            sheet.show(supportFragmentManager, sheet.tag)
        }
    }

    /**
     * Works on two Calendars: a future date fails silently, and a date less than 13 years old
     * shows the prompt and disables the button.
     */
    private fun validateBirthDate(date: Date?): Boolean {

        val current = Calendar.getInstance()
        val birthDate = Calendar.getInstance()

        date?.let {
            birthDate.time = it
        }

        if (birthDate.after(current)) return false

        // the user has to be at least 13 years old
        current[Calendar.YEAR] = current[Calendar.YEAR] - 13

        // Example: if today is day D of year Y, the cutoff is day D of year Y−13, and a birth date
        // one day later than that cutoff fails.
        if (birthDate.after(current)) {
            showBirthdayPrompt()
            disableContinueButton()
            return false
        }
        // A valid date hides the error label, and the button state is then recomputed from both
        // labels.
        binding.invalidBirthdate.visibility = View.GONE
        updateContinueButtonState()
        return true
    }

    /**
     * An empty field counts as valid; only non-empty text that fails the platform email pattern is
     * rejected.
     */
    private fun validateEmail(): Boolean {
        // When the field has focus, clearing it calls onEmailFocusChanged, which calls
        // validateEmail once more; the inner clearFocus finds no focus and returns at once.
        binding.emailInput.clearFocus()

        if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailInput.text.toString())
                .matches() && binding.emailInput.text.toString().isNotEmpty()
        ) {
            //email has error
            binding.invalidEmail.visibility = View.VISIBLE
            disableContinueButton()
            binding.emailInput.background =
                CommonUtils.getDrawable(
                    this@SignupOptionalDataActivity,
                    R.drawable.rectangle_4radius_stroke_1dp_err_a_round_corners
                )

            return false
        }
        binding.invalidEmail.visibility = View.GONE
        binding.emailInput.background =
            CommonUtils.getDrawable(
                this@SignupOptionalDataActivity,
                R.drawable.rectangle_4radius_f7f7f7_round_corners
            )
        updateContinueButtonState()
        return true
    }

    override fun onGenderSelected(gender: Int) {
        // Picking a gender only closes the keyboard and validates the email; the selection itself
        // is read from genderPicker at submit time.
        hideKeyboardAndValidate()
    }

    /**
     * The button is enabled only when both error labels are GONE; for example, a visible
     * invalid-email label keeps it disabled even when the birth date is valid.
     */
    private fun updateContinueButtonState() {
        if (binding.invalidBirthdate.visibility == View.GONE && binding.invalidEmail.visibility == View.GONE)
            enableContinueButton()
        else
            disableContinueButton()
    }

    override fun onStart() {
        super.onStart()
        // Registers with EventBus only while the activity is started; sync events posted after
        // onStop are not delivered to this activity.
        EventBus.getDefault().register(this)
        Log.d("ww3", "onStart: ")
    }

    override fun onStop() {
        super.onStop()
        Log.d("ww3", "onStop: ")
        EventBus.getDefault().unregister(this)
    }

    /**
     * The event goes to the base onSyncEvent first, and only status 1 triggers the completion
     * analytics.
     */
    @Subscribe
    fun onEvent(syncEvent: StatusEvent) {
        onSyncEvent(syncEvent)
        if (syncEvent.status == 1)
            navigateAfterSignup()
    }

    private fun observeAuthViewModel() {
        // The observer is tied to this activity's lifecycle, so signup state updates are delivered
        // only while it is active.
        viewModel.signupState().observe(this) {
            observeSignupState(it)
        }
    }

    private fun trackSignupStart(source: String?, phoneNumber: String?) {
        Analytics.getInstance().trackEvent(AnalyticsEvents.viewedGetStartedEvent(source, phoneNumber))
    }
}
