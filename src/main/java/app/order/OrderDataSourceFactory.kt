package app.order

import androidx.lifecycle.f0_2
import c1.l_2
import analytics.LogBundleBuilder
import app.api.ApiBuilder
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.data.models.WalletTransaction
import util.apiContext

class OrderDataSourceFactory : l_2.c_2<Int, WalletTransaction>() {
    val sourceLiveData = f0_2<OrderPagingSource>()
    /**
     * Each call builds a new API client and a new OrderPagingSource with 20 items per page.
     */
    override fun b(): l_2<Int, WalletTransaction> {
        val apiBuilder = ApiBuilder(
            "10.11.3", 239, apiContext(KoinzApplication.context),
            LogBundleBuilder::logRequestDetailsAndHeaders)
        val api = apiBuilder.setBaseUrl("https://api-order.example").createApi()


        val dataSource = OrderPagingSource(
            api = api,
            pageSize = 20
        )
        // The new source goes to sourceLiveData before being returned, so holders of this factory
        // can reach it.
        this.sourceLiveData.m(dataSource)
        return dataSource
    }

    companion object
}
