/*
 * Declares local reads of the stored customer and store list, each a Flow returned from a
 * suspending call.
 */
package customer.data

import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.database.models.Store

interface CustomerStoreLocalDataSource {
    suspend fun getCustomer(): Flow<Customer>
    suspend fun getStores(): Flow<List<Store>>
}
