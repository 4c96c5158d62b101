package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A MediatorLiveData that follows one source at a time: setSource drops the source set before and
 * hands each value of the new one to onChanged.
 */
open class MutableResourceLiveData<T> : MediatorLiveData<T>() {

    private var currentSource: LiveData<*>? = null

    fun <S> setSource(source: LiveData<S>, onChanged: (S) -> Unit) {
        currentSource?.let { removeSource(it) }
        currentSource = source
        addSource(source) { value -> onChanged(value) }
    }
}
