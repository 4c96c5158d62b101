/*
 * Checkout screen for delivery orders. It supplies the shared checkout base with views from the
 * inflated binding, shows the branch's delivery time window and the basket's delivery address, and
 * adds the address id and delivery fees to the order request. The basket singleton holds the
 * delivery address. The address sheet sends a picked address back through onResult, which writes
 * it to the basket and redraws the address line. onCreate assigns the binding first, because
 * nearly every view getter reads it.
 */
package tech.renlerex.shopx.ui.activities

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.basket.BasketManager
import app.binding.ActivityNewBasketCheckoutDeliveryBinding
import app.config.FeatureFlags
import app.request.OrderRequest
import reward.RewardHandler
import app.util2.CommonUtils
import dialogs.AddressSelectionSheet
import payment.PaymentMethodsResponse
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.PopUpDialogFragment
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress
import tech.renlerex.shopx.ui.customView.BasketCheckoutCardCustomView
import tech.renlerex.shopx.ui.customView.BasketCheckoutPaymentMethodCustomView
import tech.renlerex.shopx.ui.customView.BasketCheckoutPromoCustomView
import tech.renlerex.shopx.ui.customView.OrderingBillSummaryCustomView
import tech.renlerex.shopx.ui.customView.OrderingButtonCustomView
import tech.renlerex.shopx.ui.customView.order_reward.OrderRewardSummaryView

class NewBasketCheckoutDeliveryActivity : BasketCheckoutActivity(),
    AddressSelectionSheet.ResultListener<DeliveryAddress> {

    /**
     * Assigned in onCreate right after super.onCreate; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityNewBasketCheckoutDeliveryBinding

    /**
     * Assigned only when the change link opens the sheet; each opening replaces it with a new
     * instance.
     */
    private lateinit var chooseCheckoutAddressBottomSheet: AddressSelectionSheet

    override fun getCardView(): BasketCheckoutCardCustomView {
        return binding.bccBasket
    }

    override fun getPaymentMethodView(): BasketCheckoutPaymentMethodCustomView {
        return binding.bcpPaymentMethod
    }

    override fun getPromoView(): BasketCheckoutPromoCustomView {
        return binding.bcpPromotion
    }

    override fun getPlaceOrderCard(): CardView {
        return binding.cvOrder
    }

    override fun getBackButton(): ImageView {
        return binding.ivBackIcon
    }
    override fun getStoreImageView(): ImageView {
        return binding.ivStoreImage
    }

    override fun getBottomBar(): LinearLayout {
        return binding.llMinOrderAmount
    }

    override fun getOrderingButton(): OrderingButtonCustomView {
        return binding.obOrder
    }

    override fun getBillSummaryView(): OrderingBillSummaryCustomView {
        return  binding.obsPrices
    }

    override fun getRewardSummaryView(): OrderRewardSummaryView {
        return binding.orpsPoints
    }

    override fun getScrollView(): ScrollView {
        return binding.svCheckoutContent
    }

    override fun getTotalView(): TextView {
        return binding.tvMinOrderAmount
    }

    /**
     * Always true for this screen, which is the delivery variant of the checkout.
     */
    override fun isDeliveryMode(): Boolean {
        return true
    }

    override fun getStoreBranchView(): TextView {
        return binding.tvStoreName
    }

    /**
     * Opens the address picker with the current address, store and branch, and passes this
     * activity as the listener so the choice arrives in onResult. If the basket has no delivery
     * address, the method returns and no sheet is shown.
     */
    private fun showChooseAddressSheet(view: View) {
        // Get the current delivery address
        var deliveryAddress = BasketManager.getInstance().deliveryAddress ?: return
        var store = getStoreOrThrow()
        var branch = getBranchOrThrow()

        chooseCheckoutAddressBottomSheet = AddressSelectionSheet.newInstance(deliveryAddress, store, branch, this)
        // Add the fragment with a transaction and tag it
        chooseCheckoutAddressBottomSheet.show(supportFragmentManager, chooseCheckoutAddressBottomSheet.tag)
    }

    /**
     * Redraws the icon and the one-line address from the basket, not from a parameter. With no
     * address, both views keep their previous content.
     */
    private fun updateDeliveryAddressView() {
        val address = BasketManager.getInstance().deliveryAddress
        if (address == null) return

        // Only the exact type "home" gets the home icon; any other type, including null, gets the
        // work-bag icon.
        val isHomeAddress = "home" == address.type
        if (isHomeAddress) {
            binding.ivAddressIcon.setImageResource(R.drawable.ic_home_grey)
        } else {
            binding.ivAddressIcon.setImageResource(R.drawable.ic_work_bag_gray)
        }


        // Each step of the sub-district, district and city chain is null-safe, so a missing link
        // passes nulls to selectLocalizedText instead of crashing.
        val deliverySubDistrictModel = address.deliverySubDistrict
        val subDistrictName = CommonUtils.selectLocalizedText(
            deliverySubDistrictModel?.district?.enName,
            deliverySubDistrictModel?.district?.arName
        )

        val deliveryCityModel = deliverySubDistrictModel?.city
        val cityName =
            CommonUtils.selectLocalizedText(deliveryCityModel?.enName, deliveryCityModel?.arName)

        // Each part goes through nullToEmpty. For example, building "12", street "Main St",
        // district "Downtown" and city "Metro" give "12 Main St, Downtown, Metro".
        val fullAddress =
            "${CommonUtils.nullToEmpty(address.building)} ${CommonUtils.nullToEmpty(address.street)}, ${CommonUtils.nullToEmpty(
                subDistrictName
            )}, ${CommonUtils.nullToEmpty(cityName)}"
        binding.tvDeliveryAddress.text = fullAddress
    }

    /**
     * Extends the base header with the delivery window and the address line.
     */
    override fun bindStoreHeader() {
        super.bindStoreHeader()
        // The maximum minutes are passed twice, once before and once after the minimum, so the
        // plural resource receives max, then min and max. With max 45 and min 30, the arguments
        // are 45, 30, 45.
        binding.tvDeliveryTimeInterval.text  = CommonUtils.getQuantityText(this, R.plurals.order_readiness,
            getBranchOrThrow().deliveryTimeMaxInMinutes,
            getBranchOrThrow().deliveryTimeMinInMinutes,
            getBranchOrThrow().deliveryTimeMaxInMinutes)
        updateDeliveryAddressView()
    }


    override fun onResult(address: DeliveryAddress) {
        // The basket is written before the redraw, because updateDeliveryAddressView reads the
        // address from the basket.
        BasketManager.getInstance().deliveryAddress = address
        updateDeliveryAddressView()
    }

    /**
     * Adds the delivery fields to the common checkout request. The address id is null when the
     * basket holds no address.
     */
    override fun paymentRequestBuilder(): OrderRequest.OrderRequestBuilder {
        val basketManager = BasketManager.getInstance()

        val tempBuilder: OrderRequest.OrderRequestBuilder =
            buildCheckoutRequest()
                .setDeliveryAddressID(basketManager.deliveryAddress?.id)
                .setDeliveryFees(
                    basketManager.deliveryFees
                )
        return tempBuilder
    }

    override fun setupListeners() {
        super.setupListeners()

        // When the flag is off, the change link gets no listener and tapping it does nothing.
        if(FeatureFlags.isAddressChangeEnabled) {
            binding.tvChange.setOnClickListener { v -> showChooseAddressSheet(v) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        // Inflate the layout and set it as the content view
        binding =
            ActivityNewBasketCheckoutDeliveryBinding.inflate(
                this.layoutInflater
            )
        setContentView(binding.root)

        // The basket is restored before bindStoreHeader runs further down, because that call reads
        // the basket's delivery address.
        BasketManager.restoreState(savedInstanceState)

        readIntentExtras()
        hideEditIfTracking()
        logViewBasket()
        setupCheckoutSheet()
        restoreSelectedPayment(savedInstanceState)
        observeViewModelErrors()
        observeViewModel()
        bindStoreHeader()
        setupListeners()
        bindPaymentMethodsRoundedCorner()
        setupRewardHandler()
    }

    private fun setupRewardHandler() {
        // On a tap, a new popup is built and stored through setPopUpContainer, then read back
        // through getPopUpContainerOrThrow and shown.
        binding.orpsPoints.setRewardHandler(object : RewardHandler {
            override fun onRewardClick() {
                setPopUpContainer(PopUpDialogFragment().setPopUpContent(getBottomSheetFactory()))
                getPopUpContainerOrThrow().show(supportFragmentManager, "Follow store dialog")
            }

        })
    }

    companion object IntentLauncher{
        /**
         * Packs the launch arguments under fixed extra keys, including "story id" with a space.
         * Every argument, the parent context included, may be null.
         */
        fun createIntent(
            parent: Context?, store: Store?,
            branch: Branch?,
            currentLocation: Location?,
            paymentMethodsResponse: PaymentMethodsResponse?,
            sourceOfOpen: String?,
            storyId: String?
        ): Intent {
            val intent = Intent(parent, NewBasketCheckoutDeliveryActivity::class.java)

            intent.putExtra("store", store)
            intent.putExtra("branch", branch)
            intent.putExtra("current_location", currentLocation)
            intent.putExtra("payment_methods", paymentMethodsResponse)
            intent.putExtra("source", sourceOfOpen)
            intent.putExtra("story id", storyId)

            return intent
        }
    }
}
