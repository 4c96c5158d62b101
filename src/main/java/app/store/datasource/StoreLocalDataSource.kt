/*
 * A suspending lookup of one stored Store by its id; the result may be null.
 */
package app.store.datasource

import tech.renlerex.shopx.data.database.models.Store

interface StoreLocalDataSource {
    suspend fun getStore(storeId: String): Store?
}
