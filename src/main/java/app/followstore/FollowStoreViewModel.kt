/*
 * Drives the follow-store screen: followStore collects a flow from the use case and turns each
 * Resource into a FollowUiState, while the track methods forward analytics events and two helpers
 * pass through to the repository and remote config. State changes go through
 * BaseViewModel.setState, and errors also go out as a message event on the shared event bus.
 */
package app.followstore

import androidx.lifecycle.viewModelScope
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics3.EventValue
import app.config.FeatureSource
import app.data.Resource
import app.util2.EventFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import follow.FollowRepository
import store.follow.StoreFollowUseCase
import tech.renlerex.shopx.base.view.BaseViewModel

class FollowStoreViewModel(
    private val repository: FollowRepository,
    private val followStoreUseCase: StoreFollowUseCase,
    private val appRemoteConfig: FeatureSource,
    appGeneralEventsBus: EventFlow,
    private val analyticsManager: Analytics
) : BaseViewModel<FollowUiState>(appGeneralEventsBus, FollowUiState.idleState()) {

    /**
     * Each track method builds one AnalyticsEvents event from its arguments and sends it at once;
     * the event is fixed per method, and nullable id, name and slug are passed on as given.
     */
    fun trackOrderTracking(storeName: String, storeId: String) {
        analyticsManager.trackEvent(
            AnalyticsEvents.viewedAutoFollowedPopupEvent(
                EventValue.ORDER_TRACKING.label,
                storeName,
                storeId
            )
        )
    }

    fun trackStoreClick(storeName: String, storeId: String) {
        analyticsManager.trackEvent(AnalyticsEvents.disabledAutoFollowEvent(storeName, storeId))
    }

    fun trackFollowRestaurantsPopup(storeId: String) {
        analyticsManager.trackEvent(
            AnalyticsEvents.visitedExploreTabFromStoreEvent(
                EventValue.FOLLOW_RESTAURANTS_POPUP.label,
                storeId
            )
        )
    }

    fun trackFollowStart(storeId: String?, name: String?, slug: String?) {

        analyticsManager.trackEvent(
            AnalyticsEvents.dismissedFollowRestaurantsPopupEvent(storeId, name, slug)
        )
    }

    fun trackFollowSuccess(storeId: String?, name: String?, slug: String?) {

        analyticsManager.trackEvent(
            AnalyticsEvents.viewedFollowStorePopupEvent(storeId, name, slug)
        )
    }

    fun trackUnfollow(storeId: String?, name: String?, slug: String?) {

        analyticsManager.trackEvent(AnalyticsEvents.followedRestaurantEvent(storeId, name, slug))
    }

    fun trackShare(storeId: String?, name: String?, slug: String?) {
        analyticsManager.trackEvent(
            AnalyticsEvents.unfollowedRestaurantEvent(
                storeId, name, slug
            )
        )
    }

    fun setFollowed(following: Boolean) {
        repository.disableAutoFollow(following)
    }

    fun getRemoteConfigString(): String {
        return appRemoteConfig.getConfig().getValue()
    }

    /**
     * Each call starts a new collection in viewModelScope, so overlapping calls run side by side
     * and write the same state; collection stops when the ViewModel is cleared.
     */
    fun followStore(storeId: String, follow: Boolean) {
        followStoreUseCase.observeFollowStatus(storeId, follow)
            .onEach {
                when (it) {
                    //handle success
                    is Resource.Success -> {
                        val mapper = FollowResponseMapper()
                        val result = mapper.map(it.data)
                        // Every flag is set explicitly, so the copy overrides earlier loading or
                        // error flags; a Loading then Success sequence ends with loading false and
                        // success true.
                        setState(
                            currentState.copy(
                                loading = false,
                                success = true,
                                error = false,
                                followResponse = result
                            )
                        )
                    }
                    //handle error
                    is Resource.Error -> {
                        // The error state drops any earlier followResponse, and the exception
                        // message is sent separately as an event.
                        setState(FollowUiState.errorState())
                        sendErrorMessageEvent(it.exception.message)
                    }
                    //handle loading
                    is Resource.Loading -> {
                        // Loading resets the whole state, clearing a previous success and its
                        // followResponse.
                        setState(FollowUiState.loadingState())
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
