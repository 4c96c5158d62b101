package app.util2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Adds [source] in place of [previous], so of a mediator's repeated requests only the latest
 * forwards into it. Returns [source], which the caller keeps as the next call's [previous].
 */
fun <T, S> MediatorLiveData<T>.replaceSource(previous: LiveData<S>?, source: LiveData<S>, onChanged: Observer<in S>): LiveData<S> {
    previous?.let { removeSource(it) }
    addSource(source, onChanged)
    return source
}
