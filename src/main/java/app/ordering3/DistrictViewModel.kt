/*
 * Fetches a district's ThreadMessage list through GiftRepository.getStores and exposes it on
 * threadMessagesResult, one source at a time.
 */
package app.ordering3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.delivery2.GiftRepository
import app.util2.replaceSource
import data.resource.Resource
import tech.renlerex.shopx.data.models.ThreadMessage

class DistrictViewModel : ViewModel() {
    val threadMessagesResult = MediatorLiveData<Resource<ArrayList<ThreadMessage>>>()
    /**
     * Last source returned by replaceSource, passed back on the next load so that it is the one
     * replaced.
     */
    private var threadMessagesSource: LiveData<Resource<ArrayList<ThreadMessage>>>? = null

    /**
     * Forwards each emission, including loading and error states, without change.
     */
    private fun onThreadMessagesLoaded(viewModel: DistrictViewModel, resource: Resource<ArrayList<ThreadMessage>>) {
        viewModel.threadMessagesResult.setValue(resource)
    }

    fun loadThreadMessages(districtId: String?) {
        // Each call replaces the previous source, and every emission is posted to threadMessagesResult
        // unchanged.
        threadMessagesSource = threadMessagesResult.replaceSource(threadMessagesSource, GiftRepository.getOrCreateInstance()!!.getStores(districtId)) { resource: Resource<ArrayList<ThreadMessage>> -> onThreadMessagesLoaded(this, resource) }
    }
}
