/*
 * Exposes the orders list from GiftRepository as live data. fetchCategories attaches the
 * repository's orders source to one mediator. Every emitted resource, whether loading, success or
 * error, is copied unchanged into the value that getCategoryListLiveData returns.
 */
package app.ordering3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import app.delivery2.GiftRepository
import data.resource.Resource
import tech.renlerex.shopx.data.models.ChatSummary

class CategoryListViewModel(application: Application) : AndroidViewModel(application) {

    private val categoryListLiveData: MediatorLiveData<Resource<List<ChatSummary>>> =
        MediatorLiveData<Resource<List<ChatSummary>>>()

    fun getCategoryListLiveData(): MediatorLiveData<Resource<List<ChatSummary>>> {
        return categoryListLiveData
    }

    fun fetchCategories() {
        fun transform(dataResource: Resource<List<ChatSummary>>) {
            categoryListLiveData.value = dataResource
        }
        categoryListLiveData.addSource(
            GiftRepository.getOrCreateInstance()!!.getOrders(), ::transform
        )
    }
}
