/*
 * Backs a store screen by holding the current store in storeLiveData and loading its follow
 * status, suggested promotions, gifts, online-gift flag, next loyalty item and rating into
 * LiveData, base-class UI state or a StateFlow. Most loaders read the store through getStore(), so
 * setStore or loadStore has to run first. Without a store, loadOrderPromotions, loadNextGift and
 * loadRatingState do nothing, and loadOnlineGifts asks the repository with a null id. Follow
 * results go through setState on the base class, while the rating goes through _ratingUiState.
 */
package app.ordering3

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.basket.BasketManager
import app.config.FeatureSource
import app.delivery2.PickupRepository
import app.delivery2.StoreFollowRepository
import app.delivery2.StoreRepository
import app.followstore.FollowResponseMapper
import app.followstore.FollowUiState
import androidx.lifecycle.MediatorLiveData as MutableResourceLiveData
import app.ordering.FlowRepository
import app.rating.RatingUiState
import app.data.Resource as UseCaseResult
import app.util2.EventFlow
import app.variant.Variant
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import data.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import loyalty.LoyaltyItemsUseCase
import store.fetch.FetchStoresUseCase
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.FollowStoreResponse
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion
import tech.renlerex.shopx.data.models.order_promotions.StoreSuggestedPromos

/**
 * The base class gets the event bus and FollowUiState.idleState() as the starting state that
 * setState later replaces through currentState.copy.
 */
class StoreMainViewModel(
    private val orderingRepo: FlowRepository,
    private val followOnBoardRepository: StoreFollowRepository,
    private val appRemoteConfig: FeatureSource,
    appGeneralEventsBus: EventFlow,
    private val analyticsManager: Analytics,
    private val getNextGiftUseCase: LoyaltyItemsUseCase,
    private val ratingUseCase: FetchStoresUseCase,
) : BaseViewModel<FollowUiState>(appGeneralEventsBus, FollowUiState.idleState()) {

    val storeLiveData = MediatorLiveData<Store?>()
    val loyaltyItemsLiveData = MutableLiveData<List<LoyaltyItem?>?>()
    val orderPromotionsLiveData = MediatorLiveData<Resource<StoreSuggestedPromos>>()
    val giftsLiveData = MediatorLiveData<Resource<OrderPromotion?>>()
    /**
     * A null value means no online-gift answer has arrived yet. loadOnlineGifts uses this to skip
     * repeat loads, and onlineGiftsLiveData hands out this same instance.
     */
    private val hasOnlineGiftLiveData = MutableResourceLiveData<Resource<Boolean>>()
    val onlineGiftsLiveData: MediatorLiveData<Resource<Boolean>>
        get() = hasOnlineGiftLiveData
    val ratingLiveData = MutableResourceLiveData<Resource<OrderPromotion>>()
    val storeDetailLiveData = MediatorLiveData<Resource<FollowStoreResponse?>>()

    /**
     * Read once at construction, whereas appConfigString asks the config again on every access.
     */
    private val giftsEnabled = appRemoteConfig.getLoyaltyConfig().getType() == "gifts"

    val selectedLoyaltyItemLiveData = MutableLiveData<LoyaltyItem?>()

    val storeConfig = Variant.fromValue(appRemoteConfig.getVariantConfig())

    private val _ratingUiState = MutableStateFlow<RatingUiState>(RatingUiState.Idle)
    val ratingUiState: StateFlow<RatingUiState> = _ratingUiState.asStateFlow()

    /**
     * The config is asked on the first getHasOnlineGifts call and the answer is cached for the
     * life of the view model.
     */
    private val hasOnlineGiftsLazy by lazy { appRemoteConfig.isOnlineGiftsEnabled() }
    val appConfigString: String
        get() = appRemoteConfig.getLoyaltyConfig().getType()

    fun getHasOnlineGifts(): Boolean = hasOnlineGiftsLazy

    fun getStore(): Store? {
        return storeLiveData.value
    }

    fun loadStoreDetail(storeId: String, follow: Boolean) {
        // A single followStore call. Its emissions drive storeDetailLiveData and, on success,
        // the follow state.
        val s = followOnBoardRepository.followStore(storeId, follow)
        storeDetailLiveData.addSource(s) { storeFollowResource: Resource<FollowStoreResponse> ->
            try {
                // A loading emission is posted without data. On success the follow state is
                // updated before the detail is posted. Emissions that are none of the three post
                // nothing.
                if (storeFollowResource.isLoading) {
                    storeDetailLiveData.postValue(Resource.loading())
                } else if (storeFollowResource.isSuccess) {
                    setFollowed(storeFollowResource.getData())
                    storeDetailLiveData.postValue(Resource.success(storeFollowResource.getData()))
                } else if (storeFollowResource.isError) {
                    storeDetailLiveData.postValue(Resource.error(storeFollowResource.error))
                }
            } catch (ex: Exception) {
                // A failure in mapping or setState is printed and dropped, so storeDetailLiveData
                // keeps its last posted value.
                ex.printStackTrace()
            }
        }
    }

    /** The follow answer's state, once a follow or the store's detail succeeds. */
    private fun setFollowed(response: FollowStoreResponse?) {
        setState(
            currentState.copy(
                loading = false,
                success = true,
                error = false,
                followResponse = FollowResponseMapper().map(response)
            )
        )
    }

    /**
     * This collects the same repository call as loadStoreDetail but only updates the UI state,
     * never storeDetailLiveData. Any emission that is neither error nor success counts as loading
     * and clears followResponse.
     */
    fun followStore(storeId: String, follow: Boolean) {
        viewModelScope.launch {
            followOnBoardRepository.followStore(storeId, follow)
                .asFlow().collectLatest {
                    if (it.isError) {
                        setState(
                            currentState.copy(
                                loading = false,
                                success = false,
                                error = true,
                                followResponse = null,
                            )
                        )
                    } else if (it.isSuccess) {
                        setFollowed(it.getData())
                    } else {
                        setState(
                            currentState.copy(
                                loading = true,
                                success = false,
                                error = false,
                                followResponse = null,
                            )
                        )
                    }
                }
        }
    }

    /**
     * A new StoreRepository is made per call, and each resource is forwarded unchanged with
     * setValue, so the mediator delivers it on the main thread.
     */
    fun loadGifts(storeId: String?, giftType: String?, source: String?) {
        val storePromotions = StoreRepository().fetchStorePromotions(storeId, giftType, source)

        giftsLiveData.addSource(
            storePromotions
        ) { orderPromotionResource: Resource<OrderPromotion?> ->
            giftsLiveData.value = orderPromotionResource
        }
    }

    fun loadStore(context: Context, storeId: String) {
        viewModelScope.launch {
            // The store lookup runs on the Default dispatcher, so the result is handed over with
            // postValue. A null lookup result is posted as is.
            withContext(Dispatchers.Default) {
                storeLiveData.postValue(followOnBoardRepository.getStore(context, storeId))
            }
        }
    }

    val isOnlineGiftsLoaded: Boolean
        get() {
            // An answer counts as loaded only when a resource exists and is not loading. For
            // example, after Resource.loading() this is false, and after Resource.success(false)
            // it is true.
            if (hasOnlineGiftLiveData.value === null) {
                return false
            }

            return !hasOnlineGiftLiveData.value!!.isLoading && hasOnlineGiftLiveData.value != null && !hasOnlineGiftLiveData.value!!.isLoading
        }

    /**
     * Both loaders depend on the current store and skip their work when none is set.
     */
    fun refreshData() {
        loadOrderPromotions()
        loadNextGift()
    }

    fun loadOnlineGifts() {
        // This guard only stops a second load once the observer below has written a value, because
        // nothing else sets hasOnlineGiftLiveData.
        if (hasOnlineGiftLiveData.value != null) {
            return
        }

        val storeId = getStore()?.id

        hasOnlineGiftLiveData.addSource(
            StoreRepository().fetchBranchPickupMenu(storeId)
        ) { onlineGiftsResource: Resource<JsonObject?> ->
            try {
                if (onlineGiftsResource.isLoading) {
                    hasOnlineGiftLiveData.value = Resource.loading()
                    return@addSource
                } else if (onlineGiftsResource.isSuccess) {
                    // The flag is true only when online_gifts_available reads as the integer 1, so
                    // a value of 0 gives success(false). Null data or a missing field throws, is
                    // caught, and reaches the fallback below.
                    hasOnlineGiftLiveData.value = Resource.success(
                        onlineGiftsResource.getData()!!
                            .get("online_gifts_available")
                            .asInt == 1
                    )
                    return@addSource
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Error resources and parse failures fall back to showing online gifts
            hasOnlineGiftLiveData.value = Resource.success(true)
        }
    }

    /**
     * Without a store nothing is requested. Otherwise each promotions resource is forwarded
     * unchanged.
     */
    private fun loadOrderPromotions() {
        if (getStore() == null) {
            return
        }

        orderPromotionsLiveData.addSource(
            orderingRepo.getStorePromotions(
                getStore()!!.id
            )
        ) { storeSuggestedPromosResource: Resource<StoreSuggestedPromos> ->
            orderPromotionsLiveData.value = storeSuggestedPromosResource
        }
    }

    /**
     * The store id is null in the event if no store has been set.
     */
    fun trackStoreEvent(category: String?, action: String?) {
        analyticsManager.trackEvent(
            AnalyticsEvents.followedRestaurantEvent(
                category,
                action,
                getStore()?.id
            )
        )
    }

    fun trackStoreView(storeId: String, source: String?) {
        Analytics.getInstance()
            .trackEvent(AnalyticsEvents.tappedChangeBranchFromMenuEvent(storeId, source))
    }

    fun resetCart() {
        BasketManager.getInstance().clearPromotion()
    }

    /**
     * This stays false until the online-gift answer has finished loading. A loaded resource
     * without data counts as showing the gifts. Otherwise the stored flag decides, so
     * success(false) hides them.
     */
    fun shouldShowOnlineGifts(): Boolean {
        if (!isOnlineGiftsLoaded) {
            return false
        }
        if (hasOnlineGiftLiveData.value?.getData() == null) {
            return true
        }
        return hasOnlineGiftLiveData.value!!.getData()
    }

    /**
     * Saves the given store.
     */
    fun navigateToStore(context: Context, store: Store) {
        // Only the repository is given the store. storeLiveData is not changed, so setStore is
        // still needed for the loaders here.
        followOnBoardRepository.saveStore(context, store)
    }

    fun setLoyaltyItems(loyaltyItems: List<LoyaltyItem?>?) {
        loyaltyItemsLiveData.value = loyaltyItems
    }

    fun setStore(store: Store?) {
        // A null argument throws at the !! despite the nullable parameter. setValue also requires
        // the main thread.
        storeLiveData.value = store!!
    }

    fun trackPromoEvent(currentFlow: String?, storeId: String?, promoCode: String?, promoName: String?) {
        analyticsManager.trackEvent(
            AnalyticsEvents.viewedFollowingPerksPopupEvent(
                currentFlow,
                storeId,
                promoCode,
                promoName
            )
        )
    }

    fun fetchStoreRating(ratingId: String?) {
        try {
            val basketManager = BasketManager.getInstance()

            // A missing promo code, store id or rating id is sent as an empty string rather than
            // null.
            val promoCode = basketManager.promoCode ?: ""

            ratingLiveData.addSource(
                PickupRepository.getInstance()
                    .fetchOrderPromotions(promoCode, getStore()?.id ?: "", ratingId ?: "")
            ) { orderPromotionResource: Resource<OrderPromotion> ->
                ratingLiveData.value = orderPromotionResource
            }
        } catch (e: NullPointerException) {
            // Only a NullPointerException thrown while building the request is recorded to
            // Crashlytics. Other exceptions propagate to the caller.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun areGiftsEnabled(): Boolean {
        return giftsEnabled
    }

    /**
     * The request uses the current store's id and points. Only Success results are posted, so
     * loading and error emissions leave the previously selected item in place.
     */
    private fun loadNextGift() {
        viewModelScope.launch {
            getStore()?.let { store ->
                getNextGiftUseCase.loadLoyaltyItems(
                    storeId = store.id,
                    points = store.points
                ).collectLatest { result ->
                    if (result is UseCaseResult.Success) {
                        selectedLoyaltyItemLiveData.postValue(result.data)
                    }
                }
            }
        }
    }

    /**
     * Error, Loading and Success map to Failed, Submitting and Rated. When no store is set, the
     * state stays unchanged.
     */
    fun loadRatingState() {
        viewModelScope.launch {
            getStore()?.let { store ->
                ratingUseCase.fetchStores(listOf(store.id))
                    .collectLatest { result ->
                        when (result) {
                            is UseCaseResult.Error -> _ratingUiState.value = RatingUiState.Failed(result.exception.message)
                            is UseCaseResult.Loading -> _ratingUiState.value = RatingUiState.Submitting
                            is UseCaseResult.Success -> {
                                // Rated carries the first averageRating entry, or null when the
                                // list is null or empty. For example, a list of two ratings yields
                                // Rated with the first one.
                                val ratings = result.data?.averageRating
                                _ratingUiState.value =
                                    if (ratings.isNullOrEmpty()) RatingUiState.Rated(null)
                                    else RatingUiState.Rated(result.data?.averageRating?.get(0))
                            }
                        }
                    }
            }
        }
    }
}
