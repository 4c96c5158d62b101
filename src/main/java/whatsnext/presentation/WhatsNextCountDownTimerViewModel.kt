/*
 * Holds a promo title with remaining and total timer durations for a countdown view, and relays a
 * one-off "got it" tap. The view pushes values in through updateTimer. Until that first call, all
 * three fields are null. Taps travel as events on a separate SharedFlow rather than through state.
 */
package whatsnext.presentation

import androidx.lifecycle.viewModelScope
import app.util2.EventFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.base.view.UiState

class WhatsNextCountDownTimerViewModel constructor(
    appGeneralEventsBus: EventFlow,
) : BaseViewModel<WhatsNextCountDownTimerViewModel.WhatsNextCountDownTimerUiState>(
    appGeneralEventsBus, defaultUiState = WhatsNextCountDownTimerViewModel.WhatsNextCountDownTimerUiState()
) {

    data class WhatsNextCountDownTimerUiState(
        val promoTitle: String? = null,
        val timerDurationInMillis: Long? = null,
        val timerTotalDurationInMillis: Long? = null,
    ) : UiState

    sealed interface WhatsNextCountDownTimerEvent {
        object GotItEvent : WhatsNextCountDownTimerEvent
    }

    /**
     * Events
     */
    private val eventChannel = MutableSharedFlow<WhatsNextCountDownTimerEvent>()
    /**
     * There is no replay or buffer, so a GotItEvent emitted while nothing collects is lost. The
     * view must be collecting before the tap can happen.
     */
    val events: SharedFlow<WhatsNextCountDownTimerEvent> = eventChannel.asSharedFlow()

    fun updateTimer(
        promoTitle: String,
        timerDurationInMillis: Long,
        timerTotalDurationInMillis: Long
    ) {
        setState(
            currentState.copy(
                promoTitle = promoTitle,
                timerDurationInMillis = timerDurationInMillis,
                timerTotalDurationInMillis = timerTotalDurationInMillis
            )
        )
    }

    fun onGotItClicked() {
        // emit can suspend until collectors take the event, so it runs in viewModelScope rather
        // than in the click handler.
        viewModelScope.launch {
            eventChannel.emit(WhatsNextCountDownTimerEvent.GotItEvent)
        }
    }

}
