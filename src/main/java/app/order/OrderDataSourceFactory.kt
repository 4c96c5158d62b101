/*
 * Builds paged data sources for wallet transactions. Each create() call makes an API client
 * carrying the stored token and wraps it in an OrderPagingSource with 20-item pages. It then
 * publishes that source through sourceLiveData before handing it to the paging library.
 */
package app.order

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import analytics.LogBundleBuilder
import app.api.ApiBuilder
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.data.models.WalletTransaction
import app.util2.getToken

class OrderDataSourceFactory : DataSource.Factory<Int, WalletTransaction>() {
    val sourceLiveData = MutableLiveData<OrderPagingSource>()
    override fun create(): DataSource<Int, WalletTransaction> {
        val apiBuilder = ApiBuilder(
            "10.11.3", 239, getToken(KoinzApplication.appContext),
            LogBundleBuilder::logRequestDetailsAndHeaders)
        val api = apiBuilder.setBaseUrl("https://api-order.example").createApi()


        val dataSource = OrderPagingSource(
            api = api,
            pageSize = 20
        )
        // postValue can run off the main thread, so observers still receive each newly created
        // source.
        this.sourceLiveData.postValue(dataSource)
        return dataSource
    }

    companion object
}
