/*
 * Starts collecting the user's favorite stores as soon as it is created, turning each emission
 * into a success state. It also logs onboarding screen views and skips to analytics. userType is
 * lateinit, so it must be set before logScreenView or onScreenEntered runs, or they throw
 * UninitializedPropertyAccessException.
 */
package tech.renlerex.shopx.features.experimentOnBoardingJourney.ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.stores2.StoreRepository
import app.util2.EventFlow
import kotlinx.coroutines.launch
import store.list.StoresState
import tech.renlerex.shopx.base.view.BaseViewModel

class ExperimentOnBoardingJourneyViewModel(
    private val experimentOnBoardingJourneyRepository: StoreRepository,
    private val analyticsManager: Analytics,
    appGeneralEventsBus: EventFlow
) : BaseViewModel<StoresState>(appGeneralEventsBus, StoresState.idle()) {
    lateinit var userType:String
    init {
        getCustomerFavRestaurants()
    }
    fun logScreenView(screenName: String) {
        analyticsManager.trackEvent(AnalyticsEvents.skippedOnBoardingJourneyEvent(screenName, userType))
    }
    fun onScreenEntered(screenName: String) {
        // Resets the state to idle, which a later favorites emission can overwrite.
        setState(StoresState.idle())
        analyticsManager.trackEvent(AnalyticsEvents.viewedOnBoardingJourneyEvent(screenName, userType))
    }

    private fun getCustomerFavRestaurants() {
        // Collection runs until viewModelScope is cancelled.
        viewModelScope.launch {
            experimentOnBoardingJourneyRepository.getFavoriteStores().collect { newState ->
                setState(StoresState.success(newState))
            }
        }
    }
}
