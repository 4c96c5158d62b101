package app.util2

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class EventFlow {
    private val events = Channel<Event>()
    val eventFlow: Flow<Event> = events.receiveAsFlow()

    fun emit(event: Event) {
        // Rendezvous channel: trySend drops the event unless a collector is already waiting.
        events.trySend(event)
    }

    sealed class Event {
        object DefaultEvent : Event()
    }

    companion object {
        private val shared by lazy { EventFlow() }

        /** The app-wide event bus that the screens and view models share. */
        @JvmStatic
        fun getInstance(): EventFlow = shared
    }
}
