/*
 * Implements StoreLocalDataSource by passing the id straight to StoreDao.getById and returning its
 * result unchanged.
 */
package app.store.datasource

import app.dao.StoreDao
import tech.renlerex.shopx.data.database.models.Store

class StoreLocalDataSourceImpl(
  private val storeDao: StoreDao
) : StoreLocalDataSource {
    override suspend fun getStore(storeId: String): Store? {
        return  storeDao.getById(storeId)
    }

}
