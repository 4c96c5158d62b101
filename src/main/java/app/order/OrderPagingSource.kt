/*
 * Feeds wallet transactions into the shared pagination base. fetchPage asks the customer API for
 * the page at the given key, and mapResponse passes the list through.
 */
package app.order

import app.customer.api.CustomerApi
import app.orders.paging.PaginationDataSource
import retrofit2.Call
import tech.renlerex.shopx.data.models.WalletTransaction

class OrderPagingSource(
    private val api: CustomerApi,
    pageSize: Int
) : PaginationDataSource<WalletTransaction, List<WalletTransaction>>(pageSize) {

    override fun fetchPage(pageKey: Int): Call<List<WalletTransaction>> {
        return api.getWalletTransactions(pageKey)
    }

    /**
     * A null body stays null, and the list is returned unchanged.
     */
    override fun mapResponse(body: List<WalletTransaction>?): List<WalletTransaction>? {
        return body
    }
}
