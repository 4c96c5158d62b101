/*
 * Shows a card payment form, fills it from intent extras, and hands its fields to the pay button,
 * which reports back through the PaymentCallback methods. onCreate inflates the binding before
 * calling populateView and setupListeners, since both use it. The amount, card brand and any saved
 * card details come from the merchant request and a serialized merchant token. A success either
 * opens the response screen or returns the result to the caller, and an error always returns it.
 * While loading, the form is disabled and back is blocked.
 */
package com.lannotix.fortpaymentsdk.presentation.credit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import base.BaseFortActivity
import callbacks.PaymentCallback
import com.lannotix.fortpaymentsdk.domain.model.CardBrand
import com.lannotix.fortpaymentsdk.domain.model.FortSdkCache
import com.lannotix.fortpaymentsdk.domain.model.MerchantToken
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.presentation.response.CreditCardResponseActivity
import components.PayComponents
import databinding.CreditCardPaymentBinding
import tech.renlerex.shopx.R
import app.payment.AppUtils
import utils.LocaleHelper
import utils.MaskUtils
import app.payment.ResponseMapper
import app.payment.hide
import app.payment.setVisible
import app.payment.show

class CreditCardPaymentActivity : BaseFortActivity(), PaymentCallback {
    private lateinit var binding: CreditCardPaymentBinding

    /**
     * Hides and unchecks the remember-me row so that it starts off unless populateView turns it
     * back on.
     */
    private fun resetRememberMe() {
        binding.rememberMeRL.hide()
        binding.rememberMeCheckBox.isChecked = false
    }

    private fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.rememberMeCheckBox.setOnCheckedChangeListener { _, isChecked -> binding.payButton.setProcessing(isChecked) }
        binding.etCardNumberView.setOnMaskedNumberChanged {
            binding.etCardExpiry.setText("")
            binding.etCardNumberView.setText("")
        }
    }

    private fun populateView() {
        // The !! throws if the intent has no extras bundle, while a missing key inside the bundle
        // yields 0.
        binding.tvAmount.text = AppUtils.formatAmount(getMerchantRequest().requestMap, currencyDecimalPoints!!)
        var paymentOptionName = ResponseMapper.getPaymentOption(getMerchantRequest().requestMap)
        // The payment option from the merchant request wins, and the token's option name is used
        // only when the request names none.
        if (paymentOptionName == null) paymentOptionName = merchantToken?.paymentOptionName
        val cardBrand =  CardBrand.fromCodeOrNull(paymentOptionName)
        binding.etCardNumberView.setUp(getEnvironment(), cardBrand)
        cardBrand?.let { binding.etCardCvv.setUpPaymentOption(it) }
        resetRememberMe()
        // A remember-me token only offers the checkbox, and only when the request enables it. Any
        // other token prefills the saved card number and expiry.
        if (merchantToken != null) {
            if (merchantToken!!.isRememberMe) {
                if (ResponseMapper.isRememberMeEnabled(getMerchantRequest().requestMap)) {
                    showRememberMe()
                }
            } else {
                val locale = LocaleHelper.getDefaultLocale(this)
                // Arabic locales get the masked number passed through MaskUtils.format, and other
                // locales get it as stored.
                if (locale.startsWith("ar")) {
                    binding.etCardNumberView.setText(MaskUtils.format(merchantToken?.maskedCardNumber))
                } else {
                    binding.etCardNumberView.setText("" + merchantToken?.maskedCardNumber)
                }
                // The expiry is split after two characters, so 2512 becomes 25/12. Values shorter
                // than four characters leave the field empty.
                if (merchantToken?.expDate != null && !merchantToken!!.expDate!!.isBlank() && merchantToken!!.expDate!!.length >= 4) {
                    binding.etCardExpiry.setText(merchantToken!!.expDate?.substring(0, 2) + "/" + merchantToken!!.expDate?.substring(2))
                }
            }
        }
        binding.payButton.startPayment(getEnvironment(), getMerchantRequest(),
            PayComponents(
                card = binding.etCardNumberView,
                cvc = binding.etCardCvv,
                expDate = binding.etCardExpiry,
                cardName = binding.cardHolderNameView
            ), this)
        binding.payButton.setAutoRedirect(true)
    }

    private fun showRememberMe() {
        binding.rememberMeRL.setVisible(true)
        binding.rememberMeCheckBox.isChecked = true
    }

    /**
     * Passes the merchant request, the response and the default language to the response screen,
     * then finishes so that back does not return to the form.
     */
    private fun openResponsePage(response: SdkResponse?) {
        val intent = Intent(this, CreditCardResponseActivity::class.java)
        intent.putExtra("merchantReq", getMerchantRequest())
        intent.putExtra("sdkResp", response)
        intent.putExtra("defaultLocale", FortSdkCache.DEFAULT_SYSTEM_LANGUAGE)
        startActivity(intent)
        finish()
    }

    override fun onPaymentSuccess(sdkResponse: SdkResponse) {
        // isShowResponsePage decides between showing the response screen and returning the result
        // straight to the caller.
        if (getMerchantRequest().isShowResponsePage) {
            openResponsePage(sdkResponse)
        } else {
            AppUtils.sendResult(this, sdkResponse)
        }
    }

    /**
     * Disables every input and the pay button while the payment runs, so the entered values cannot
     * change mid-request.
     */
    override fun showLoading() {
        binding.loadingContainer.show()
        binding.cardHolderNameView.isEnabled = false
        binding.etCardNumberView.isEnabled = false
        binding.etCardExpiry.isEnabled = false
        binding.etCardCvv.isEnabled = false
        binding.rememberMeRL.isEnabled = false
        binding.payButton.isEnabled = false
    }

    override fun onPaymentError(sdkResponse: SdkResponse) {
        AppUtils.sendResult(this, sdkResponse)
    }

    override fun onBackPressed() {
        // The loading container's visibility serves as the in-progress flag: the exit dialog is
        // offered only when it is not visible.
        if (binding.loadingContainer.visibility != View.VISIBLE) {
            AppUtils.showExitDialog(this)
        } else {
            Toast.makeText(this, resources.getString(R.string.payment_in_progress), Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreditCardPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        populateView()
        setupListeners()
    }

    /**
     * Read from the launching intent on every access rather than stored.
     */
    private val currencyDecimalPoints: Int?
        get() = intent.extras?.getInt("currencyDecimalPoints", 0)

    /**
     * Cast from the Serializable extra, and null when that extra is absent.
     */
    private val merchantToken: MerchantToken?
        get() = intent.getSerializableExtra("merchantToken") as MerchantToken?
}
