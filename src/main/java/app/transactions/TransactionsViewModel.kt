package app.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.config.FeatureFlags
import app.config.FeatureSource
import app.order.OrderDataSourceFactory
import app.ordering.FlowRepository
import data.resource.NetworkState
import tech.renlerex.shopx.data.models.WalletBalance
import tech.renlerex.shopx.data.models.WalletTransaction

/**
 * The wallet screen's data: the balance of the selected store and the pages of wallet
 * transactions, with the load state of the page being fetched.
 */
class TransactionsViewModel(
    private val flowRepository: FlowRepository,
    private val featureConfig: FeatureSource
) : ViewModel() {

    private val dataSourceFactory = OrderDataSourceFactory()

    val balance: LiveData<WalletBalance?> = flowRepository.selectedStore.map { it.data }

    /** The pages are handed on once the balance is known: the adapter's first row is the balance. */
    private val pages = LivePagedListBuilder(dataSourceFactory, PAGE_SIZE).build()
    val transactions: LiveData<PagedList<WalletTransaction>> =
        balance.switchMap { if (it == null) MutableLiveData() else pages }

    /** The state of the latest page load of the current data source. */
    val loadState: LiveData<NetworkState> =
        dataSourceFactory.sourceLiveData.switchMap { it.getState() }

    /** Starts the transactions over with a new data source. */
    fun retry() {
        dataSourceFactory.sourceLiveData.value?.invalidate()
    }

    /** The support chat to open from this screen ("Zendesk" or "FreshChat"). */
    fun supportProvider(): String = FeatureFlags.currentProvider()

    companion object {
        private const val PAGE_SIZE = 20
    }
}
