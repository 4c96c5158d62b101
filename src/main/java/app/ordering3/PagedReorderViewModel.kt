/*
 * Builds a paged list of past orders for reordering, fetched eight per page through
 * ReorderingDataSourceFactory. Through switchMap, the network state follows whichever data source
 * the factory currently exposes, so when a new source replaces the old one, observers move to its
 * state.
 */
package app.ordering3

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.orders.paging.OrderListDataSource
import app.reordering.ReorderingDataSourceFactory
import data.resource.NetworkState
import data.resource.Status
import tech.renlerex.shopx.data.models.reordering_models.ReorderOrder

class PagedReorderViewModel : ViewModel() {
    private lateinit var dataSourceLiveData: LiveData<OrderListDataSource>
    private var networkState: LiveData<NetworkState>? = null
    lateinit var pagedListLiveData: LiveData<PagedList<ReorderOrder>>

    private fun initPagedList() {
        val reorderFactory = ReorderingDataSourceFactory()

        // Page size 8 controls how many orders each page load requests.
        val config = PagedList.Config.Builder().setPageSize(8).build()

        pagedListLiveData = LivePagedListBuilder(reorderFactory, config).build()

        dataSourceLiveData = reorderFactory.sourceLiveData
        networkState = dataSourceLiveData.switchMap { input: OrderListDataSource -> input.getState() }
    }

    init {
        initPagedList()
    }

    /**
     * True only after the current data source reports SUCCESS; a missing, loading or error state
     * gives false.
     */
    fun isLoaded(): Boolean {
        val state: NetworkState? = networkState!!.value
        return state != null && state.status == Status.SUCCESS
    }

    fun getNetworkState(): LiveData<NetworkState>? {
        return networkState
    }
}
