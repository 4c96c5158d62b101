/*
 * Fetches the top-ranked promo into WhatsNextPromoState, tracks promo interactions in analytics
 * and forwards card and remind-later taps as actions. It can also persist a countdown for the
 * promo. The view sets promoType, which picks the analytics variant and decides whether
 * saveTimerIfTimer stores anything. The timer deadline is fixed once, when the ViewModel is
 * created, from the remote config's timer length.
 */
package whatsnext.presentation

import androidx.lifecycle.viewModelScope
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics3.GiftPromoVariant
import app.analytics3.UserAction
import app.config.FeatureSource
import app.data.Resource
import app.prefs.WhatsNextPromoTimerSettings
import app.prefs.WhatsNextPromoTimerStore
import app.util2.EventFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tech.renlerex.shopx.base.view.BaseViewModel
import whatsnext.data.WhatsNextRepo

class WhatsNextPromoViewModel(
    private val whatsNextRepo: WhatsNextRepo,
    private val whatsNextKeyValueStore: WhatsNextPromoTimerStore,
    private val promoMapper: PromoUiMapper,
    appRemoteConfig: FeatureSource,
    appGeneralEventsBus: EventFlow,
) : BaseViewModel<WhatsNextPromoState>(appGeneralEventsBus, WhatsNextPromoState.Loading) {

    enum class PromoType { REMINDER, TIMER }

    sealed interface PromoAction {
        object PromoCardClicked : PromoAction
        object RemindLaterClicked : PromoAction
    }

    /**
     * Stays REMINDER unless the view changes it. Each tracking call and saveTimerIfTimer read it
     * at call time.
     */
    var promoType: PromoType = PromoType.REMINDER
    val timerSeconds = appRemoteConfig.getTimerSeconds()
    /**
     * Computed once: with timerSeconds 600, the deadline is creation time plus 600,000 ms, however
     * late saveTimer runs.
     */
    private val endTimeMillis = System.currentTimeMillis() + timerSeconds * 1000

    private val mutableState: MutableSharedFlow<PromoAction> = MutableSharedFlow()
    /**
     * Carries PromoAction click events, not screen state. With no replay, actions emitted while
     * nothing collects are lost.
     */
    val uiState = mutableState.asSharedFlow()

    init {
        viewModelScope.launch {
            // Maps each Resource from the repo to the matching screen state and sets it, for as
            // long as viewModelScope lives.
            whatsNextRepo.getCustomerTopRankedPromo().map { res ->
                    when (res) {
                        is Resource.Loading -> WhatsNextPromoState.Loading
                        is Resource.Error -> WhatsNextPromoState.Error
                        is Resource.Success -> WhatsNextPromoState.Success(
                            promoUiModel = promoMapper.toPromoUiModel(res.data!!),
                        )
                    }
                }.collect { setState(it) }
        }
    }

    private fun saveTimer() {
        // Does nothing until a promo has loaded. The write runs on Dispatchers.IO and saves the
        // total length in milliseconds along with the fixed deadline.
        val current = currentState as? WhatsNextPromoState.Success
        val promo = current?.promoUiModel ?: return

        viewModelScope.launch(Dispatchers.IO) {
            whatsNextKeyValueStore.saveSettings(
                WhatsNextPromoTimerSettings(
                    promo.promoCode,
                    promo.promoTitle,
                    promo.discountPercentage,
                    timerSeconds * 1000L,
                    endTimeMillis,
                ),
            )
        }
    }

    fun onPromoSelected(selection: UserAction) {
        val variant = if (promoType == PromoType.REMINDER)
            GiftPromoVariant.PROMO_WITH_REMINDER else GiftPromoVariant.PROMO_WITH_TIMER
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.selectedWhatIsNextPageEvent(variant, selection)
        )
    }

    fun onPromoClosed() {
        // Tracked the same way whatever promoType is.
        Analytics.getInstance().trackEvent(AnalyticsEvents.tappedWhatIsNextReminderEvent())
    }

    fun onPromoDismissed() {
        val variant = if (promoType == PromoType.REMINDER)
            GiftPromoVariant.PROMO_WITH_REMINDER else GiftPromoVariant.PROMO_WITH_TIMER
        Analytics.getInstance().trackEvent(AnalyticsEvents.viewedWhatIsNextPageEvent(variant))
    }

    fun onPromoCardClicked() {
        viewModelScope.launch { mutableState.emit(PromoAction.PromoCardClicked) }
    }

    fun onRemindLaterClicked() {
        viewModelScope.launch { mutableState.emit(PromoAction.RemindLaterClicked) }
    }

    fun saveTimerIfTimer() {
        if (promoType == PromoType.TIMER) saveTimer()
    }
}
