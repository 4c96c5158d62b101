/*
 * Supplies order-history pages to the shared paging base class: each page key goes straight to the
 * customer API's order-history call, and the returned list becomes the page unchanged.
 */
package app.orders.paging

import app.api.ApiBuilder
import app.customer.api.CustomerApi
import app.util2.getToken
import analytics.LogBundleBuilder
import retrofit2.Call
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.data.models.reordering_models.ReorderOrder

class OrderListDataSource(
    pageSize: Int
) : PaginationDataSource<ReorderOrder, List<ReorderOrder>>(pageSize) {

    private val api: CustomerApi = ApiBuilder(
        versionName = "10.11.3",
        versionCode = 239,
        userToken = getToken(KoinzApplication.appContext),
        logRequestCallback = LogBundleBuilder::logRequestDetailsAndHeaders
    )
        .setBaseUrl("https://api-order.shop.example")
        .createApi()

    override fun fetchPage(pageKey: Int): Call<List<ReorderOrder>> {
        return api.getOrdersHistory(pageKey)
    }

    /**
     * A null body stays null here, and the base class turns it into an empty page, so no further
     * key follows when pageSize is above zero.
     */
    override fun mapResponse(body: List<ReorderOrder>?): List<ReorderOrder>? {
        return body
    }
}
