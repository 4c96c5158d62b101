/*
 * Exposes the repository's stream for the loyalty item matching a store and point total, wrapped
 * in Resource and possibly null.
 */
package loyalty

import app.data.Resource
import app.stores.data.StoreRepository
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.database.models.LoyaltyItem

class LoyaltyItemsUseCase(private val repository: StoreRepository) {

  fun loadLoyaltyItems(storeId: String, points: Int): Flow<Resource<LoyaltyItem?>> =
    repository.observeLoyaltyItemForPoints(storeId, points)
}
