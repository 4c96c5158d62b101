/*
 * Drives a store list screen from three use-case flows and sends analytics events. loadStores
 * collects store cards, maps them to StoreItemUiModel, publishes them, then passes the same items
 * to loadStoresPromos, whose success puts promos in state in place of the stores.
 * loadAvailableStoresGifts separately maps the gift stores into giftsList. All three flows write
 * the one shared state through setState and are collected in viewModelScope. The feature checks
 * read remote config.
 */
package app.foryou

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import androidx.lifecycle.viewModelScope
import app.config.FeatureSource
import app.util2.EventFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.data.Resource
import tech.renlerex.shopx.base.view.BaseViewModel
import app.store2.GetForYouAvailableStoresListUseCase
import app.store2.GetStoreCardUseCase
import app.store2.StoreCardsByIdUseCase

class ForYouViewModel(
    private val userForYouStoresUseCase: GetStoreCardUseCase,
    private val storesPromotionsUseCase: StoreCardsByIdUseCase,
    private val userAvailableGiftsStores: GetForYouAvailableStoresListUseCase,
    private val forYouStoreMapper: StoreMapper,
    private val appRemoteConfig: FeatureSource,
    private val analyticsManager: Analytics,
    appGeneralEventsBus: EventFlow
) : BaseViewModel<ForYouListUiState>(appGeneralEventsBus, ForYouListUiState.loadingState()) {

    /**
     * True only when the experiment is on, its variant is exactly "ForYou" and the store card
     * feature is off; because isPromosEnabled reads that same flag, turning promos on also turns
     * this off.
     */
    fun isForYouEnabled() = appRemoteConfig.isExperimentEnabled() && appRemoteConfig.experimentVariant() == "ForYou" && !isStoreCardEnabled()

    fun logStoresClick() {
        analyticsManager.trackEvent(AnalyticsEvents.experimentSwipedEvent())
    }

    fun logGiftsClick() {
        analyticsManager.trackEvent(AnalyticsEvents.experimentTappedEvent())
    }

    /**
     * Loading and Error emissions replace the state with a fresh factory value instead of copying
     * currentState, so lists from the other loaders are not carried over.
     */
    fun loadAvailableStoresGifts() {
        userAvailableGiftsStores.getAvailableStores().onEach { response ->
            when (response) {
                is Resource.Success -> {
                    val giftsStores = response.data
                    // Null and empty data are handled alike, as a finished load that found
                    // nothing.
                    if (giftsStores.isNullOrEmpty()) {
                        setState(
                            currentState.copy(
                                loading = false,
                                success = false,
                                empty = true
                            )
                        )
                    } else {
                        val giftsUiModelList = forYouStoreMapper.toGiftItems(giftsStores)
                        setState(
                            currentState.copy(
                                loading = false,
                                success = true,
                                giftsList = giftsUiModelList
                            )
                        )
                    }
                }

                is Resource.Loading -> {
                    setState(ForYouListUiState.loadingState())
                }

                is Resource.Error -> {
                    setState(ForYouListUiState.errorState())
                }
            }
        }.launchIn(viewModelScope)
    }

    fun loadStores() {
        // The use case is called as a function and returns a flow; each call to loadStores
        // launches another collector alongside any earlier one.
        userForYouStoresUseCase().onEach { response ->
            when (response) {
                is Resource.Success -> {
                    val storeCardsList = response.data
                    // A null response gives a null list, which still counts as success and is
                    // passed on to the promos request.
                    val storeStoreItems = storeCardsList?.map(forYouStoreMapper::toStoreItem)
                    setState(
                        currentState.copy(
                            loading = false,
                            success = true,
                            storesList = storeStoreItems,
                            promos = null
                        )
                    )
                    // Promos are fetched with the mapped store items, so they load only after
                    // stores succeed, and every stores success starts a new promos collection.
                    loadStoresPromos(storeStoreItems)
                }

                is Resource.Loading -> {
                    setState(ForYouListUiState.loadingState())
                }

                is Resource.Error -> {
                    setState(ForYouListUiState.errorState())
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Its Loading and Error emissions reset the whole state, which also replaces the stores that
     * loadStores just published.
     */
    private fun loadStoresPromos(storeItems: List<StoreListItem.StoreItemUiModel>?) {
        storesPromotionsUseCase.fetchStoreCards(storeItems).onEach { response ->
            when (response) {
                is Resource.Success -> {
                    val promos = response.data
                    // On success, storesList is set to null while promos is filled, so the state
                    // holds promos where it held stores.
                    setState(
                        currentState.copy(
                            loading = false,
                            success = true,
                            storesList = null,
                            promos = promos
                        )
                    )
                }

                is Resource.Loading -> {
                    setState(ForYouListUiState.loadingState())
                }

                is Resource.Error -> {
                    setState(ForYouListUiState.errorState())
                }
            }
        }.launchIn(viewModelScope)
    }

    fun isPromosEnabled(): Boolean {
        return appRemoteConfig.storeCardFeature().isEnabled()
    }

    /** The gifts list is loaded under the promos flag, so it shows under that flag too. */
    fun isGiftsListEnabled(): Boolean = isPromosEnabled()

    /**
     * Reads the same remote flag as isPromosEnabled, so the two always return the same value.
     */
    fun isStoreCardEnabled(): Boolean {
        return appRemoteConfig.storeCardFeature().isEnabled()
    }

    fun trackViewAllStoresClick() {
        analyticsManager.trackEvent(AnalyticsEvents.tappedMoreRestaurantsCardEvent())
    }

    /**
     * The third event value is true whenever unlockedGifts is non-null, whatever it contains.
     */
    fun trackStoreCardClick(storeCardData: StoreListItem.StoreItemUiModel) {
        analyticsManager.trackEvent(
            AnalyticsEvents.tappedHomeCardEvent(
                storeCardData.store.name,
                storeCardData.store.points,
                storeCardData.unlockedGifts != null
            )
        )
    }

    /**
     * Both ordering options are sent in one event, one flag for delivery and one for pickup.
     */
    fun trackOrderingFilter(deliveryEnabled: Boolean, pickupEnabled: Boolean) {
        analyticsManager.trackEvent(AnalyticsEvents.experimentVisitedNewForYouTabEvent(deliveryEnabled, pickupEnabled))
    }

}
