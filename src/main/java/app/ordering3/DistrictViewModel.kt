package app.ordering3

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.delivery2.GiftRepository
import data.resource.Resource
import tech.renlerex.shopx.data.models.ThreadMessage

/**
 * Relays store thread messages for a district through threadMessagesResult.
 */
class DistrictViewModel : ViewModel() {
    val threadMessagesResult = MediatorLiveData<Resource<ArrayList<ThreadMessage>>>()

    private fun onThreadMessagesLoaded(viewModel: DistrictViewModel, resource: Resource<ArrayList<ThreadMessage>>) {
        viewModel.threadMessagesResult.setValue(resource)
    }

    fun loadThreadMessages(districtId: String?) {
        // Each call adds a new source, and every emission is posted to threadMessagesResult
        // unchanged.
        threadMessagesResult.addSource(GiftRepository.getOrCreateInstance()!!.getStores(districtId)) { resource: Resource<ArrayList<ThreadMessage>> -> onThreadMessagesLoaded(this, resource) }
    }
}
