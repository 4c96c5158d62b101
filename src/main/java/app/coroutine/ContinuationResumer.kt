/*
 * Starts or resumes coroutines through their context's interceptor in cancellable mode, and turns
 * any exception thrown while doing so into a failed resume followed by a rethrow.
 * resumeUnitCancellable resumes an existing continuation with Unit. The two start functions first
 * build an unintercepted coroutine from a block, with or without a receiver. They then resume it
 * once with Unit so that its body begins running. All three send start-up exceptions through
 * resumeWithFailure.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

private fun resumeWithFailure(continuation: Continuation<*>, e: Throwable) {
    // Hand the failure to the continuation, then rethrow it to the caller
    continuation.resumeWith(Result.failure(e))
    throw e
}

public fun resumeUnitCancellable(
    completion: Continuation<Unit>,
    outer: Continuation<*>
) {
    try {
        completion.intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // The failure goes to outer, not to completion, so the continuation that called in learns
        // of it.
        resumeWithFailure(outer, e)
    }
}

public fun <T> startCancellable(
    block: suspend () -> T,
    completion: Continuation<T>
) {

    try {
        block.createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithFailure(completion, e)
    }
}

public fun <R, T> startCancellableWithReceiver(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // onCancellation is passed along to the resume so the caller can react when the start is
        // cancelled.
        block.createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithFailure(completion, e)
    }
}
