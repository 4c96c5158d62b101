/*
 * Drives the referral screen. On creation it collects the friends flow and turns each Success,
 * Error or Loading result into a copy of the current state, so any field a branch does not set
 * keeps its previous value. Success results go through ReferralMapper. Analytics calls are
 * separate: the customer-view event fires only after loadCustomer has run, and is skipped
 * otherwise.
 */
package app.referral

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import analytics.NavigationState
import app.analytics.CustomerPrefs
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.data.Resource
import app.util2.EventFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import referral.FriendsFlowSource
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.data.database.models.Customer

class ReferralPageViewModel(
    private val getReferralCodeUseCase: FriendsFlowSource,
    private val referralMapper: ReferralMapper,
    private val analyticsManager: Analytics,
    appGeneralEventsBus: EventFlow,
) : BaseViewModel<ReferralPageUiState>(
    appGeneralEventsBus,
    ReferralPageUiState.initial()
) {

    /**
     * Null until loadCustomer runs; trackCustomerEvent reads it.
     */
    private var customer: Customer? = null

    init {
        viewModelScope.launch {
            // collectLatest cancels handling of a result if a newer one arrives before it
            // finishes.
            getReferralCodeUseCase.getFriendsFlow().collectLatest { result ->
                when (result) {
                    is Resource.Success -> {
                        setState(
                            currentState.copy(
                                loading = false,
                                success = true,
                                error = null,
                                uiModel = referralMapper.map(result.data)
                            )
                        )
                    }

                    is Resource.Error -> {
                        // An error leaves success and uiModel as they were, so earlier data can
                        // stay alongside the error.
                        setState(
                            currentState.copy(
                                loading = false,
                                error = ReferralPageUiState.ErrorState.ErrorException(result.exception)
                            )
                        )
                    }

                    is Resource.Loading -> {
                        // Loading only sets the flag; any previous error or model is kept.
                        setState(
                            currentState.copy(
                                loading = true
                            )
                        )
                    }
                }
            }
        }
    }

    fun loadCustomer(activity: FragmentActivity) {
        customer = CustomerPrefs.getCustomer(activity)
    }

    fun trackCustomerEvent() {
        customer?.let { customer ->
            analyticsManager.trackEvent(
                AnalyticsEvents.viewReferralPageEvent(
                    source = NavigationState.tab.value,
                    userId = customer.id,
                )
            )
        }
    }

    /**
     * Unlike trackCustomerEvent, this fires without a loaded customer.
     */
    fun trackPageOpened() {
        analyticsManager.trackEvent(
            AnalyticsEvents.copyReferralPromoEvent()
        )
    }

}
