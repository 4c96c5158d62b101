/*
 * Loads the gift to feature on construction, exposes it as WhatsNextUiState and reports user
 * choices and dismissals to analytics. The init block collects the use case's Flow for the life of
 * viewModelScope and maps each emission to a state. The tracking methods read the current state
 * and do nothing unless it is Success. They tag each event with a variant taken from the gift's
 * lock state.
 */
package whatsnext.presentation

import androidx.lifecycle.viewModelScope
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics3.GiftPromoVariant
import app.analytics3.UserAction
import app.customer.stores.GetGreatestOrClosestGiftWithStoreUseCase
import app.data.Resource
import app.util2.EventFlow
import kotlinx.coroutines.launch
import tech.renlerex.shopx.base.view.BaseViewModel

class WhatsNextGiftViewModel(
    private val whatsNextGiftMapper: WhatsNextGiftMapper,
    getGreatestOrClosestGiftWithStoreUseCase: GetGreatestOrClosestGiftWithStoreUseCase,
    appGeneralEventsBus: EventFlow,
) : BaseViewModel<WhatsNextUiState>(appGeneralEventsBus, WhatsNextUiState.Idle) {

    init {
        viewModelScope.launch {
            getGreatestOrClosestGiftWithStoreUseCase.invoke().collect { result ->
                when {
                    // A Success without data falls through to the else branch and resets the state
                    // to Idle.
                    result is Resource.Success && result.data != null -> {
                        val uiModel = whatsNextGiftMapper.mapToUiModel(result.data!!)
                        setState(WhatsNextUiState.Success(uiModel))
                    }

                    result is Resource.Error -> {
                        setState(WhatsNextUiState.Loading)
                    }

                    else -> {
                        setState(WhatsNextUiState.Idle)
                    }
                }
            }
        }
    }

    /**
     * Locked gifts report WITHOUT_GIFT; unlocked gifts and a null type report WITH_GIFT.
     */
    private fun mapGiftType(
        type: WhatsNextGiftUiModel.GiftLockState?,
    ) = if (type == WhatsNextGiftUiModel.GiftLockState.LOCKED_GIFT) GiftPromoVariant.WITHOUT_GIFT
    else GiftPromoVariant.WITH_GIFT

    /**
     * Null in every state except Success.
     */
    val selectedGift: WhatsNextGiftUiModel? get() =
        (currentState as? WhatsNextUiState.Success)?.giftUiModel

    fun selectGift(selection: UserAction) {
        (currentState as? WhatsNextUiState.Success)?.let {
            val variant = mapGiftType(it.giftUiModel?.type)
            Analytics.getInstance().trackEvent(
                AnalyticsEvents.selectedWhatIsNextPageEvent(variant, selection)
            )
        }
    }

    fun onGiftDismissed() {
        (currentState as? WhatsNextUiState.Success)?.let {
            val variant = mapGiftType(it.giftUiModel?.type)
            Analytics.getInstance().trackEvent(AnalyticsEvents.viewedWhatIsNextPageEvent(variant))
        }
    }
}
