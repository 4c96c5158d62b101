/*
 * Contract for a stream of the loyalty gift item wrapped in Resource.
 */
package app.loyalty

import app.data.Resource
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.database.models.LoyaltyItem

interface LoyaltyItemRepo {
    fun getGreatestOrClosestAvailableGift(): Flow<Resource<LoyaltyItem?>>
}
