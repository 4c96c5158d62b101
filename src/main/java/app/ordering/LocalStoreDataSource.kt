package app.ordering

import app.util2.ContextHolder
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.StoreCategory
import tech.renlerex.shopx.data.models.StoreCategory.StoreCategoryType

/**
 * The app's [StoreDataSource]: reads the stores and loyalty items from the Room database on every
 * access. The pickup-map filters are the four store categories the map knows.
 */
class LocalStoreDataSource(
    private val appDatabase: AppDatabase,
    private val contextHolder: ContextHolder
) : StoreDataSource {

    override val stores: List<Store>
        get() = appDatabase.getReviewDao().getAll()

    override val loyaltyItems: List<LoyaltyItem>?
        get() = appDatabase.getLoyaltyItemDao().getAll()

    override val pickupMapFilters: List<StoreCategory>
        get() = listOf(
            StoreCategory(StoreCategoryType.Restaurants, "Restaurants", "مطاعم", null, null),
            StoreCategory(StoreCategoryType.Cafes, "Cafes", "مقاهي", null, null),
            StoreCategory(StoreCategoryType.HasPromo, "Promos", "عروض", null, null),
            StoreCategory(StoreCategoryType.HasGift, "Gifts", "هدايا", null, null)
        )

    override fun getStoreById(id: String): Store? = appDatabase.getReviewDao().getById(id)
}
