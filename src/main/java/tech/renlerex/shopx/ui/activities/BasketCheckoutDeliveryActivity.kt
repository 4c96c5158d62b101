/*
 * Delivery form of the basket checkout screen: it hands the shared checkout base class the views
 * of the delivery layout, reports delivery mode, and adds showing and changing the delivery
 * address. onCreate inflates the binding first, because every view getter reads it, then restores
 * basket state and runs the base setup steps in a fixed order. The chosen address lives in the
 * BasketManager singleton. The address sheet returns its pick through onResult, which stores it
 * and redraws the label, and paymentRequestBuilder later puts that address id and the delivery
 * fees into the order request.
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
import app.binding.BasketCheckoutDeliveryBinding
import app.request.OrderRequest
import app.util2.CommonUtils
import reward.RewardHandler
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

class BasketCheckoutDeliveryActivity : BasketCheckoutActivity(),
    AddressSelectionSheet.ResultListener<DeliveryAddress> {

    /**
     * Set only in onCreate. Any getter below that runs before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BasketCheckoutDeliveryBinding
    /**
     * Replaced each time the sheet opens and never read, so it holds only the latest sheet.
     */
    private lateinit var chooseCheckoutAddressBottomSheet: AddressSelectionSheet

    override fun isDeliveryMode(): Boolean = true
    /**
     * Each getter gives the base class one view from this layout, so all of them are usable only
     * after onCreate has inflated the binding.
     */
    override fun getCardView(): BasketCheckoutCardCustomView = binding.bccBasket
    override fun getPaymentMethodView(): BasketCheckoutPaymentMethodCustomView =
        binding.bcpPaymentMethod

    override fun getPromoView(): BasketCheckoutPromoCustomView = binding.bcpPromotion
    override fun getPlaceOrderCard(): CardView = binding.cvOrderDelivery
    override fun getBackButton(): ImageView = binding.ivBackIcon
    override fun getStoreImageView(): ImageView = binding.ivStoreImage
    override fun getBottomBar(): LinearLayout = binding.llMinOrderAmount
    override fun getOrderingButton(): OrderingButtonCustomView = binding.obOrder
    override fun getBillSummaryView(): OrderingBillSummaryCustomView = binding.obsPrices
    override fun getRewardSummaryView(): OrderRewardSummaryView = binding.orpsPoints
    override fun getScrollView(): ScrollView = binding.svCheckoutContent
    override fun getTotalView(): TextView = binding.tvMinOrderAmount
    override fun getStoreBranchView(): TextView = binding.tvStoreName

    /**
     * Builds the sheet from the current address, store and branch, with this activity as the
     * listener, so a pick comes back through onResult. storeOrThrow and branchOrThrow throw if
     * store or branch is missing.
     */
    private fun showChooseAddressSheet(activity: BasketCheckoutDeliveryActivity, view: View) {
        // Nothing opens while no delivery address is set.
        val address = BasketManager.getInstance().deliveryAddress ?: return
        chooseCheckoutAddressBottomSheet = AddressSelectionSheet.newInstance(
            address,
            activity.storeOrThrow, activity.branchOrThrow, activity
        ).apply {
            this.show(activity.supportFragmentManager, this.tag)
        }
    }

    /**
     * Returns without change when no address is set, so the label keeps whatever it showed before.
     */
    private fun bindDeliveryAddress() {
        val address = BasketManager.getInstance().deliveryAddress ?: return
        // Only the exact type "home" gets the home icon. Any other type, null included, gets the
        // work-bag icon.
        if ("home" == address.type) {
            binding.ivAddressIcon.setImageResource(R.drawable.ic_home_black)
        } else {
            binding.ivAddressIcon.setImageResource(R.drawable.ic_work_bag_black)
        }
        // Both district and city come from deliverySubDistrict, each picked from its English or
        // Arabic name by selectLocalizedText.
        val deliveryDistrict = address.deliverySubDistrict?.district
        val district = CommonUtils.selectLocalizedText(deliveryDistrict?.enName, deliveryDistrict?.arName)

        val deliverySubDistrict = address.deliverySubDistrict?.city
        val city = CommonUtils.selectLocalizedText(deliverySubDistrict?.enName, deliverySubDistrict?.arName)

        // Builds "building street, district, city". For example, 12, Park Rd, North and
        // Springfield give "12 Park Rd, North, Springfield". Missing parts go through nullToEmpty,
        // so the separators always stay.
        val addressText = "${CommonUtils.nullToEmpty(address.building)} " +
                "${CommonUtils.nullToEmpty(address.street)}, ${CommonUtils.nullToEmpty(district)}, ${CommonUtils.nullToEmpty(city)}"

        binding.tvDeliveryAddress.text = addressText
    }

    /**
     * The address goes into the basket before the rebind, because bindDeliveryAddress reads it
     * back from there.
     */
    override fun onResult(result: DeliveryAddress) {
        BasketManager.getInstance().deliveryAddress = result
        bindDeliveryAddress()
    }

    override fun setupListeners() {
        super.setupListeners()

        // The tapped view is passed along but not used by showChooseAddressSheet.
        binding.tvChange.setOnClickListener {
            showChooseAddressSheet(this, it)
        }
    }

    override fun bindStoreHeader() {
        super.bindStoreHeader()

        // The plural form is chosen by the maximum minutes, and minimum and maximum are the format
        // arguments. A 30 to 45 minute branch picks the form for 45 and fills in 30 and 45.
        binding.tvDeliveryTimeInterval.text = CommonUtils.getQuantityText(
            this, R.plurals.checkout_delivery_time_field,
            branchOrThrow.deliveryTimeMaxInMinutes,
            branchOrThrow.deliveryTimeMinInMinutes,
            branchOrThrow.deliveryTimeMaxInMinutes
        )

        // The title stays unchanged when the store name is null.
        paymentViewModel.getStoreName()?.let {
            binding.tvCheckoutTitle.text = getString(R.string.mine_order_from_dots, it)
        }

        bindDeliveryAddress()
    }

    /**
     * Adds the delivery fields to the shared checkout request. With no address set, a null id is
     * passed on.
     */
    override fun paymentRequestBuilder(): OrderRequest.OrderRequestBuilder {
        val basket = BasketManager.getInstance()
        return buildCheckoutRequest()
            .setDeliveryAddressID(basket.deliveryAddress?.id)
            .setDeliveryFees(basket.deliveryFees)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BasketCheckoutDeliveryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before any step below reads basket state such as the delivery address.
        BasketManager.restore(savedInstanceState)
        readIntentExtras()
        hideEditIfTracking()
        logViewBasket()
        setupCheckoutSheet()
        restoreSelectedPayment(savedInstanceState)
        observeViewModelErrors()
        observeViewModel()
        // The header reads branchOrThrow, so this call comes after the intent extras are read. It
        // also binds the address label.
        bindStoreHeader()
        setupListeners()
        bindPaymentMethodsBaseView()
        setupOrderReward()
    }

    /**
     * A tap on the reward summary opens a pop-up whose content comes from bottomSheetFactory. The
     * pop-up is stored with setPopUpContainer and then shown through popUpContainerOrThrow.
     */
    private fun setupOrderReward() {
        binding.orpsPoints.apply {
            setRewardHandler(object : RewardHandler {
                override fun onRewardClick() {
                    setPopUpContainer(
                        PopUpDialogFragment().setPopUpContent(
                            bottomSheetFactory
                        )
                    )
                    popUpContainerOrThrow.show(supportFragmentManager, "Follow store dialog")
                }

            })
        }
    }


    companion object Launcher {
        /**
         * Every argument is nullable and goes into the intent as it is, under its own key. A null
         * argument is stored as a null extra under that key.
         */
        fun createIntent(
            parent: Context?,
            store: Store?,
            branch: Branch?,
            currentLocation: Location?,
            paymentMethodsResponse: PaymentMethodsResponse?,
            sourceOfOpen: String?
        ): Intent {
            val intent = Intent(parent, BasketCheckoutDeliveryActivity::class.java)
            intent.putExtra("store", store)
            intent.putExtra("branch", branch)
            intent.putExtra("current_location", currentLocation)
            intent.putExtra("payment_methods", paymentMethodsResponse)
            intent.putExtra("source", sourceOfOpen)
            return intent
        }
    }


}
