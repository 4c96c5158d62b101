/*
 * Renders a checkout picker with cash, wallet and saved-card rows, inflating one of two layouts at
 * construction and letting the host fill and update that layout. Only one binding is ever
 * assigned. Plain-named methods touch only the base binding. Methods named with RoundedCorner(s),
 * plus clearError and showNoSelectionErrorUi, touch only the rounded binding, and calling the
 * wrong family throws because that lateinit property is unset. A tap stores the choice in
 * selectedMethod, notifies the OnInteractionsListener, then repaints through a select method that
 * first resets every row. The host pushes balance, card, gateway and not-supported data in, and
 * reads the wallet choice back through isWalletSelected.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CheckoutPaymentMethodBinding
import app.binding.CustomViewCheckoutPaymentMethodRoundedCornerBinding
import app.payment2.PaymentCard
import app.config.FeatureFlags
import java.math.BigDecimal
import payment.LastSelectedPaymentMethod
import payment.PaymentGatewayConfigs
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store
import app.util2.CommonUtils

/**
 * Only the two-argument constructor exists, so the view is created from XML inflation or from code
 * that passes an AttributeSet.
 */
class BasketCheckoutPaymentMethodCustomView : ConstraintLayout {
    /**
     * Assigned in initView only when the base layout is chosen; touching it after the rounded
     * layout was inflated raises UninitializedPropertyAccessException.
     */
    private lateinit var bindingBaseView: CheckoutPaymentMethodBinding
    /**
     * Assigned in initView only when the rounded layout is chosen, so it is never set alongside
     * bindingBaseView.
     */
    private lateinit var bindingRoundedCornerView: CustomViewCheckoutPaymentMethodRoundedCornerBinding
    /**
     * Null until setOnInteractionsListener is called; while null, every row tap is ignored, so
     * neither selectedMethod nor the highlight changes.
     */
    private var listener: OnInteractionsListener? = null

    /**
     * Shared by both layouts and passed to onCardSelected on a card-row tap; it is set only by a
     * non-null card, and a later null call keeps the old one.
     */
    private var lastSelectedCard: PaymentCard? = null
    /**
     * Holds "cash", "koinz_wallet", "online_payment_general" or the initial empty string, which
     * showNoSelectionErrorUi treats as no selection.
     */
    private var selectedMethod: String? = ""

    companion object {
        /**
         * Used only by the warning in showNoSelectionErrorUi.
         */
        private val TAG = BasketCheckoutPaymentMethodCustomView::class.simpleName
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    /**
     * Inflates with attachToRoot true, so the layout root becomes a child of this
     * ConstraintLayout.
     */
    private fun initView(context: Context?, attrs: AttributeSet?) {
        if (context == null) {
            return
        }
        // The rounded-corner layout is used in edit mode or when the flag enables it
        if (isInEditMode || FeatureFlags.isRoundedCornerEnabled()) {
            bindingRoundedCornerView =
                CustomViewCheckoutPaymentMethodRoundedCornerBinding.inflate(
                    LayoutInflater.from(context), this, true
                )
            // Attributes and listeners read the binding, so they must run after inflation.
            initRoundedCornerAttributes(attrs)
            initRoundedCornerListeners()
        } else {
            bindingBaseView =
                CheckoutPaymentMethodBinding.inflate(LayoutInflater.from(context), this, true)
            // Same order as the rounded branch: inflate, then read attributes, then wire
            // listeners.
            initAttrs(attrs)
            initListeners()
        }
    }

    private fun initListeners() {
        bindingBaseView.walletLayout.setOnClickListener {
            // The guard skips a tap on the row that is already selected, so tapping the wallet
            // twice calls onWalletSelected only on the first tap.
            if (listener != null && selectedMethod != "koinz_wallet") {
                selectedMethod = "koinz_wallet"
                // The listener hears the change before the row is repainted; selectWallet then
                // writes selectedMethod again to the same value.
                listener!!.onWalletSelected()
                selectWallet()
            }
        }
        bindingBaseView.cashLayout.setOnClickListener {
            // Same once-per-change rule as the wallet row, written as an early return.
            if (listener == null || selectedMethod == "cash") {
                return@setOnClickListener
            }
            selectedMethod = "cash"
            listener!!.onCashSelected()
            selectCash()
        }
        bindingBaseView.myCardLayout.setOnClickListener {
            if (listener == null || selectedMethod == "online_payment_general") {
                return@setOnClickListener
            }
            selectedMethod = "online_payment_general"
            // May pass null when no card has been set through setLastSelectedCardBaseView.
            listener!!.onCardSelected(lastSelectedCard)
            selectOnlinePayment()
        }
        // These two links use a safe call and no selection guard, so they fire on every tap
        // whatever selectedMethod holds, and do nothing without a listener.
        bindingBaseView.changeCard.setOnClickListener {
            listener?.onChangeCardClicked()
        }
        bindingBaseView.addCardText.setOnClickListener {
            listener?.onRemoveCardClicked()
        }
    }

    /**
     * Mirrors initListeners for the rounded layout, with the same guards and the same
     * callback-then-repaint order.
     */
    private fun initRoundedCornerListeners() {
        bindingRoundedCornerView.walletContainer.setOnClickListener {
            if (listener != null && selectedMethod != "koinz_wallet") {
                selectedMethod = "koinz_wallet"
                listener!!.onWalletSelected()
                selectRoundedCornersWallet()
            }
        }
        bindingRoundedCornerView.cashContainer.setOnClickListener {
            if (listener == null || selectedMethod == "cash") {
                return@setOnClickListener
            }
            selectedMethod = "cash"
            listener!!.onCashSelected()
            selectRoundedCornersCash()
        }
        bindingRoundedCornerView.myCardContainer.setOnClickListener {
            if (listener == null || selectedMethod == "online_payment_general") {
                return@setOnClickListener
            }
            selectedMethod = "online_payment_general"
            listener!!.onCardSelected(lastSelectedCard)
            selectRoundedCornersOnlinePayment()
        }
        bindingRoundedCornerView.tvChangeCard.setOnClickListener {
            listener?.onChangeCardClicked()
        }
        bindingRoundedCornerView.tvAddCard.setOnClickListener {
            listener?.onRemoveCardClicked()
        }
    }

    private fun initAttrs(attrs: AttributeSet?) {
        attrs?.let {
            // Both layouts read the same styleable, so one XML attribute serves either layout.
            val typedArray: TypedArray =
                context.obtainStyledAttributes(it, R.styleable.basketCheckoutPaymentMethodCustomView)
            // Index 0 is the first attribute of the styleable; if the XML omits it, getString
            // returns null and both cash labels show no text.
            val text = typedArray.getString(0)

            bindingBaseView.cashText.text = text
            bindingBaseView.dimmedCash.text = text
            // The TypedArray is recycled once its value is read and must not be used after this.
            typedArray.recycle()
        }
    }

    private fun initRoundedCornerAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray: TypedArray =
                context.obtainStyledAttributes(it, R.styleable.basketCheckoutPaymentMethodCustomView)
            val text = typedArray.getString(0)

            bindingRoundedCornerView.tvCash.text = text
            bindingRoundedCornerView.tvDimmedCash.text = text
            typedArray.recycle()
        }
    }

    /**
     * Clears all three rounded rows so the select call that follows leaves exactly one marked.
     */
    private fun resetRoundedCornerState() {
        resetRoundedCornerCashToNormalState()
        resetRoundedCornerOnlineToNormalState()
        resetRoundedCornerWalletToNormalState()
    }

    /**
     * Clears all three base rows so the select call that follows leaves exactly one highlighted.
     */
    private fun resetAllState() {
        resetCashToNormalState()
        resetOnlineToNormalState()
        resetWalletToNormalState()
    }

    /**
     * The rounded layout shows selection only through isSelected on the check icon and container;
     * no background is swapped here.
     */
    private fun resetRoundedCornerCashToNormalState() {
        bindingRoundedCornerView.ivCashCheckIcon.isSelected = false
        bindingRoundedCornerView.cashContainer.isSelected = false
    }

    private fun resetCashToNormalState() {
        // Restores the unselected stroke background that selectCash replaces with the filled one.
        bindingBaseView.cashLayout.setBackgroundResource(R.drawable.rectangle_4radius_stroke_1dp_e5e5ea_back_round_corners)
        bindingBaseView.cashCheckIcon.isSelected = false
    }

    private fun resetRoundedCornerOnlineToNormalState() {
        bindingRoundedCornerView.ivMyCardCheckIcon.isSelected = false
        bindingRoundedCornerView.myCardContainer.isSelected = false
    }

    private fun resetOnlineToNormalState() {
        bindingBaseView.myCardLayout.setBackgroundResource(R.drawable.rectangle_4radius_stroke_1dp_e5e5ea_back_round_corners)
        bindingBaseView.myCardCheckIcon.isSelected = false
    }

    private fun resetRoundedCornerWalletToNormalState() {
        bindingRoundedCornerView.ivWalletCheckIcon.isSelected = false
        bindingRoundedCornerView.walletContainer.isSelected = false
    }

    private fun resetWalletToNormalState() {
        bindingBaseView.walletLayout.setBackgroundResource(R.drawable.rectangle_4radius_stroke_1dp_e5e5ea_back_round_corners)
        bindingBaseView.walletCheckIcon.isSelected = false
    }

    fun setOnInteractionsListener(listener: OnInteractionsListener?) {
        this.listener = listener
    }

    /**
     * Writes the same text into the normal and dimmed card rows so both match whichever one is
     * shown.
     */
    private fun setCardInfoBaseView(lastSelectedCard: PaymentCard) {
        bindingBaseView.cardNumber.text = context.getString(
            R.string.payment_card_last_4_digits, lastSelectedCard.last_4_digits
        )
        bindingBaseView.dimmedCardNumber.text = context.getString(
            R.string.payment_card_last_4_digits, lastSelectedCard.last_4_digits
        )
        bindingBaseView.cardExpireDate.text =
            context.getString(R.string.payment_card_expires_in, lastSelectedCard.expiry_date)
        // The brand is upper-cased before it is compared with enum names, so "visa" matches VISA;
        // a null or unknown brand matches no branch and leaves the icon the row already had.
        val brand = lastSelectedCard.brand?.uppercase()
        if (brand == PaymentCard.Brand.VISA.name) {
            bindingBaseView.myCardType.setImageResource(R.drawable.ic_visa_logo)
            bindingBaseView.dimmedMyCardType.setImageResource(R.drawable.ic_visa_logo)
        } else if (brand == PaymentCard.Brand.MASTERCARD.name) {
            bindingBaseView.myCardType.setImageResource(R.drawable.ic_mastercard)
            bindingBaseView.dimmedMyCardType.setImageResource(R.drawable.ic_mastercard)
        } else if (brand == PaymentCard.Brand.MEEZA.name) {
            bindingBaseView.myCardType.setImageResource(R.drawable.ic_meeza)
            bindingBaseView.dimmedMyCardType.setImageResource(R.drawable.ic_meeza)
        } else if (brand == PaymentCard.Brand.MADA.name) {
            bindingBaseView.myCardType.setImageResource(R.drawable.ic_mada_logo)
            bindingBaseView.dimmedMyCardType.setImageResource(R.drawable.ic_mada_logo)
        }
    }

    private fun setCardInfoRoundedCorner(lastSelectedCard: PaymentCard) {
        bindingRoundedCornerView.tvCardNumber.text = context.getString(
            R.string.payment_card_last_4_digits, lastSelectedCard.last_4_digits
        )
        bindingRoundedCornerView.tvDimmedCardNumber.text = context.getString(
            R.string.payment_card_last_4_digits, lastSelectedCard.last_4_digits
        )
        bindingRoundedCornerView.tvCardExpireDate.text = context.getString(
            R.string.payment_card_expires_in, lastSelectedCard.expiry_date
        )
        // Same matching as the base view: case-insensitive against the four enum names, with no
        // fallback icon.
        val brand = lastSelectedCard.brand?.uppercase()
        if (brand == PaymentCard.Brand.VISA.name) {
            bindingRoundedCornerView.ivMyCardType.setImageResource(R.drawable.ic_visa_logo)
            bindingRoundedCornerView.ivDimmedMyCardType.setImageResource(R.drawable.ic_visa_logo)
        } else if (brand == PaymentCard.Brand.MASTERCARD.name) {
            bindingRoundedCornerView.ivMyCardType.setImageResource(R.drawable.ic_mastercard)
            bindingRoundedCornerView.ivDimmedMyCardType.setImageResource(R.drawable.ic_mastercard)
        } else if (brand == PaymentCard.Brand.MEEZA.name) {
            bindingRoundedCornerView.ivMyCardType.setImageResource(R.drawable.ic_meeza)
            bindingRoundedCornerView.ivDimmedMyCardType.setImageResource(R.drawable.ic_meeza)
        } else if (brand == PaymentCard.Brand.MADA.name) {
            bindingRoundedCornerView.ivMyCardType.setImageResource(R.drawable.ic_mada_logo)
            bindingRoundedCornerView.ivDimmedMyCardType.setImageResource(R.drawable.ic_mada_logo)
        }
    }

    /**
     * Halves the opacity of the wallet icon, label and value, hides its check icon and removes the
     * row's click listener, so taps no longer select the wallet; selectedMethod is left as it was,
     * and nothing here undoes the change.
     */
    fun disableWallet() {
        bindingBaseView.walletIcon.alpha = .5f
        bindingBaseView.walletLabel.alpha = .5f
        bindingBaseView.walletValue.alpha = .5f
        bindingBaseView.walletCheckIcon.visibility = View.GONE
        bindingBaseView.walletLayout.setOnClickListener(null)
    }

    fun showNotSupportedWallet(storeName: String?) {
        disableWallet()
        bindingBaseView.walletNotSupported.visibility = View.VISIBLE
        // The store name is inserted with String.format, so a null name appears as the text
        // "null".
        val notSupportedByText = context.getString(R.string.koinz_wallet_not_supported)
            .format(storeName)
        bindingBaseView.walletNotSupported.text = notSupportedByText
    }

    /**
     * Rounded-layout twin of disableWallet with the same effects on its own views.
     */
    fun disableWalletInRoundedCorners() {
        bindingRoundedCornerView.ivWallet.alpha = .5f
        bindingRoundedCornerView.tvKoinzWallet.alpha = .5f
        bindingRoundedCornerView.tvWalletValue.alpha = .5f
        bindingRoundedCornerView.ivWalletCheckIcon.visibility = View.GONE
        bindingRoundedCornerView.walletContainer.setOnClickListener(null)
    }

    fun showNotSupportedWalletInRoundedCorners(storeName: String?) {
        disableWalletInRoundedCorners()
        bindingRoundedCornerView.tvWalletNotSupported.visibility = View.VISIBLE
        val notSupportedByText = context.getString(R.string.koinz_wallet_not_supported)
            .format(storeName)
        bindingRoundedCornerView.tvWalletNotSupported.text = notSupportedByText
    }

    /**
     * Undoes showNoSelectionErrorUi by hiding the error text and restoring the normal container
     * border.
     */
    fun clearError() {
        bindingRoundedCornerView.tvError.visibility = View.GONE
        bindingRoundedCornerView.llPaymentMethodsContainer
            .setBackgroundResource(R.drawable.rectangle_8radius_stroke_1dp_gray5_round_corners_grey7_background)
    }

    /**
     * The literal sits on the left, so a null selectedMethod gives false instead of throwing.
     */
    fun isWalletSelected(): Boolean {
        return "koinz_wallet" == selectedMethod
    }

    /**
     * Public so the host can preselect a method; unlike a tap it does not notify the listener and
     * has no guard against the current value.
     */
    fun selectCash() {
        resetAllState()
        selectedMethod = "cash"
        bindingBaseView.cashLayout.setBackgroundResource(R.drawable.rectangle_4radius_stroke_e5e5ea_f2f2f7_round_corners)
        bindingBaseView.cashCheckIcon.isSelected = true
    }

    fun selectRoundedCornersCash() {
        resetRoundedCornerState()
        selectedMethod = "cash"
        bindingRoundedCornerView.ivCashCheckIcon.isSelected = true
        bindingRoundedCornerView.cashContainer.isSelected = true
    }

    fun selectOnlinePayment() {
        resetAllState()
        selectedMethod = "online_payment_general"
        bindingBaseView.myCardLayout.setBackgroundResource(R.drawable.rectangle_4radius_stroke_e5e5ea_f2f2f7_round_corners)
        bindingBaseView.myCardCheckIcon.isSelected = true
    }

    fun selectRoundedCornersOnlinePayment() {
        resetRoundedCornerState()
        selectedMethod = "online_payment_general"
        bindingRoundedCornerView.ivMyCardCheckIcon.isSelected = true
        bindingRoundedCornerView.myCardContainer.isSelected = true
    }

    fun selectWallet() {
        resetAllState()
        selectedMethod = "koinz_wallet"
        bindingBaseView.walletLayout.setBackgroundResource(R.drawable.rectangle_4radius_stroke_e5e5ea_f2f2f7_round_corners)
        bindingBaseView.walletCheckIcon.isSelected = true
    }

    fun selectRoundedCornersWallet() {
        resetRoundedCornerState()
        selectedMethod = "koinz_wallet"
        bindingRoundedCornerView.ivWalletCheckIcon.isSelected = true
        bindingRoundedCornerView.walletContainer.isSelected = true
    }

    /**
     * Replaces the tappable cash row with its dimmed twin and sets the reason text; selectedMethod
     * is not cleared, even if cash was already chosen.
     */
    fun showNotSupportedCash(store: Store) {
        bindingBaseView.dimmedCashLayout.visibility = View.VISIBLE
        bindingBaseView.cashLayout.visibility = View.GONE
        bindingBaseView.cashNotSupported.text = getNotSupportedText(store)
    }

    fun showNotSupportedCashInRoundedCorners(store: Store) {
        bindingRoundedCornerView.dimmedCashContainer.visibility = View.VISIBLE
        bindingRoundedCornerView.cashContainer.visibility = View.GONE
        bindingRoundedCornerView.tvCashNotSupported.text = getNotSupportedText(store)
    }

    /**
     * Hides the live card and add-card rows, always shows the generic dimmed card row and the
     * reason text.
     */
    fun showNotSupportedOnlinePayment(
        store: Store,
        lastSelectedPaymentMethod: LastSelectedPaymentMethod?
    ) {
        // The dimmed saved-card row appears only when the previous method carried a card.
        if (lastSelectedPaymentMethod?.paymentCard != null) {
            bindingBaseView.dimmedMyCardLayout.visibility = View.VISIBLE
        }
        bindingBaseView.dimmedCardLayout.visibility = View.VISIBLE
        bindingBaseView.myCardLayout.visibility = View.GONE
        bindingBaseView.addCardLayout.visibility = View.GONE
        bindingBaseView.onlineNotSupported.text = getNotSupportedText(store)
    }

    fun showNotSupportedOnlinePaymentInRoundedCorners(
        store: Store,
        lastSelectedPaymentMethod: LastSelectedPaymentMethod?
    ) {
        if (lastSelectedPaymentMethod?.paymentCard != null) {
            bindingRoundedCornerView.dimmedMyCardContainer.visibility = View.VISIBLE
        }
        bindingRoundedCornerView.dimmedCardContainer.visibility = View.VISIBLE
        bindingRoundedCornerView.myCardContainer.visibility = View.GONE
        bindingRoundedCornerView.addCardContainer.visibility = View.GONE
        bindingRoundedCornerView.tvOnlineNotSupported.text = getNotSupportedText(store)
    }

    /**
     * Word order follows the language: for a name N and phrase P, Arabic gives "N P" and any other
     * language gives "P N".
     */
    private fun getNotSupportedText(store: Store): String {
        // CommonUtils picks between the store's English and Arabic names.
        val displayName = CommonUtils.getLocalizedName(store.enName, store.arName)
        val notSupportedByText = context.getString(R.string.not_supported_by)
        return if (CommonUtils.isArabic()) {
            "$displayName $notSupportedByText"
        } else {
            "$notSupportedByText $displayName"
        }
    }

    /**
     * The balance text is written first, even when balance is null.
     */
    fun showKoinzWalletBalance(balance: BigDecimal?, currency: String?) {
        val wallet = context.getString(R.string.wallet_value_with_braces)
            .format(CommonUtils.formatPriceWithCurrency(balance, currency))
        bindingBaseView.walletValue.text = wallet
        // A null, zero or negative balance disables the row, so 0.00 disables it while 5.00 leaves
        // it tappable; a positive balance never re-enables a row that was disabled earlier.
        if (balance == null || balance <= BigDecimal.ZERO) {
            disableWallet()
        }
    }

    fun showRoundedCornersWalletBalance(balance: BigDecimal?, currency: String?) {
        val wallet = context.getString(R.string.wallet_value_with_braces)
            .format(CommonUtils.formatPriceWithCurrency(balance, currency))
        bindingRoundedCornerView.tvWalletValue.text = wallet
        if (balance == null || balance <= BigDecimal.ZERO) {
            disableWalletInRoundedCorners()
        }
    }

    fun setLastSelectedCardBaseView(card: PaymentCard?) {
        // With null, only the dimmed links change: the change link is hidden and the add link
        // shown, while any stored card and the live rows stay as they were.
        if (card == null) {
            bindingBaseView.dimmedChangeCard.visibility = View.GONE
            bindingBaseView.dimmedAddCard.visibility = View.VISIBLE
        } else {
            // With a card, the change link and card row are shown, the add text is hidden, and the
            // card is stored for later onCardSelected calls before its details are filled.
            bindingBaseView.changeCard.visibility = View.VISIBLE
            bindingBaseView.addCardText.visibility = View.GONE
            bindingBaseView.myCardLayout.visibility = View.VISIBLE
            lastSelectedCard = card
            setCardInfoBaseView(card)
        }
    }

    fun setLastSelectedCardRoundedCorner(card: PaymentCard?) {
        if (card == null) {
            bindingRoundedCornerView.tvDimmedChangeCard.visibility = View.GONE
            bindingRoundedCornerView.tvDimmedAddCard.visibility = View.VISIBLE
        } else {
            bindingRoundedCornerView.tvChangeCard.visibility = View.VISIBLE
            bindingRoundedCornerView.tvAddCard.visibility = View.GONE
            bindingRoundedCornerView.myCardContainer.visibility = View.VISIBLE
            lastSelectedCard = card
            setCardInfoRoundedCorner(card)
        }
    }

    /**
     * Shows the error only when nothing is chosen, that is, the initial empty string or a blank
     * value; otherwise it logs a warning and leaves the UI unchanged.
     */
    fun showNoSelectionErrorUi() {
        if (selectedMethod.isNullOrBlank()) {
            bindingRoundedCornerView.tvError.visibility = View.VISIBLE
            bindingRoundedCornerView.llPaymentMethodsContainer
                .setBackgroundResource(R.drawable.rectangle_8radius_stroke_1dp_err_a_round_corners_grey7_background)
        } else {
            Log.w(
                TAG,
                "Calling " + "showNoSelectionErrorUi" + " while there's a selected payment method"
            )
        }
    }

    /**
     * Swaps in the general cards icon only when a gateway name exists and is not the one excluded
     * name; null configs, a missing gateway or that name keep the layout's default icon.
     */
    fun setPaymentMethodsLogoBaseView(paymentGatewaysConfigs: PaymentGatewayConfigs?) {
        if (paymentGatewaysConfigs?.credit_cards_gateway?.name != null &&
            paymentGatewaysConfigs.credit_cards_gateway?.name != "AMAZON-EG"
        ) {
            bindingBaseView.cardsIcon.setImageResource(R.drawable.ic_payment_methods)
            bindingBaseView.dimmedCardsIcon.setImageResource(R.drawable.ic_payment_methods)
        }
    }

    fun setPaymentMethodsLogoRoundedCorner(paymentGatewaysConfigs: PaymentGatewayConfigs?) {
        if (paymentGatewaysConfigs?.credit_cards_gateway?.name != null &&
            paymentGatewaysConfigs.credit_cards_gateway?.name != "AMAZON-EG"
        ) {
            bindingRoundedCornerView.ivCardsIcon.setImageResource(R.drawable.ic_payment_methods)
            bindingRoundedCornerView.ivDimmedCardsIcon.setImageResource(R.drawable.ic_payment_methods)
        }
    }

    /**
     * Callbacks fire only from taps, never from the public select methods; each selection callback
     * fires once per change of method.
     */
    interface OnInteractionsListener {
        fun onCashSelected()
        fun onWalletSelected()

        /**
         * Receives lastSelectedCard, which is null if no card was ever set.
         */
        fun onCardSelected(card: PaymentCard?)
        fun onChangeCardClicked()
        fun onRemoveCardClicked()
    }
}
