/*
 * Collects the user's name as one signup step and forwards it with the signup arguments this
 * fragment received. A text watcher sets nameValid and restyles the continue button. The continue
 * handler only navigates while nameValid is true, bundling the name with the incoming arguments
 * and any referral data. Referral data loaded into the view model during view setup decides
 * whether an invite banner, a promo code and a timed gift alert appear. The watcher is attached in
 * onActive and detached in onPause.
 */
package tech.renlerex.shopx.features.signup.view.signupflow

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.analytics.KeyboardUtils
import app.analytics.setGone
import app.analytics.setVisible
import app.binding.FormBinding
import app.di.ext.getScope
import app.remoteconfig2.Variant
import app.util2.CommonUtils
import app.viewmodel.ViewModelScopes.createScopedViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import signup.InitialActivityViewModel
import signup.RegistrationUiState
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseFragment

class NameFragment : BaseFragment<FormBinding, RegistrationUiState, InitialActivityViewModel>() {
    /**
     * Calling .value resolves the lazy at once, so every createViewModel call builds or fetches
     * the model from this fragment's own viewModelStore, using a factory from
     * createScopedViewModel.
     */
    override fun createViewModel(): InitialActivityViewModel = createViewModelLazy(
        viewModelClass = InitialActivityViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            createScopedViewModel(this, InitialActivityViewModel::class, null, null, null, getScope())
        }
    ).value

    /**
     * Written only by updateNextButton and read by onContinueClicked, so the button style and the
     * navigation gate always come from the same text check.
     */
    private var nameValid = false

    private val nameWatcher = NameTextWatcher()

    /**
     * Assigned only in onContinueClicked, and only when the "customer type" argument is present.
     */
    private lateinit var userType: String

    override fun getLayoutId(): Int {
        return R.layout.fragment_name
    }

    override fun initViews() {
        super.initViews()
        val currentLanguage = CommonUtils.getAppLanguage(requireContext())
        // For Arabic, a 180 degree turn around the Y axis mirrors the back button horizontally.
        if (currentLanguage == "ar") {
            binding.imageButton.rotationY = 180F
        }
        setupClickListeners()
        // The referral checks in this fragment (gift alert, banner, bundle) all read what this
        // load puts into the view model.
        viewModel.loadReferralFromContext(requireContext())
    }

    override fun renderState(uiState: RegistrationUiState) {
    }

    override fun onActive() {
        super.onActive()
        // Pairs with the removal in onPause, so each activation adds the watcher back exactly
        // once.
        binding.editText1.addTextChangedListener(nameWatcher)
        focusNameInput()
        showGiftVariantIfNeeded()
        bindReferralBanner()
    }

    override fun onPause() {
        super.onPause()
        binding.editText1.removeTextChangedListener(nameWatcher)
    }

    private fun focusNameInput() {
        binding.editText1.isFocusableInTouchMode = true
        binding.editText1.requestFocus()
        // requestFocus alone is not relied on to open the keyboard, so the soft input is also
        // shown explicitly for the focused field.
        binding.editText1.setShowSoftInputOnFocus(true)
        KeyboardUtils.showKeyboard(requireActivity(), binding.editText1)
    }

    private fun showGiftVariantIfNeeded() {
        // Gift variant is shown for the V5x2 variant or for a referral signup
        if (viewModel.getReferralVariant() == Variant.V5x2 || viewModel.getReferralData() != null) {
            showGiftVariant()
        }
    }

    private fun bindReferralBanner() {
        if (viewModel.getReferralData() != null) {
            binding.message.setVisible()
            binding.editText2.setVisible()
            binding.image.setVisible()
            binding.message.text =
                getString(R.string.invited_you, viewModel.getReferralData()?.userName)

            // Glide loads the local drawable resource into the banner image.
            com.bumptech.glide.Glide.with(requireContext()).load(R.drawable.tada_referral_signup)
                .into(binding.image)
            binding.editText2.setText(viewModel.getReferralData()?.promoCode)
        } else {
            // Without referral data the message and promo field are hidden, but the image keeps
            // whatever visibility the layout gave it.
            binding.message.setGone()
            binding.editText2.setGone()
        }
    }

    private fun setupClickListeners() = with(binding) {
        imageButton.setOnClickListener(::onBackClicked)
        button.setOnClickListener(::onContinueClicked)
    }

    private fun onBackClicked(view: View) {
        activity?.finish()
    }

    private fun onContinueClicked(view: View) {
        // The button is only restyled, never disabled, so this check is what blocks navigation
        // while the name is empty.
        if (nameValid) {
            val bundle = Bundle()
            bundle.putString("name", binding.editText1.text.toString())
            bundle.putString("signup token", arguments?.getString("signup token"))
            arguments?.getString("customer type")?.also {
                userType = it
                bundle.putString("customer type", userType)
            }

            // The mandatory-data event is logged only when a phone number argument exists; it is
            // passed together with userType.
            arguments?.getString("phone num")?.also {
                viewModel.logViewedMandatoryData(userType, it)
                bundle.putString("phone num", it)
            }

            // This puts the key unconditionally, so "phone num" is always in the bundle, with a
            // null value when the argument is missing.
            bundle.putString("phone num", arguments?.getString("phone num"))

            bundle.putString("signup variance", arguments?.getString("signup variance"))
            val referralData = viewModel.getReferralData()
            // Stored even when null, so the next destination can tell that there was no referral.
            bundle.putParcelable("REFERRAL_ROUTING_DATA", referralData)
            findNavController().navigate(R.id.action_nameFragment_to_infoFragment, bundle)
        }
    }

    private inner class NameTextWatcher : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Any non-empty text counts as valid, so a single space enables continue, and clearing
            // the field disables it again.
            if (editable.toString().isNotEmpty()) {
                updateNextButton(true)
            } else {
                updateNextButton(false)
            }
        }

        override fun beforeTextChanged(
            charSequence: CharSequence?,
            i: Int,
            i1: Int,
            i2: Int
        ) = Unit

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
    }

    private fun showGiftVariant() {
        // The name alert appears only in the V5x2 case without a referral. Any referral shows the
        // cashback message instead.
        val signupInfoAlertMessage =
            if (viewModel.getReferralData() == null) resources.getString(R.string.signup_name_alert) else resources.getString(
                R.string.signup_complete_to_get_cashback
            )
        binding.includedAlert.alertText.text = signupInfoAlertMessage
        binding.customShapeableImage.setVisible()
        binding.separator.setVisible()
        // The alert is shown about 2 s after activation. Its fade to alpha 0 starts 5 s after
        // that, so roughly 7 s in.
        lifecycleScope.launch {
            delay(2000)
            binding.includedAlert.root.apply {
                setVisible()
                animate().setStartDelay(5000).alpha(0f)
            }
        }
    }

    private fun updateNextButton(enable: Boolean) {
        nameValid = enable
        if (enable) {
            binding.button.setBackgroundResource(R.drawable.rectangle_12radius_f09440_round_corners)
            binding.button.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_w))
        } else {
            binding.button.setBackgroundResource(R.drawable.rectangle_4radius_transparent_secondary_round_corner)
            binding.button.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_0))
        }
    }
}
