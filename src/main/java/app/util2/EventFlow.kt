package app.util2

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventFlow {
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = Channel.UNLIMITED)
    val eventFlow: Flow<Event> = events.asSharedFlow()

    fun emit(event: Event) {
        // Shared flow with an unbounded buffer: every current collector receives the event.
        events.tryEmit(event)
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
