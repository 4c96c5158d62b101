/*
 * Paging factory that builds OrderListDataSource instances for ReorderOrder pages and publishes
 * each new one through sourceLiveData, so observers can reach the current source.
 */
package app.reordering

import androidx.lifecycle.MutableLiveData
import app.orders.paging.OrderListDataSource
import androidx.paging.DataSource
import tech.renlerex.shopx.data.models.reordering_models.ReorderOrder

class ReorderingDataSourceFactory : DataSource.Factory<Int, ReorderOrder>() {

    val sourceLiveData = MutableLiveData<OrderListDataSource>()

    // Creates a fresh data source and publishes it to observers
    override fun create(): OrderListDataSource {
        val source = OrderListDataSource(8)
        // postValue works from any thread, unlike setValue.
        sourceLiveData.postValue(source);
        return source
    }

    companion object
}
