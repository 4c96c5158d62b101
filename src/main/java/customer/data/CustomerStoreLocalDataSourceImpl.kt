/*
 * Supplies the local customer and store streams by returning the flows from CustomerDao and
 * StoreDao unchanged, adding no mapping or filtering.
 */
package customer.data

import app.dao.CustomerDao
import app.dao.StoreDao
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.database.models.Store

class CustomerStoreLocalDataSourceImpl(
    private val customerDao: CustomerDao,
    private val storeDao: StoreDao
) : CustomerStoreLocalDataSource {
    /**
     * Marked suspend only to match the interface, since neither function awaits anything before
     * returning the DAO flow.
     */
    override suspend fun getCustomer(): Flow<Customer> = customerDao.getFlow()
    override suspend fun getStores(): Flow<List<Store>> = storeDao.getAllFlow()
}
