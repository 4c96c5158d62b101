/*
 * Passes the repository's observed stores straight through as a Flow of Resource-wrapped store
 * lists.
 */
package app.store2

import app.data.Resource
import app.stores.data.StoreRepository
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.database.models.Store

class StoresProvider(private val repository: StoreRepository) {

    fun getStores(): Flow<Resource<List<Store>>> = repository.observeStores()
}
