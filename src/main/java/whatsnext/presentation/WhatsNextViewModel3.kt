/*
 * Drives a what's-next promo screen by merging the customer stream with the top-ranked promo
 * stream and turning each pair into a Loading, Success or Hidden state. Loading starts on
 * construction. A countdown deadline is also fixed once, at construction, from the remote-config
 * duration. getRemainingMillis measures against that deadline and goes negative once it has
 * passed. persistTimerData stores the deadline with the shown promo. The view calls the click
 * trackers, dismiss and tagUserWithExperiment itself.
 */
package whatsnext.presentation

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.config.FeatureSource
import app.data.Resource
import app.prefs.WhatsNextPromoTimerSettings
import app.prefs.WhatsNextPromoTimerStore
import app.remoteconfig2.WhatsNextWelcomeOfferTimerRemoteConfig
import app.util2.EventFlow
import customer.data.CustomerRepository
import experiments.ExperimentsRepository
import experiments2.ExperimentVariant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import tech.renlerex.shopx.base.view.BaseViewModel
import whatsnext.data.WhatsNextRepo

class WhatsNextViewModel3(
    private val customerRepo: CustomerRepository,
    private val whatsNextRepo: WhatsNextRepo,
    private val experimentsRepo: ExperimentsRepository,
    private val whatsNextKeyValueStore: WhatsNextPromoTimerStore,
    private val promoMapper: PromoUiMapper,
    private val analyticsManager: Analytics,
    appRemoteConfig: FeatureSource,
    appGeneralEventsBus: EventFlow,
) : BaseViewModel<WhatsNextState>(appGeneralEventsBus, WhatsNextState.Loading) {

    /**
     * timerDuration is treated as seconds, multiplied by 1,000 for both the deadline and the saved
     * total; 300 gives 300,000 ms, a deadline five minutes after construction.
     */
    private val remoteConfig: WhatsNextWelcomeOfferTimerRemoteConfig =
        appRemoteConfig.whatsNextWelcomeOfferTimerRemoteConfig

    // Absolute epoch millisecond at which the deal expires.
    private val expiresAtMillis: Long =
        System.currentTimeMillis() + remoteConfig.timerDuration * 1_000L

    companion object {
        private val TAG: String? = WhatsNextViewModel3::class.simpleName
    }

    init {
        loadData()
    }

    /**
     * Writes only while a Success with a promo model is shown; any other state writes nothing. It
     * saves the same absolute deadline getRemainingMillis counts toward, and the full configured
     * length rather than the time left.
     */
    fun persistTimerData() {
        // Copied to a local so the smart cast to Success below holds.
        val currentState = currentState

        if (currentState is WhatsNextState.Success) {
            currentState.promoUiModel?.let {
                // Runs in viewModelScope, so the write is cancelled if the view model is cleared
                // first.
                viewModelScope.launch(Dispatchers.Default) {
                    whatsNextKeyValueStore.saveSettings(
                        WhatsNextPromoTimerSettings(
                            promoCode = it.promoCode,
                            promoTitle = it.promoTitle,
                            discountPercentage = it.discountPercentage,
                            totalTimeMillis = remoteConfig.timerDuration * 1_000L,
                            timeoutTimestamp = expiresAtMillis,
                            warningThreshold = remoteConfig.warningThreshold,
                        )
                    )
                }
            }
        }
    }

    fun trackPrimaryClick() {
        analyticsManager.trackEvent(
            AnalyticsEvents.closedWhatsNextEvent(),
        )
    }

    fun trackSecondaryClick() {
        analyticsManager.trackEvent(
            AnalyticsEvents.viewedWhatsNextPageTicketEvent(),
        )
    }

    /**
     * Logs the same closed event as the primary button, then emits a one-off DismissEvent through
     * the base class.
     */
    fun dismiss() {
        trackPrimaryClick()
        sendSingleEvent(DismissEvent)
    }

    private fun loadData() {
        viewModelScope.launch {
            // combine waits for both streams to emit once, then pairs the latest values whenever
            // either changes; collectLatest drops work for a superseded pair.
            customerRepo.observeCustomer()
                .combine(
                    whatsNextRepo.getCustomerTopRankedPromo()
                ) { customerResource, promoResource ->
                    customerResource to promoResource
                }.collectLatest { (customerResource, promoResource) ->
                    when {
                        // Branches are tried in order. Both Success shows the promo only with a
                        // first name and a promo, else hides. Then any Loading side wins, so a
                        // customer Error with a promo still Loading gives Loading. Every other mix
                        // hides the screen.
                        customerResource is Resource.Success && promoResource is Resource.Success -> {
                            val customer = customerResource.data
                            val promo = promoResource.data
                            if (customer?.firstName != null && promo != null) {
                                setState(
                                    WhatsNextState.Success(
                                        userFirstName = customer.firstName!!,
                                        promoUiModel = promoMapper.toPromoUiModel(promo)
                                    )
                                )
                            } else {
                                setState(WhatsNextState.Hidden)
                            }
                        }

                        customerResource is Resource.Loading || promoResource is Resource.Loading -> {
                            setState(WhatsNextState.Loading)
                        }

                        else -> setState(WhatsNextState.Hidden)
                    }
                }
        }
    }

    /**
     * Only logs each emission of the tagging flow; collection ends when the view model is cleared.
     */
    fun tagUserWithExperiment() {
        viewModelScope.launch {
            experimentsRepo.tagExperiments(ExperimentVariant.WHATS_NEXT_V5X2).collect {
                Log.d(TAG, "tagUserWithExperiment: $it")
            }
        }
    }

    // Returns the milliseconds left until the timer reaches zero.
    fun getRemainingMillis(): Long =
        expiresAtMillis - System.currentTimeMillis()

}
