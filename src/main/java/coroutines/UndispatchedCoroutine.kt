package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import li.Pair
import li.pairOf
import qi.Continuation
import qi.ContinuationInterceptor
import qi.ExecutionContext

/**
 * A [ScopeCoroutine] that keeps the thread context to restore in a [ThreadLocal], so that
 * [afterResume] can put it back before resuming the caller.
 */
@Suppress("UNCHECKED_CAST")
class UndispatchedCoroutine<in T>(
    context: ExecutionContext,
                                          uCont: Continuation<T>
) :
    ScopeCoroutine<T>(if (context[UndispatchedMarker] == null) context + UndispatchedMarker else context, uCont) {
    /**
     * Holds the context and its previous thread-context value, captured in init; afterResume
     * restores that value and clears the slot.
     */
    private val threadLocalState = ThreadLocal<Pair<ExecutionContext, Any?>>()

    init {
        // Not dispatched: record the thread context of this context so afterResume can restore it
        if (uCont.context[ContinuationInterceptor.Key] !is CoroutineDispatcher) {
            // Installing and at once restoring the context's elements yields the values the thread
            // held before, without leaving this context's elements in place.
            val threadContext = updateThreadContext(context, null)
            restoreThreadContext(context, threadContext)
            saveThreadLocal(context, threadContext)
        }
    }

    override fun afterResume(state: Any?) {
        // Update ThreadLocal if necessary
        threadLocalState.get()?.let { (context, old) ->
            restoreThreadContext(context, old)
            // Cleared so a later afterResume on this thread cannot restore the same stale value
            // again.
            threadLocalState.set(null)
        }
        // resume undispatched -- update context but stay on the same dispatcher
        val result = recoverResult(state, uCont)
        val callerContext = uCont.context
        val oldValue = updateThreadContext(callerContext, null)
        // A caller context without thread elements needs no undispatched completion lookup.
        val newValue = if (oldValue !== NO_THREAD_ELEMENTS) updateUndispatchedCompletion(uCont, callerContext, oldValue) else null
        try {
            uCont.resumeWith(result)
        } finally {
            // Restore the caller's values when no completion was found, or when that completion
            // still held saved state, which this call clears.
            if (newValue == null || newValue.clearThreadLocal()) {
                restoreThreadContext(callerContext, oldValue)
            }
        }
    }

    fun clearThreadLocal(): Boolean{
        // Returns true only when a saved state existed.
        if(threadLocalState.get() != null) {
            threadLocalState.set(null)
            return true
        }
        return false
    }

    fun saveThreadLocal(context: ExecutionContext, old: Any?){
        threadLocalState.set(pairOf(context, old))
    }
}
