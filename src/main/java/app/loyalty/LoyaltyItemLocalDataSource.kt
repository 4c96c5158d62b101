/*
 * Declares the local source of the loyalty item as an observable, nullable stream.
 */
package app.loyalty

import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.database.models.LoyaltyItem

interface LoyaltyItemLocalDataSource {
    suspend fun getLoyaltyItem(): Flow<LoyaltyItem?>
}
