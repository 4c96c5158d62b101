/*
 * Backs the customer main screen by combining repository data, remote-config values and a stored
 * promo-timer setting into observable state. Announcements and promo items flow from repository
 * LiveData into MediatorLiveData fields as soon as the ViewModel is built, while the referral
 * profile is only wired up once observeReferralInfo is called. Click handlers push one-shot events
 * through channels that the screen collects as flows. The promo timer is driven by
 * initWhatsNextPromoTimer, which turns the stored settings into a StateFlow state, and by
 * onWhatsNextPromoTimerFinished, which clears them again.
 */
package app.ordering3

import app.analytics.CustomerPrefs as CustomerUtils
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.FeatureSource
import org.greenrobot.eventbus.EventBus
import explore.ExploreEvent
import app.delivery2.StoreFollowRepository
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MediatorLiveData as MutableResourceLiveData
import app.routing.RoutingParser
import app.ordering.FlowRepository
import app.modifiers.PickupOrder
import com.google.gson.JsonObject as AnalyticsEventParams
import app.util2.putBoolean
import app.entrypoints5.CouldUsePromoCode
import app.remoteconfig2.WhatsNextRemoteConfig
import app.remoteconfig2.Variant as WhatsNextVariant
import app.request.ExperimentTaggingRequest
import data.resource.Resource
import app.data.Resource as NetworkResult
import app.routing2.DeepLink
import app.routing2.ReferralRoutingData
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.models.RoutingItem
import tech.renlerex.shopx.network.retrieving_tasks.StoreRepository
import app.variant.Variant as UpsellingVariant
import app.entrypoint.GetOrderConfigUseCase
import app.prefs.WhatsNextPromoTimerSettings
import app.prefs.WhatsNextPromoTimerStore

class CustomerMainViewModel(
    private val orderingRepo: FlowRepository,
    private val getOrderingInfoDataUseCase: GetOrderConfigUseCase,
    private val followOnBoardRepository: StoreFollowRepository,
    private val whatsNextKeyValueStore: WhatsNextPromoTimerStore,
    private val referralRoutingDataMapper: RoutingParser,
    private val appRemoteConfig: FeatureSource,
) : ViewModel() {

    /**
     * Stays null until loadCustomer runs, so analytics that need the phone number are skipped
     * before then.
     */
    var customer: Customer? = null
    /**
     * Replaced on every handleRouting call and is null when the deep link could not be parsed.
     */
    var routingResult: ReferralRoutingData? = null
        private set

    private val announcementsLiveData = MutableResourceLiveData<Resource<List<RoutingItem>>>()
    private val referralLiveData = MutableResourceLiveData<Resource<AnalyticsEventParams>>()
    private val orderingLiveData = MutableResourceLiveData<Resource<Array<PickupOrder>>>()

    private val _whatsNextStateFlow = MutableStateFlow<WhatsNextState>(WhatsNextState.Hidden)
    val whatsNextStateFlow: StateFlow<WhatsNextState> = _whatsNextStateFlow.asStateFlow()

    /**
     * Read from the store once, on first access, and cached for the life of the ViewModel.
     */
    private val orderingInfo: WhatsNextPromoTimerSettings? by lazy { whatsNextKeyValueStore.getSettings() }
    val sessionCount: Int by lazy { appRemoteConfig.getSessionCount() }
    private val isRatingDistanceEnabled: Boolean by lazy { appRemoteConfig.isRatingDistanceEnabled() }

    /**
     * Milliseconds left until the stored timeout, clamped at zero. A timeout 10000 ms ahead gives
     * 10000, a past timeout gives 0, and missing settings also give 0.
     */
    val remainingMillis: Long
        get() = orderingInfo?.let {
            max(it.timeoutTimestamp - System.currentTimeMillis(), 0L)
        } ?: 0L

    val remoteConfigValue: String get() = appRemoteConfig.getRemoteConfigValue()

    val promoConfig: WhatsNextRemoteConfig get() = appRemoteConfig.getWhatsNextConfig()

    val announcementsLiveData_: MutableResourceLiveData<Resource<List<RoutingItem>>> get() = announcementsLiveData

    val referralLiveData_: MutableResourceLiveData<Resource<AnalyticsEventParams>> get() = referralLiveData

    val orderingLiveData_: MutableResourceLiveData<Resource<Array<PickupOrder>>> get() = orderingLiveData

    /**
     * Channel() is a rendezvous channel, so the launched send suspends until a collector takes the
     * value, and each value reaches only one collector of exploreFlow.
     */
    private val _exploreChannel: Channel<String> = Channel()
    val exploreFlow: Flow<String> = _exploreChannel.receiveAsFlow()

    /**
     * Carries no data; the emitted null only signals that ordering should be opened.
     */
    private val _orderingChannel: Channel<Unit?> = Channel()
    val orderingFlow: Flow<Unit?> = _orderingChannel.receiveAsFlow()

    private val _referralChannel: Channel<Unit?> = Channel()
    val referralFlow: Flow<Unit?> = _referralChannel.receiveAsFlow()

    /**
     * couldUsePromoCode starts as null and is only replaced when getOrderingInfo gets a successful
     * result.
     */
    private val _timerStateFlow = MutableStateFlow(CouldUsePromoCode(null))
    val timerStateFlow: StateFlow<CouldUsePromoCode> = _timerStateFlow.asStateFlow()

    /**
     * Both sources are attached during construction, so their LiveData start forwarding values
     * before any other method is called.
     */
    init {
        observeOrderingInfo()
        observeAnnouncements()
    }

    /**
     * Resets the story-display flag in the "shared" preferences and then notifies EventBus
     * subscribers with an ExploreEvent.
     */
    fun resetStoryDisplay(applicationContext: Context) {
        applicationContext.putBoolean("shared", "is_from_story_display", false)
        EventBus.getDefault().post(ExploreEvent())
    }

    fun trackSurveyCompleted(surveyType: String) {
        // Nothing is tracked when loadCustomer has not run yet or the customer has no phone
        // number.
        customer?.phoneNumber?.let {
            Analytics.getInstance()
                .trackEvent(AnalyticsEvents.clickedPushNotificationEvent(it, surveyType))
        }
    }

    fun logAnalyticsEvent() {
        Analytics.getInstance().trackEvent(AnalyticsEvents.tappedCountdownReminderButtonEvent())
    }

    fun onExploreShouldBeOpenedClick(source: String) {
        viewModelScope.launch { _exploreChannel.send(source) }
    }

    fun handleRouting(routingDetails: DeepLink) {
        // Only a successfully parsed routing result triggers a fetch of the order config.
        routingResult = referralRoutingDataMapper.parseRouting(routingDetails)

        if (routingResult != null) {
            getOrderingInfo()
        }
    }

    fun loadCustomer(activity: Activity) {
        customer = CustomerUtils.getCustomer(activity)
    }

    fun getOrderingInfo() {
        viewModelScope.launch {
            // collectLatest cancels handling of an older emission when a newer one arrives. Error
            // and Loading results leave the timer state unchanged.
            getOrderingInfoDataUseCase.getOrderConfig().collectLatest { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        // A customer without previous orders may use the promo code
                        val couldUse = result.data?.ordersCount == 0

                        // update applies the copy atomically and keeps every other field of the
                        // current state.
                        _timerStateFlow.update { currentState ->
                            currentState.copy(couldUsePromoCode = couldUse)
                        }
                    }
                    is NetworkResult.Error -> {
                    }
                    is NetworkResult.Loading -> {
                    }
                }
            }
        }
    }

    /**
     * Returns whatever updateRatedStatus returns.
     */
    fun setOrderingFlag(hideButtonIfRated: Boolean) =
        orderingRepo.updateRatedStatus(hideButtonIfRated)

    /**
     * This initializer runs during construction, so it reads the cached settings at once and
     * starts from their total duration, or 0 when none are stored.
     */
    var timerRemaining = orderingInfo?.totalTimeMillis ?: 0L
        private set

    /*
     *  Updates TimerRemaining (total) only
     */

    fun setTimerRemainingValue(value: Long) {
        timerRemaining = value
    }

    fun tagFollowExperiment() {
        viewModelScope.launch {
            val varianceValue = appRemoteConfig.getFollowExperimentConfig().getVariantName()

            // Any variant name other than "gifts" or "points", including an empty one, is tagged
            // as the "none" experiment.
            val experimentName = when (varianceValue) {
                "gifts" -> {
                    "Follow_stores_v13_gifts"
                }
                "points" -> {
                    "Follow_stores_v13_points"
                }
                else -> {
                    "Follow_stores_v13_none"
                }
            }

            // Collecting with an empty block runs the request and ignores each emitted value.
            orderingRepo.tagUserWithExperiment(ExperimentTaggingRequest(experimentName)).collect { }
        }
    }

    fun tagUserWithExperimentRatingAndDistance() {
        viewModelScope.launch {
            // The flag is read once from remote config and then cached by the lazy delegate.
            if (isRatingDistanceEnabled) {

                orderingRepo.tagUserWithExperiment(ExperimentTaggingRequest("Rating_Distance"))
                    .collect { }
            }
        }
    }

    fun tagUserWithUpsellingVariant() {
        viewModelScope.launch {
            // The variant is derived from the session count, and the when below covers all three
            // variants, so it needs no else branch.
            val role = UpsellingVariant.fromValue(sessionCount)

            val experimentName = when (role) {
                UpsellingVariant.VARIANT_0 -> null
                UpsellingVariant.VARIANT_1 -> "Upselling_Variant_1"
                UpsellingVariant.VARIANT_2 -> "Upselling_Variant_2"
            }

            // Tag only when the variant has an experiment name
            experimentName?.let { experiment ->
                orderingRepo.tagUserWithExperiment(ExperimentTaggingRequest(experiment)).collect { }
            }
        }
    }

    fun initWhatsNextPromoTimer() {
        viewModelScope.launch {
            // When no settings are stored, the timer stays hidden.
            val settings = orderingInfo
            if (settings == null) {
                _whatsNextStateFlow.emit(WhatsNextState.Hidden)
                return@launch
            }
            val remaining = remainingMillis

            // An expired timer has its settings cleared on the IO dispatcher before the Hidden
            // state is emitted.
            if (remaining <= 0) {
                // Already expired => clear prefs
                withContext(Dispatchers.IO) {
                    whatsNextKeyValueStore.clearSettings()
                    _whatsNextStateFlow.emit(WhatsNextState.Hidden)
                }
                return@launch
            }

            // The total time passed here is the value of timerRemaining before it is overwritten
            // below. A second call therefore passes the previous remaining time as the total.
            _whatsNextStateFlow.emit(
                WhatsNextState.TimerEnabled(
                    whatsNextVariant = appRemoteConfig.getWhatsNextConfig().variant,
                    promoCode = settings.promoCode,
                    promoTitle = settings.promoTitle,
                    discountPercentage = settings.discountPercentage,
                    timerDurationInMillis = remaining,
                    totalTimeInMillis = timerRemaining,
                    warningThreshold = settings.warningThreshold
                )
            )
            // Update timerRemaining
            setTimerRemainingValue(remaining)
        }
    }

    /**
     * Leaving search opens the explore brands again.
     */
    fun openWhatsNextBrands() = onExploreShouldBeOpenedClick("")

    /**
     * Uses a rendezvous channel like the explore events, so the launched send waits for a
     * collector of orderingFlow.
     */
    fun onOrderingShouldBeOpenClick() {
        viewModelScope.launch { _orderingChannel.send(null) }
    }

    fun onReferralShouldBeOpenedClick() {
        viewModelScope.launch { _referralChannel.send(null) }
    }

    /**
     * Clears the stored settings off the main thread and hides the timer, the same way as the
     * expired branch of initWhatsNextPromoTimer.
     */
    fun onWhatsNextPromoTimerFinished() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                whatsNextKeyValueStore.clearSettings()
                _whatsNextStateFlow.emit(WhatsNextState.Hidden)
            }
        }
    }

    /**
     * Hidden means no timer is shown. TimerEnabled holds everything the screen needs to render the
     * countdown, with defaults for each field.
     */
    sealed interface WhatsNextState {
        object Hidden : WhatsNextState

        data class TimerEnabled(
            val whatsNextVariant: WhatsNextVariant = WhatsNextVariant.V5x0,
            val promoCode: String = "",
            val promoTitle: String = "",
            val discountPercentage: String = "",
            val timerDurationInMillis: Long = 0L,
            val totalTimeInMillis: Long = 0L,
            val warningThreshold: Float? = null,
        ) : WhatsNextState
    }

    /**
     * Not called from init, so referralLiveData stays empty until the screen calls this. postValue
     * hands each profile resource to the main thread.
     */
    fun observeReferralInfo() {
        referralLiveData.addSource(orderingRepo.getUserProfile()) { orderingResource ->
            referralLiveData.postValue(orderingResource)
        }

    }

    /**
     * Forwards each announcements resource from the store repository into announcementsLiveData.
     */
    private fun observeAnnouncements() =
        announcementsLiveData.addSource(StoreRepository.getAppAnnouncements()) { announcementsLiveData.postValue(it) }


    /**
     * Forwards each promo-items resource from the ordering repository into orderingLiveData.
     */
    private fun observeOrderingInfo() =
        orderingLiveData.addSource(orderingRepo.promoItems) { orderingLiveData.postValue(it) }

}
