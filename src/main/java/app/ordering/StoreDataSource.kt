package app.ordering

import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.StoreCategory

/**
 * The stores, loyalty items and pickup-map filters kept on the device, as OrderingRepoImpl reads
 * them. LocalStoreDataSource is the app's implementation.
 */
interface StoreDataSource {

    val stores: List<Store>

    /** Every loyalty item on the device, in the order the database keeps them. */
    val loyaltyItems: List<LoyaltyItem>?

    /** The categories the pickup map can be filtered by. */
    val pickupMapFilters: List<StoreCategory>

    fun getStoreById(id: String): Store?
}
