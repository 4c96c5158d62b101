/*
 * A promo-code entry card for checkout that switches between an empty state, an editable state, an
 * applying spinner, an error state and an applied-promo card by showing and hiding parts of one
 * inflated binding. Text typed into the field moves the view between the empty and editable
 * states, but only while no promotion is held in orderPromotion. The host supplies apply and clear
 * callbacks, drives the loading, error and success states from outside, and must call setStoreName
 * before the error link can open the eligible-stores fragment.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.add
import androidx.fragment.app.commit
import app.config.FeatureFlags
import app.binding.PromoCodeBinding
import invite.adapters.EligiblePromoStoresFragment
import app.payment.findActivity
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion
import app.analytics.KeyboardUtils
import app.analytics.setGone
import app.analytics.setInvisible
import app.analytics.setVisible

class BasketCheckoutPromoCustomView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private lateinit var binding: PromoCodeBinding
    /**
     * A non-null value freezes the text watcher, so edits to the field do not change the layout
     * while a promotion is applied.
     */
    var orderPromotion: OrderPromotion? = null
    private var errorMessage: String? = null
    /**
     * Set to true when the eligible-stores page is opened; nothing in this class resets it, so
     * callers read and reset it themselves.
     */
    var enteredEligibleStoresPage = false

    init {
        initViews(context)
    }

    /**
     * Must be set through setStoreName before openPromoDetails runs, or reading this lateinit
     * property throws.
     */
    private lateinit var currentStoreName: String

    private fun initViews(context: Context) {
        binding = PromoCodeBinding.inflate(LayoutInflater.from(context), this, true)

        // Set margins based on feature flag in runtime
        if (!this.isInEditMode && !FeatureFlags.SessionManagerCompanion.isNewCheckoutEnabled2()) {
            // The new params fill the parent's width and wrap their content, replacing the root's
            // inflated layout params.
            val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // Set left and right margins to 0 (in pixels)
            params.marginStart = 0
            params.marginEnd = 0

            binding.root.layoutParams = params
        } else {
            // Apply the background directly
            binding.root.setBackgroundResource(R.drawable.rectangle_8radius_stroke_1dp_gray5_round_corners_grey7_background)
            binding.promoCodeEditText.setBackgroundResource(R.drawable.rectangle_8radius_stroke_1dp_gray3_round_corners)
        }

        setupListeners()
    }

    fun setOnApplyListener(listener: () -> Unit) {
        binding.addText.setOnClickListener {
            binding.promoCodeEditText.clearFocus()
            KeyboardUtils.hideKeyboard(binding.promoCodeEditText)
            listener()
        }

        // Returning false for IME_ACTION_DONE leaves the action unconsumed, so the editor's
        // default handling still runs.
        binding.promoCodeEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.promoCodeEditText.clearFocus()
                // The button is enabled only through resetEditableState, which runs when the field
                // holds text, so Done on an empty field does not apply.
                if (binding.addText.isEnabled) listener()
                return@setOnEditorActionListener false
            }
            false
        }
    }

    fun setOnClearListener(listener: () -> Unit) {
        binding.removePromoButton.setOnClickListener {
            clearPromo()
            listener()
        }
    }

    /**
     * The field is emptied while orderPromotion is still set, so the watcher returns early; after
     * the promotion is cleared, showInitialState sets the layout explicitly.
     */
    fun clearPromo() {
        binding.promoCodeEditText.setText("")
        orderPromotion = null
        showInitialState()
    }

    fun showInitialState() {
        setGone(binding.promoDoneCard)
        setVisible(binding.promoCodeEditText)
        binding.addText.apply {
            setVisible(this)
            // The apply button stays visible but disabled until the user types something.
            isEnabled = false
        }
        setGone(binding.loadingIcon)
        setGone(binding.errorMessage)
        setGone(binding.errorMessageCta)
    }

    private fun showSuccessState() {
        setGone(binding.addText)
        setGone(binding.loadingIcon)
        setGone(binding.promoCodeEditText)
        setGone(binding.errorMessage)
        setGone(binding.errorMessageCta)
        setVisible(binding.promoDoneCard)
    }

    /**
     * The panel is reset to the initial layout first, so any loading or success views are hidden
     * before the message appears. With the default code "0", the eligible-stores link stays
     * hidden.
     */
    fun showPromoError(message: String?, errorMessage: String? = "", code: String? = "0") {
        showInitialState()
        setVisible(binding.errorMessage)
        binding.errorMessage.text = message
        this.errorMessage = errorMessage
        // Only this error code offers the link to the eligible stores page
        if (code == "PROMO-112")
            setVisible(binding.errorMessageCta)
    }

    fun showApplyingState() {
        // INVISIBLE rather than GONE keeps the button's space, so the spinner replaces it without
        // shifting the layout.
        binding.addText.visibility = View.INVISIBLE
        binding.loadingIcon.visibility = View.VISIBLE
    }

    private fun resetEditableState() {
        setGone(binding.promoDoneCard)
        setVisible(binding.promoCodeEditText)
        binding.addText.apply {
            setVisible(this)
            isEnabled = true
        }
        setInvisible(binding.loadingIcon)
        setGone(binding.errorMessage)
        setGone(binding.errorMessageCta)
    }

    private fun setupListeners() {
        binding.promoCodeEditText.setBackClickListener {
            binding.promoCodeEditText.clearFocus()
        }

        binding.promoCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (orderPromotion != null) {
                    return
                }
                // Clearing the text returns the view to the disabled initial state, and any text
                // re-enables apply and hides an earlier error.
                if (s.isNullOrEmpty()) showInitialState() else resetEditableState()
            }
        })

        binding.errorMessageCta.setOnClickListener {
            openPromoDetails()
        }
    }

    private fun openPromoDetails() {
        enteredEligibleStoresPage = true
        val bundle = Bundle()
        bundle.putString("promoCode", binding.promoCodeEditText.text.toString())
        bundle.putString("storeName", currentStoreName)
        bundle.putString("errorMessage", errorMessage)
        val activity = findActivity()
        // If no activity is found, the call does nothing. The fragment is added over the
        // activity's root content view and put on the back stack, so Back removes it.
        activity?.supportFragmentManager?.run {
            commit {
                setReorderingAllowed(true)
                add<EligiblePromoStoresFragment>(android.R.id.content, args = bundle)
                addToBackStack(null)
            }
        }
    }

    /**
     * A null promo only clears the field and leaves the visible state unchanged.
     */
    fun setPromo(promo: OrderPromotion?) {
        this.orderPromotion = promo
        if (promo == null) return

        setGone(binding.errorMessage)
        setGone(binding.errorMessageCta)
        setGone(binding.promoCodeEditText)
        setGone(binding.addText)
        setGone(binding.loadingIcon)
        setVisible(binding.promoDoneCard)
        // A missing localized description shows as an empty label.
        binding.promoDescriptionLabel.text = promo.localizedDesc ?: ""
    }

    fun setStoreName(storeName: String) {
        this.currentStoreName = storeName
    }

    fun setSuccessMessage(orderPromotion: OrderPromotion) {
        this.orderPromotion = orderPromotion
        showSuccessState()
    }

    fun getCurrentPromo(): String = binding.promoCodeEditText.text.toString()
}
