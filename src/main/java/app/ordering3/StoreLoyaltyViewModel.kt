/*
 * Backs the store loyalty screen. It keeps a local copy of the loyalty basket, loads the store's
 * loyalty items, follows or unfollows the store and records analytics. The basket map and
 * totalQuantity are seeded from BasketManager in init. After that, the mutators change them
 * independently, so callers must keep the map and the count in step. Loyalty and follow results
 * arrive as Resources from repository LiveData and are re-emitted through MediatorLiveData.
 */
package app.ordering3

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.loader.app.LoaderManager
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.basket.BasketManager
import app.config.FeatureFlags
import app.delivery2.StoreFollowRepository
import app.delivery2.LoyaltyLoader
import data.resource.Resource
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.FollowStoreResponse
import tech.renlerex.shopx.data.models.basket_models.LoyaltyBasketItem

class StoreLoyaltyViewModel(private var store: Store, private val source: String, private val followOnBoardRepository: StoreFollowRepository) : ViewModel() {

    private val loyaltyItemsResult = MediatorLiveData<Resource<List<LoyaltyItem>>>()
    private val followResult = MediatorLiveData<Resource<FollowStoreResponse>>()
    /**
     * Sum of the seeded item quantities, then adjusted by incrementQuantity, addQuantity and
     * decrementQuantity; the last two clamp at zero.
     */
    private var totalQuantity = 0
    private var basketItems: HashMap<String, LoyaltyBasketItem> = HashMap()
    /**
     * Read once at construction, so a later change to the feature source does not affect this
     * instance.
     */
    private val giftsMode: Boolean = FeatureFlags.getFeatureSource().getValue() == "gifts"

    fun getFollowResult(): MediatorLiveData<Resource<FollowStoreResponse>> {
        return followResult
    }

    fun getTotalQuantity(): Int {
        return totalQuantity
    }

    fun getLoyaltyItemsLiveData(): LiveData<Resource<List<LoyaltyItem>>> {
        return loyaltyItemsResult
    }

    fun getBasketItems(): HashMap<String, LoyaltyBasketItem> {
        return basketItems
    }

    fun getSource(): String {
        return source
    }

    fun getStore(): Store {
        return store
    }

    fun isGiftsMode(): Boolean {
        return giftsMode
    }

    init {
        loadBasketItems()
    }

    /**
     * The map and the count are reset first, so a null list from BasketManager leaves an empty
     * basket with total 0. Two entries with the same loyalty item id, with quantities 2 and 3,
     * keep only the later entry in the map, yet the total becomes 5.
     */
    private fun loadBasketItems() {
        basketItems = HashMap<String, LoyaltyBasketItem>()

        totalQuantity = 0
        val items = BasketManager.getInstance().getLoyaltyItems()
        if (items == null) return
        for (item in items) {
            basketItems[item.loyaltyItem!!.id] = item
            totalQuantity += item.quantity
        }
    }

    fun putBasketItem(itemId: String, basketLoyaltyItem: LoyaltyBasketItem) {
        basketItems[itemId] = basketLoyaltyItem
    }

    fun followStore(storeId: String, follow: Boolean) {
        followResult.addSource(followOnBoardRepository.followStore(storeId, follow)) {
            onFollowResult(it)
        }
    }

    /**
     * Uses postValue, so the update reaches observers later on the main thread. Any exception,
     * including a null result, is printed and swallowed, and followResult is left unchanged.
     */
    private fun onFollowResult(result: Resource<FollowStoreResponse>?) {
        try {
            if (result!!.isLoading) {
                followResult.postValue(Resource.loading())
            } else if (result.isSuccess) {
                followResult.postValue(Resource.success(result.data))
            } else if (result.isError) {
                followResult.postValue(Resource.error(result.error))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onLoyaltyResult(result: Resource<List<LoyaltyItem>>?) {
        loyaltyItemsResult.value = result
    }

    /**
     * Returns the list only while the latest loyalty result is a success; loading, error or no
     * result yet all give null.
     */
    fun getLoyaltyItems(): List<LoyaltyItem?>? {
        val value = loyaltyItemsResult.value
        return if (value != null && value.isSuccess) {
            value.data
        } else null
    }

    /**
     * loaderManager must be non-null. Each call adds another source to loyaltyItemsResult.
     */
    fun loadLoyaltyItems(loaderManager: LoaderManager?) {
        val reviewDao = AppDatabase.getInstance(KoinzApplication.appContext).getReviewDao()
        loyaltyItemsResult.addSource((LoyaltyLoader.loadLoyaltyItems(reviewDao, store.id, loaderManager!!))) { result: Resource<List<LoyaltyItem>>? -> onLoyaltyResult(result) }
    }

    fun trackStoreEvent(eventName: String?, source: String?) {
        Analytics.getInstance().trackEvent(AnalyticsEvents.followedRestaurantEvent(eventName, source, store.id))
    }

    fun removeBasketItem(itemId: String) {
        basketItems.remove(itemId)
    }

    fun rememberStore(context: Context, store: Store) {
        followOnBoardRepository.saveStore(context, store)
    }

    fun incrementQuantity() {
        totalQuantity++
    }

    fun addQuantity(quantity: Int) {
        // Floored at zero: a total of 2 with quantity -5 becomes 0.
        totalQuantity = Math.max(0, totalQuantity + quantity)
    }

    fun decrementQuantity(quantity: Int) {
        // Uses the same floor: 3 minus 4 gives 0.
        totalQuantity = Math.max(0, totalQuantity - quantity)
    }
}
