/*
 * Runs one optional signup step where the user may enter an age and pick a gender, or skip, before
 * the view model signs up. initViews reads the navigation arguments, wires the buttons and shows
 * the gift banner when a referral applies. The text watcher is attached in onActive and removed in
 * onPause. Each age edit and gender change recomputes canSubmit through applySubmitStyle, which
 * restyles the submit button and sets the genderSelected flag that onSubmitClick checks.
 * renderState saves the returned token and starts a sync on success, or closes the loading dialog
 * on error.
 */
package tech.renlerex.shopx.features.signup.view.signupflow

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.analytics.KeyboardUtils
import app.analytics.LoadingDialog
import app.analytics.setGone
import app.analytics.setVisible
import app.binding.PaymentFormBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.remoteconfig2.Variant
import signup.InitialActivityViewModel
import signup.RegistrationUiState
import sync.SyncManager
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseFragment
import app.util2.CommonUtils

class InfoFragment :
    BaseFragment<PaymentFormBinding, RegistrationUiState, InitialActivityViewModel>() {

    /**
     * Assigned only when the "customer type" argument exists, and readArguments reads it as soon
     * as "phone num" is present, so both arguments must arrive together.
     */
    private lateinit var customerType: String
    private var signupToken: String? = null
    /**
     * Set only from the "name" argument, which readArguments and onSubmitClick both read, so that
     * argument is required.
     */
    private lateinit var name: String
    private var phoneNumber: String? = null

    private var signupVariant: String? = null
    /**
     * Holds the last value passed to applySubmitStyle, not whether a gender is checked; it can be
     * true with only a valid age.
     */
    private var genderSelected = false
    /**
     * True only while the age text is a whole number from 13 to 99.
     */
    var phoneValid = false


    private val phoneWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // This local shadows the phoneNumber field, which the watcher leaves unchanged.
            val phoneNumber = editable.toString()
            // Only whole numbers pass this check. Any other non-empty text shows the error and
            // clears phoneValid.
            if (Regex("\\d+").matches(phoneNumber)
            ) {
                // Only values from 13 to 99 are accepted
                if (phoneNumber.toIntOrNull() !in 13..99) {
                    binding.titleText.visibility = View.VISIBLE
                    phoneValid = false
                } else {
                    binding.titleText.visibility = View.GONE
                    phoneValid = phoneNumber.isNotEmpty()
                }
            } else {
                // Empty text hides the error, so gender alone can still make submit look enabled.
                if (phoneNumber.isEmpty()) {
                    binding.titleText.visibility = View.GONE
                    phoneValid = false
                } else {
                    binding.titleText.visibility = View.VISIBLE
                    phoneValid = false
                }
            }

            applySubmitStyle(canSubmit())
        }

        override fun beforeTextChanged(
            sequence: CharSequence?,
            startIndex: Int,
            endIndex: Int,
            counter: Int
        ) {
        }

        override fun onTextChanged(
            sequence: CharSequence?,
            startIndex: Int,
            endIndex: Int,
            counter: Int
        ) {
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_info

    /**
     * Paired with the add in onActive so the same watcher is never registered twice, which would
     * run afterTextChanged twice per edit.
     */
    override fun onPause() {
        super.onPause()
        binding.amountInput.removeTextChangedListener(phoneWatcher)
    }

    override fun createViewModel(): InitialActivityViewModel {
        return getViewModel()
    }

    override fun initViews() {
        super.initViews()
        // Runs before checkGiftVariant, which reads the referral variant and data from the view
        // model.
        viewModel.loadReferralFromContext(requireContext())


        // Mirrors the back icon for the right-to-left Arabic layout.
        if (CommonUtils.getAppLanguage(requireContext()) == "ar") {
            binding.iconView.rotationY = 180f
        }
        readArguments()
        bindListeners()
        checkGiftVariant()

    }

    private fun bindListeners() {
        binding.iconView.setOnClickListener { goToNameFragment(it) }
        binding.optionGroup.setOnCheckedChangeListener { radioGroup, id -> onGenderChecked(radioGroup, id) }
        binding.payButton.setOnClickListener { onSubmitClick(it) }
        binding.submitButton.setOnClickListener { onSkipClick(it) }
    }


    override fun onActive() {
        super.onActive()
        binding.amountInput.addTextChangedListener(phoneWatcher)
        focusPhoneInput()
    }

    private fun goToNameFragment(view: View) {
        val bundle = Bundle()
        // Passes this step's arguments (signup token, customer type, variance, phone) and the
        // referral data back so they are kept when returning to the name step.
        arguments?.let { bundle.putAll(it) }
        bundle.putParcelable("REFERRAL_ROUTING_DATA", viewModel.getReferralData())
        findNavController().navigate(
            R.id.action_infoFragment_to_nameFragment,
            bundle
        )
    }

    // checkedRadioButtonId is -1 when no radio button is checked. So submit is styled as enabled
    // while the age is valid or empty and at least one of age and gender is given.
    private fun canSubmit() = (phoneValid || binding.amountInput.text.isEmpty()) &&
        (phoneValid || binding.optionGroup.checkedRadioButtonId != -1)

    private fun onGenderChecked(group: RadioGroup, checkedId: Int) {
        applySubmitStyle(canSubmit())
    }

    private fun onSubmitClick(view: View) {
        // A tap is ignored while the button is styled as disabled; nothing tells the user why.
        if (genderSelected) {
            // No choice gives -1, optionTwo gives 0, and any other checked button gives 1.
            val gender = when (binding.optionGroup.checkedRadioButtonId) {
                -1 -> -1
                binding.optionTwo.id -> 0
                else -> 1
            }
            // The age text is sent as typed and can be empty when only a gender was chosen.
            val phone = binding.amountInput.text.toString()
            val params = viewModel.buildSignupParamsWithGender(
                signupToken = signupToken,
                name = name,
                gender = gender,
                age = phone
            )
            viewModel.signUp(params)
            LoadingDialog.showLoading(requireContext())
        }
    }

    private fun onSkipClick(view: View) {
        // Skipping reads the arguments directly instead of the fields; a missing token becomes ""
        // and a missing name stays null.
        val token = arguments?.getString("signup token", "")
        val name = arguments?.getString("name")
        val params = viewModel.buildSignupParams(token, name)
        viewModel.signUp(params)
        LoadingDialog.showLoading(requireContext())

    }

    private fun applySubmitStyle(isEnabled: Boolean) {
        // Storing the result here keeps the submit gate in step with the button's look.
        genderSelected = isEnabled
        if (isEnabled) {
            binding.payButton.setBackgroundResource(R.drawable.rectangle_12radius_f09440_round_corners)
            binding.payButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_w))
        } else {
            binding.payButton.setBackgroundResource(R.drawable.rectangle_4radius_transparent_secondary_round_corner)
            binding.payButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_0))
        }
    }


    override fun renderState(uiState: RegistrationUiState) {
        // Success is checked first; the error branch runs only once loading has ended, and any
        // other state changes nothing.
        when {
            uiState.success -> {
                // A success with a null token saves nothing and starts no sync.
                uiState.token?.let { token ->
                    saveToken(token)
                    val context = requireContext()
                    val syncManager = SyncManager.obtain(context)
                    syncManager.startSync(requireContext(), token, 1L)
                }
            }

            !uiState.loading && uiState.apiError != null -> {
                LoadingDialog.dismissLoading()

            }
        }
    }

    private fun saveToken(token: String) {
        // The token goes under key "token" in the private "shared" file; the KTX edit block
        // applies asynchronously by default.
        val prefs = requireContext().getSharedPreferences("shared", Context.MODE_PRIVATE)
        prefs.edit { putString("token", token) }
    }

    private fun checkGiftVariant() {
        // The banner shows for the V5x2 variant or whenever any referral data exists.
        if (viewModel.getReferralVariant() == Variant.V5x2 || viewModel.getReferralData() != null) {
            showGiftVariant()
        } else {
            binding.includedLayout.root.setGone()
        }
    }

    private fun readArguments() {
        arguments?.getString("customer type")?.let { customerType = it }
        arguments?.getString("signup variance")?.let {
            // For example, "Variance_B" becomes "Signup_B", and any unlisted value becomes
            // "Signup_old".
            signupVariant = when (it) {
                "Variance_A" -> "Signup_A"
                "Variance_B" -> "Signup_B"
                "Variance_C" -> "Signup_C"
                else -> "Signup_old"
            }
        }
        arguments?.getString("phone num")?.let { viewModel.logViewedOptionalData(customerType,it) }
        arguments?.getString("signup token")?.let { signupToken = it }
        arguments?.getString("name")?.let { name = it }
        arguments?.getString("phone num")?.let { phoneNumber = it }

        // Appends to the label's existing text, e.g. " Sam!" after the greeting.
        binding.labelTwo.append(" $name!")

    }
    private fun focusPhoneInput() {
        binding.amountInput.isFocusableInTouchMode = true
        binding.amountInput.requestFocus()
        binding.amountInput.showSoftInputOnFocus = true
        // Focus is requested before the keyboard opens so the keyboard targets this input.
        KeyboardUtils.showKeyboard(requireActivity(), binding.amountInput)
    }

    private fun showGiftVariant() {
        binding.includedLayout.itemTitle.text = resources.getString(R.string.signup_info_alert)
        // The banner appears after 2 s. Because animate() returns the same animator for the view,
        // the 5 s start delay applies to the fade, so the banner fades out about 7 s after launch.
        lifecycleScope.launch {
            delay(2000L)
            binding.includedLayout.root.setVisible()
            binding.includedLayout.root.animate().startDelay = 5000L
            binding.includedLayout.root.animate().alpha(0f)

        }

        // Unlike the banner, the logo and first label show at once.
        binding.logoImage.setVisible()
        binding.labelOne.setVisible()
    }

}
