package app.reordering

import androidx.lifecycle.f0_2
import app.orders.paging.OrderListDataSource
import c1.l_2
import tech.renlerex.shopx.data.models.reordering_models.ReorderOrder

class ReorderingDataSourceFactory : l_2.c_2<Int, ReorderOrder>() {

    /**
     * Exposed so callers can reach the data sources this factory creates.
     */
    val sourceLiveData = f0_2<OrderListDataSource>()

    // Creates a fresh data source and publishes it to observers
    override fun b(): OrderListDataSource {
        // A new instance on every call; this factory never hands out an earlier source again.
        val source = OrderListDataSource(8)
        sourceLiveData.m(source);
        return source
    }

    companion object
}
