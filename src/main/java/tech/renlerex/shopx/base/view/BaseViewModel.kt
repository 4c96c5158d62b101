package tech.renlerex.shopx.base.view

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.EventFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Basic ViewModel class.
 * * [UiState] - data that represents screen state. They represent all of your screen data.
 * screen can be only in one state at the time, as [uiStateFlow] is StateFlow.
 * This will emit to [uiStateFlow] only if current state != new state.
 */
abstract class BaseViewModel<STATE : UiState>(
    appGeneralEventsBus: EventFlow,
    defaultUiState: STATE,
) : ViewModel() {
    /**
     * [generalEvents] - contains general information or events
     */
    val generalEvents: Flow<EventFlow.Event> =
        appGeneralEventsBus.eventFlow

    //UI STATE:
    private val mutableUiState = MutableStateFlow(defaultUiState)

    /**
     * [uiStateFlow] - StateFlow that contains UI state. Can be only one at the time
     */
    val uiStateFlow: StateFlow<STATE> = mutableUiState.asStateFlow()

    //SINGLE EVENTS:
    private val singleEventChannel = Channel<UiEvent>()

    /**
     * [singleEvents] - flow with one time events that should be consumed
     * e.g. single SnackBar,Toast,etc.
     */
    val singleEvents = singleEventChannel.receiveAsFlow()

    protected  fun sendSingleEvent(event: UiEvent) {
        // The default Channel is rendezvous, so send suspends until a collector takes the event,
        // and each event reaches only one collector. Pending sends are cancelled with
        // viewModelScope.
        viewModelScope.launch { singleEventChannel.send(event) }
    }

    //SCREEN STATE:
    val currentState: STATE
        get() = uiStateFlow.value

    fun setState(state: STATE) {
        // StateFlow ignores a value equal to the current one, so nothing is emitted for it.
        mutableUiState.value = state
    }

    fun updateState(performOnCurrentState: STATE.() -> STATE) {
        // update may run the lambda more than once under concurrent changes, so it must have no
        // side effects.
        mutableUiState.update(performOnCurrentState)
    }

    //ERROR MESSAGES:
    sealed class ErrorMessage {
        data class StringErrorMessage(val message: String) : ErrorMessage()

        data class StringResErrorMessage(@StringRes val messageResId: Int) : ErrorMessage()
    }

    /**
     * No replay or buffer: errors emitted while nobody collects are dropped, and emit suspends
     * until every active collector has taken the value.
     */
    private val mutableErrorMessages = MutableSharedFlow<ErrorMessage>()
    val errorMessages = mutableErrorMessages.asSharedFlow()
    protected  fun sendErrorResEvent(@StringRes message: Int) {
        viewModelScope.launch {
            mutableErrorMessages.emit(ErrorMessage.StringResErrorMessage(message))
        }
    }
    protected  fun sendErrorMessageEvent(message: String?) {
        // A null message sends nothing.
        message?.let {
            viewModelScope.launch {
                mutableErrorMessages.emit(ErrorMessage.StringErrorMessage(it))
            }
        }
    }
}
