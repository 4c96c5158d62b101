/*
 * Drives a store's ordering-menu screen through chained live data. Setting storeId loads the
 * store, and each successful load connects the pickup-branch and delivery-location sources to
 * branchLiveData. Each branch change reloads the promo items and then the branch pickup menu into
 * orderDataResult, and so does a null branch while a branch is pending; a null branch with nothing
 * pending ends in an error. On the way, the selected branch and store rebuild the pickup or
 * delivery basket, and fees, times and open state are pushed into an order-details logger and a
 * menu-tab logger. Branch selection therefore depends on the store being loaded first.
 */
package app.ordering3

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import analytics.MenuTabLogger
import analytics.OrderDetailsLogger
import app.basket.BasketManager
import app.config.FeatureSource
import app.delivery2.DeliveryRepository
import app.delivery2.OrderRepository
import app.delivery2.PickupRepository
import app.modifiers.OrderingMenu
import app.modifiers.PickupLocation
import app.modifiers.PickupOrder
import app.ordering.FlowRepository
import app.data.Resource as Outcome
import app.result.KeyedEvent
import app.store.details.BranchTravelDetails
import app.ui.viewmodel.BranchEstimateLiveData
import app.ui.viewmodel.OrderingMenuLiveData
import app.util2.CommonUtils
import app.util2.replaceSource
import app.variant.Variant
import data.resource.Resource
import entrypoints.domain.GetStoreUseCase
import java.math.BigDecimal
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.SelectableItem
import tech.renlerex.shopx.data.models.delivery_models.DeliveryLocation
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion

class StoreMenuContainerViewModel(
    private val orderingRepo: FlowRepository,
    private val getStoreDetailsUseCase: GetStoreUseCase,
    private val remoteConfig: FeatureSource,
) : ErrorViewModel() {

    /**
     * Set only by the first bindStore call. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentChildFragmentKeyLiveData: OrderingMenuLiveData
        private set
    /**
     * Each value set here, even a repeated one, triggers a new store-category fetch through the
     * switchMap in initStoreCategoryLiveData.
     */
    val loadStoreDetails: MutableLiveData<String> = MutableLiveData()

    // Setting a store id also loads that store.
    var storeId: String? = null
        set(value) {
            field = value
            // Null only clears the id without fetching, so the store loaded earlier stays in
            // place.
            if (value != null) getStoreById(value)
        }
    private var store: Store? = null
    private val branchDetailsLiveData = MutableLiveData<PickupLocation>()
    val deliveryLocationLiveData = MutableLiveData<DeliverySubDistrict>()
    /**
     * Rebuilt by every setupBranchLocationMediator call and kept so that the old switchMap can be
     * removed from branchLiveData before the new one is added.
     */
    var deliveryDataLiveData: LiveData<Resource<DeliveryLocation>>? = null
        private set
    val locationLiveData = MutableLiveData<Location>()

    private val orderDataResultLiveData: MediatorLiveData<Resource<OrderingMenu>> =
        MediatorLiveData<Resource<OrderingMenu>>()
    val orderDataResult: LiveData<Resource<OrderingMenu>>
        get() = orderDataResultLiveData
    val orderDataLiveData: MediatorLiveData<PickupOrder> =
        MediatorLiveData<PickupOrder>()

    private var storeCategoryLiveData: LiveData<Resource<SelectableItem>>? = null
    /**
     * The menu source currently feeding orderDataResultLiveData; each fetchStoreAdditionalDetails
     * call swaps it out.
     */
    private var menuSourceLiveData: LiveData<Resource<OrderingMenu>>? = null
    val branchLiveData: MediatorLiveData<Branch> = MediatorLiveData<Branch>()
    /**
     * When true, a null branch still triggers an order fetch instead of an error.
     */
    private var hasPendingBranch = false
    private val deliveryInfoState = OrderDetailsLogger()
    private val analytics = MenuTabLogger()

    private val deliveryConfig = Variant.fromValue(remoteConfig.getDeliveryConfig())

    val isPickupAllowed: Boolean
        get() {
            return false
        }

    private fun observeBranchDetailsChanges() {
        setupBranchLocationMediator()
        // removeSource comes first because this runs after every successful store load, and
        // MediatorLiveData rejects adding the same source with a different observer.
        branchLiveData.removeSource(branchDetailsLiveData)
        branchLiveData.addSource(branchDetailsLiveData) {
            // The pickup basket is built from the loaded store. A null branch inside the details
            // still sets branchLiveData to null.
            if (it != null && store != null) {
                BasketManager.getInstance().createPickupBasket(store, it.branch?.id)
                branchLiveData.value = it.branch
                updatePickupTime(it.branch)
                deliveryInfoState.setBranchName(it.branch?.enName)
                updateOpenState(it.branch)
            }
        }
    }

    val isBranchOpened: Boolean
        get() = branchLiveData.value?.closedState == "opened"

    val isStoreAdditionalDetailsSuccess: Boolean
        get() = orderDataResultLiveData.value?.isSuccess == true


    private fun observeBranchState() {
        // Stays loading until branchLiveData first emits.
        orderDataResultLiveData.value = Resource.loading()
        orderDataResultLiveData.addSource(branchLiveData) {
            // Example: a failed delivery lookup sets the branch to null. With hasPendingBranch
            // false the result becomes an error; with it true the order data is still fetched.
            if (it == null && !hasPendingBranch) {
                orderDataResultLiveData.value = Resource.error(KeyedEvent.create())
            } else {
                fetchOrderData()
            }
        }
    }

    /**
     * Property initialisers and init blocks run in source order, so everything declared above is
     * ready here, but branchLocationMediator below is not yet built.
     */
    init {
        observeBranchState()
        initStoreCategoryLiveData()
    }

    val branchLocationMediator: BranchEstimateLiveData =
        BranchEstimateLiveData(branchLiveData, locationLiveData)

    private fun initStoreCategoryLiveData() {
        // switchMap drops the previous request when a new value arrives. The emitted value only
        // triggers the call; the request itself reads the storeId property.
        storeCategoryLiveData = loadStoreDetails.switchMap {
            PickupRepository.getInstance().fetchStoreAdditionalDetails(storeId).map { storeAdditionalDetailsDataResource ->
                when {
                    storeAdditionalDetailsDataResource.isSuccess -> {
                        Resource.success(storeAdditionalDetailsDataResource.getData().storeCategory)
                    }

                    storeAdditionalDetailsDataResource.isLoading -> {
                        Resource.loading()
                    }

                    else -> {
                        Resource.error(storeAdditionalDetailsDataResource.error)
                    }
                }
            }
        }
    }

    fun setStoreIdValue(id: String?) {
        this.loadStoreDetails.value = id
    }

    /**
     * Loads the store's additional details again for the current store id.
     */
    fun refresh() {
        // Setting the same id again still dispatches, so the category is fetched anew.
        setStoreIdValue(storeId)
    }


    private fun updateOpenState(branch: Branch?) {
        // A null branch is logged as closed, the same as a branch whose isBranchOpen is false.
        deliveryInfoState.setState(
            if ((branch != null && branch.isBranchOpen)) "open" else "closed"
        )
    }

    fun setHasPendingBranch(pending: Boolean) {
        hasPendingBranch = pending
    }

    fun updateTravelTime(branchTravelTimeDetails: BranchTravelDetails) {
        val travelTimeTextInMinutes: Double =
            branchTravelTimeDetails.durationInMinutes?.toDouble() ?: Double.MIN_VALUE
        val roundTravelTimeTextInMinutes =
            CommonUtils.roundToPlaces(travelTimeTextInMinutes, 0).toInt()
        deliveryInfoState.setTravelTime(roundTravelTimeTextInMinutes)
    }

    fun bindStore(storeLiveData: LiveData<Store?>) {
        // Only the first call binds; stores passed later are ignored.
        if (::currentChildFragmentKeyLiveData.isInitialized) return

        currentChildFragmentKeyLiveData =
            OrderingMenuLiveData(storeLiveData, loadStoreDetails, hasPendingBranch)

        val loadedStore = storeLiveData.value

        // If the live data holds no store yet, names and id are not logged. Null names are logged
        // as empty strings.
        loadedStore?.run {
            applyStoreNames(
                loadedStore.enName ?: "",
                loadedStore.arName ?: ""
            )
            updateStoreId(id)
        }
    }

    private fun updateStoreId(id: String?) {
        deliveryInfoState.setStoreId(id)
    }

    private fun applyStoreNames(
        enName: String,
        arName: String?,
    ) {
        deliveryInfoState.setStoreName(enName)
        deliveryInfoState.setDeliveryAddress(enName)
        deliveryInfoState.setAreaName(arName)

        analytics.setStoreName(enName)
    }

    fun updateDeliveryAddress(address: String?) {
        deliveryInfoState.setOrderType(address)
        analytics.setOrderTypeEmpty(address == null)

    }

    fun setDeliveryLocation(location: DeliverySubDistrict?) {
        deliveryLocationLiveData.value = location
        deliveryInfoState.setZoneName(location?.enName)

    }

    private fun updateMinOrderValue(minOrderValue: BigDecimal?) {
        deliveryInfoState.setServiceFee(minOrderValue ?: BigDecimal.ZERO)
    }

    private fun updateDeliveryFees(deliveryFee: BigDecimal) {
        deliveryInfoState.setFees(deliveryFee)
    }

    private fun updateDeliveryTime(branch: Branch?) {
        deliveryInfoState.setDeliveryMaxTime(branch?.deliveryTimeMaxInMinutes)
    }

    private fun updatePickupTime(branch: Branch?) {

        deliveryInfoState.setPickupPrepMaxTime(branch?.storePickupPreparationTimeMaxInMinutes)
    }

    // Follows the selected delivery location and updates the branch and basket from its delivery info.
    fun setupBranchLocationMediator() {
        // Detaches the previous delivery source first; otherwise repeated store loads would leave
        // several lookups writing to branchLiveData.
        deliveryDataLiveData?.let { branchLiveData.removeSource(it) }
        deliveryDataLiveData = deliveryLocationLiveData.switchMap {
            // A null location maps to no source, so clearing the location stops delivery lookups
            // without emitting anything.
            it?.let {
                DeliveryRepository.getInstance()
                    .getStoreDeliveryInfo(storeId, it.id)
            }
        }

        branchLiveData.addSource(deliveryDataLiveData!!) { deliveryLocationDataResource ->
            if (deliveryLocationDataResource.isLoading) return@addSource
            if (deliveryLocationDataResource.isSuccess && deliveryLocationDataResource.getData() != null) {
                val deliveryData = deliveryLocationDataResource.getData()
                deliveryData?.let {
                    BasketManager.getInstance().createDeliveryBasket(
                        store,
                        it.branch.id,
                        it.branch.branchDeliveryFees,
                        if (it.store.isDeliveryMinOrderEnabled()) it.store.deliveryMinOrderValue else null
                    )
                }
                branchLiveData.value = deliveryLocationDataResource.getData()!!.branch
                deliveryInfoState.setBranchName(deliveryLocationDataResource.getData()!!.branch.enName)
                deliveryData?.branch?.branchDeliveryFees?.let { updateDeliveryFees(it) }
                updateDeliveryTime(deliveryData?.branch)
                updateOpenState(deliveryData?.branch)
                updateMinOrderValue(deliveryData?.store?.deliveryMinOrderValue)
            } else branchLiveData.value = null
        }
    }

    fun setLocation(location: Location?) {
        // Null is ignored, so the last known location is kept.
        if (location != null) locationLiveData.value = location
    }

    private fun fetchOrderData() {
        // Each emission that is not loading triggers a menu reload and publishes the first promo
        // item, or null when the data is missing or empty.
        orderDataLiveData.addSource(orderingRepo.promoItems) { orderDataResource ->
            if (orderDataResource.isLoading) return@addSource
            fetchStoreAdditionalDetails()
            orderDataLiveData.value = orderDataResource.getData()?.let { data -> data.firstOrNull() }
        }
    }

    private fun fetchStoreAdditionalDetails() {
        fun transform(it: Resource<OrderingMenu>?) {
            orderDataResultLiveData.value = it
        }

        // Without a store id nothing is loaded, and the result keeps its current value.
        val id = storeId ?: return
        // The returned source is stored so that the next call passes it as the one to replace. The
        // branch id is read at this moment, so the menu follows the branch current at this
        // emission.
        menuSourceLiveData = orderDataResultLiveData.replaceSource(
            menuSourceLiveData,
            OrderRepository.getOrCreateInstance()!!
                .getBranchPickupMenu(
                    id,
                    branchLiveData.value?.id,
                )
        ) { transform(it) }
    }

    fun resetState() {
        deliveryInfoState.markMenuTabViewed()
        analytics.markMenuTabViewed()
    }

    fun setStoreName(name: String?) {
        deliveryInfoState.setSource(name)
    }

    fun setDeliveryPromotion(promo: OrderPromotion?) {
        deliveryInfoState.setPromotion(promo)
    }

    fun setExtraInfo(extraInfo: String?) {
        deliveryInfoState.setExtraInfo(extraInfo)
    }

    fun setDeliveryEnabled(deliveryEnabled: Boolean) {
        deliveryInfoState.setHasRedeemableGift(deliveryEnabled)
    }

    fun clearDeliveryInfo() {
        deliveryInfoState.reset()
    }

    fun getStoreById(storeId: String) {
        viewModelScope.launch {
            // collectLatest drops the handling of an older emission when a new one arrives.
            // Outcomes other than success leave store untouched.
            getStoreDetailsUseCase.getStore(storeId).collectLatest {
                if (it is Outcome.Success) {
                    store = it.data?.store
                    // Every success connects the branch sources again, which is why those setups
                    // remove their old sources first.
                    observeBranchDetailsChanges()
                }
            }
        }
    }

    fun setBranchDetails(pickupLocation: PickupLocation?) {
        // Null is ignored, so the last chosen pickup location stays.
        if (pickupLocation != null) branchDetailsLiveData.value = pickupLocation
    }
}
