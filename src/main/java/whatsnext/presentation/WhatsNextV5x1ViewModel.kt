package whatsnext.presentation

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.config.FeatureSource
import app.data.Resource
import experiments2.ExperimentVariant
import experiments.ExperimentsRepository
import app.prefs.WhatsNextPromoTimerSettings
import app.prefs.WhatsNextPromoTimerStore
import app.util2.EventFlow
import customer.data.CustomerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import tech.renlerex.shopx.base.view.BaseViewModel
import whatsnext.data.WhatsNextRepo

/**
 * ViewModel responsible for managing the state of the WhatsNext promo.
 */
class WhatsNextV5x1ViewModel(
    private val customerRepo: CustomerRepository,
    private val whatsNextRepo: WhatsNextRepo,
    private val experimentsRepo: ExperimentsRepository,
    private val whatsNextKeyValueStore: WhatsNextPromoTimerStore,
    private val promoMapper: PromoUiMapper,
    private val analyticsManager: Analytics,
    appRemoteConfig: FeatureSource,
    appGeneralEventsBus: EventFlow,
) : BaseViewModel<PromoUiState>(
    appGeneralEventsBus = appGeneralEventsBus,
    defaultUiState = PromoUiState.Loading,
) {

    /**
     * This must be declared before expiryTimeMillis, which reads it during initialization. It
     * hides the constructor parameter of the same name.
     */
    private val appRemoteConfig = appRemoteConfig.getWhatsNextTimerConfig()
    /**
     * The expiry is fixed once, when the ViewModel is created, so the countdown does not restart
     * while this instance lives. timerDuration is in seconds. For example, 900 gives now + 900000
     * ms.
     */
    private val expiryTimeMillis: Long =
        System.currentTimeMillis() + (this.appRemoteConfig.timerDuration * 1000)

    /**
     * This runs after the property initializers above, so expiryTimeMillis is already set when
     * loading starts.
     */
    init {
        loadData()
    }

    /**
     * Persists timer-related data using [whatsNextKeyValueStore].
     */
    fun persistTimerData() {
        // Only a Success state is saved. In Loading or Error, nothing is written.
        val promoUiModelSuccess = currentState as? PromoUiState.Success
        val promoUiModel = promoUiModelSuccess?.promoUiModel ?: return
        viewModelScope.launch(Dispatchers.Main) {
            whatsNextKeyValueStore.saveSettings(
                settings = WhatsNextPromoTimerSettings(
                    promoCode = promoUiModel.promoCode,
                    promoTitle = promoUiModel.promoTitle,
                    discountPercentage = promoUiModel.discountPercentage,
                    totalTimeMillis = appRemoteConfig.timerDuration * 1000L,
                    timeoutTimestamp = expiryTimeMillis,
                    warningThreshold = appRemoteConfig.warningThreshold
                )
            )
        }
    }

    /**
     * Sends the tracking event for the primary action.
     */
    fun trackPrimaryAction() {
        analyticsManager.trackEvent(AnalyticsEvents.closedWhatsNextEvent())
    }

    /**
     * Sends the tracking event for the secondary action.
     */
    fun trackSecondaryAction() {
        analyticsManager.trackEvent(AnalyticsEvents.viewedWhatsNextPageTicketEvent())
    }

    /**
     * Called when the user taps the primary action.
     * Tracks it and emits a [DismissAction] event to the UI layer.
     */
    fun onContinueClick() {
        trackPrimaryAction()
        sendSingleEvent(DismissAction)
    }

    /**
     * Fetches and merges customer and promo data.
     *
     * Updates [currentState] based on the result of the merged data:
     * - [PromoUiState.Success] when both are available.
     * - [PromoUiState.Error] if either is missing or an error occurs.
     * - [PromoUiState.Loading] while still fetching.
     */
    private fun loadData() {
        viewModelScope.launch {
            // combine emits only after both flows have emitted once, and then again on every later
            // emission from either. collectLatest cancels unfinished handling of an older pair.
            combine(customerRepo.observeCustomer(), whatsNextRepo.getCustomerTopRankedPromo()) { customerResponse, promoResponse ->
                customerResponse to promoResponse
            }.collectLatest { (customerResponse, promoResponse) ->
                when {
                    // Branch order matters. Success needs both values, and one Loading outranks an
                    // Error in the other, so Error plus Loading shows Loading.
                    customerResponse is Resource.Success && promoResponse is Resource.Success -> {
                        val customer = customerResponse.data
                        val promo = promoResponse.data
                        // A loaded customer without a first name still counts as Error, because
                        // the Success state needs the name.
                        if (customer?.firstName != null && promo != null) {
                            setState(
                                PromoUiState.Success(
                                    customer.firstName!!,
                                    promoMapper.toPromoUiModel(promo)
                                )
                            )
                        } else {
                            setState(PromoUiState.Error)
                        }
                    }

                    customerResponse is Resource.Loading || promoResponse is Resource.Loading -> {
                        // Either data of the response is still loading
                        setState(PromoUiState.Loading)
                    }

                    else -> setState(PromoUiState.Error)
                }
            }
        }
    }

    /**
     * Calls [ExperimentsRepository.tagExperiments] which tags users with the [ExperimentVariant.WHATS_NEXT_V5X1]
     * and logs each result.
     */
    fun tagUserWithExperiment() {
        viewModelScope.launch {
            experimentsRepo.tagExperiments(
                experimentsTagging = ExperimentVariant.WHATS_NEXT_V5X1,
            ).collect { value ->
                Log.d(TAG, "tagUserWithExperiment: $value")
            }
        }
    }

    /**
     * Returns the remaining time in milliseconds for the WhatsNext offer timer.
     *
     * This value is computed by subtracting the current system time from the
     * predefined [expiryTimeMillis] timestamp. It helps determine whether the
     * offer is still valid (i.e., if the remaining time is positive).
     *
     * @return The number of milliseconds left until the timer expires, never negative.
     */
    fun getRemainingTimeMillis(): Long {
        // After expiry this difference turns negative. For example, 1000 ms past expiry gives
        // -1000, which is clamped to 0.
        val remainingTimeMillis = expiryTimeMillis - System.currentTimeMillis()
        return kotlin.math.max(remainingTimeMillis, 0) // Avoid negatives
    }

    companion object {
        /**
         * Log tag constant for [WhatsNextV5x1ViewModel] class.
         */
        private val TAG = WhatsNextV5x1ViewModel::class.simpleName
    }
}
