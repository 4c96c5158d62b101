/*
 * Starts a coroutine body directly on the calling thread, without dispatching, and delivers any
 * immediate outcome to its completion. Each starter wraps the completion with the debug probe and
 * runs the block until it first suspends. If the block returns a value or throws before
 * suspending, the starter resumes the completion at once. If it suspends, the block resumes the
 * completion itself later. undispatchedResult follows the same path for a ScopeCoroutine, but it
 * completes the scope and returns or throws the outcome instead of resuming a continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

import coroutines.CompletedExceptionally
import coroutines.JobStates

import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

fun <R, T> startCoroutineInContext(
    block: suspend (R) -> T,
    receiver: R,
    completion: Continuation<T>
) {
    // Runs the block on the caller's thread with the completion's thread context installed
    val probedCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The completion's thread context is installed around the block and the old value is kept
        // for restoring afterwards.
        val oldValue = updateThreadContext(context, null)
        try {
            block.startCoroutineUninterceptedOrReturn(receiver, probedCompletion)
        } finally {
            // Restoring in finally resets the thread context even when the block throws; the outer
            // catch then reports the exception.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // An exception thrown before the first suspension completes the coroutine as failed, and
        // the early return skips the success path.
        probedCompletion.resumeWith(Result.failure(e))
        return
    }
    // COROUTINE_SUSPENDED means the block will resume probedCompletion itself later, so resuming
    // here as well would complete it twice.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        probedCompletion.resumeWith(Result.success(result as T))
    }
}

fun <T> startCoroutineUndispatched(
    block: suspend () -> T,
    completion: Continuation<T>
) {
    val probedCompletion = probeCoroutineCreated(completion)
    val result = try {
        // No thread context is installed here; the block runs with whatever context the calling
        // thread already has.
        block.startCoroutineUninterceptedOrReturn(probedCompletion)
    } catch (e: Throwable) {
        probedCompletion.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        probedCompletion.resumeWith(Result.success(result as T))
    }
}

fun <R, T> startCoroutineUndispatchedWithReceiver(
    block: suspend (R) -> T,
    receiver: R,
    completion: Continuation<T>
) {
    val probedCompletion = probeCoroutineCreated(completion)
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, probedCompletion)
    } catch (e: Throwable) {
        probedCompletion.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        probedCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Runs [block] directly and completes this scope with its outcome.
 * Returns the unboxed result, or the suspension marker if the block or its children are still running.
 */
internal fun <T, R> ScopeCoroutine<T>.undispatchedResult(
    block: suspend (R) -> T,
    receiver: R
): Any? {
    return try {
        // The scope itself is the completion, so a later resume after suspension completes the
        // scope directly.
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A throw is wrapped as an exceptional result so it goes through the same completion step
        // as a normal value.
        CompletedExceptionally(e)
    }.let { result ->
        val state: Any? = if (result === COROUTINE_SUSPENDED) {
            COROUTINE_SUSPENDED
        } else {
            // The state returned by makeCompletingOnce tells whether the scope finished or is
            // still waiting on children.
            val state = this.makeCompletingOnce(result)
            // While children are still running there is no final value yet, so the caller is told
            // to suspend.
            if (state === JobStates.COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED
            else {
                if (state is CompletedExceptionally)  {
                    // A failed completion is rethrown to the caller rather than returned as a
                    // value.
                    throw state.cause
                }
                else   JobStates.unboxState(state)
            }
        }
        state
    }
}
