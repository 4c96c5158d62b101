/*
 * Base type for Handler-backed dispatchers that also implement timeout scheduling.
 */
package app.dispatch

import coroutines.BaseDispatcher
import coroutines.TimeoutScheduler

sealed class HandlerDispatcher : BaseDispatcher(), TimeoutScheduler {
}
