/*
 * Defines list items keyed by a string id, which entityId returns for the Entity contract. A store
 * item bundles a store model with optional unlocked and next loyalty gifts.
 */
package app.foryou

import tech.renlerex.shopx.base.view.Entity
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.models.StoreTag

sealed class StoreListItem(open val id: String) : Entity {

    /**
     * Its list id is taken from the wrapped model, so both report the same store id.
     */
    data class StoreItemUiModel(
        val store: StoreModel,
        val unlockedGifts: LoyaltyItem?,
        val nextGift: LoyaltyItem?
    ) : StoreListItem(store.id) {

        /**
         * Data class used in the store items list
         */
        data class StoreModel(
            val name: String,
            override val id: String,
            val coverImage: String,
            val backgroundColor: String?,
            val points: Int,
            val customerHasPoints: Boolean,
            val countryIsoCode: String,
            val nextGiftRemainderState: Int,
            val hasDeliveryService: Boolean,
            val hasPickupService: Boolean,
            val storeTags: List<StoreTag>,
            val pointsExchangeRate: String?,
            val convertingRatio: String?,
            val followersNum: String
        ) : StoreListItem(id)
    }

    override fun entityId(): String = id

    companion object
}
