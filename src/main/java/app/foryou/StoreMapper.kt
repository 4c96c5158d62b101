/*
 * Converts database and gift-state models into the UI models used by the store and gift lists,
 * replacing missing values with defaults so the UI models never hold nulls where their fields are
 * non-null. Store items are built through the private store-model mapping, which fills absent
 * strings with empty text and a missing background with a fixed color.
 */
package app.foryou

import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.StoreGiftState

class StoreMapper {
    /**
     * A null branch becomes an empty Branch(), a null distance 0, and a null travel type an empty
     * string.
     */
    fun toBranchDistance(branch: Branch?, distance: Int?, travelType: String?): BranchDistance =
        BranchDistance(
            branch = branch ?: Branch(),
            distance = distance ?: 0,
            travelType = travelType ?: ""
        )

    fun toStoreItem(forYouStoreCard: StoreGiftState): StoreListItem.StoreItemUiModel =
        StoreListItem.StoreItemUiModel(
            store = toStoreModel(forYouStoreCard.store),
            unlockedGifts = forYouStoreCard.unlockedGift,
            nextGift = forYouStoreCard.nextGift
        )

    /**
     * Flattens each store's gift list into one item per gift, in input order; a null gift list
     * adds nothing. For example, one store with two gifts and one with null gifts yields two
     * items. The triple's Long, or 0 when null, is passed as expiresAt.
     */
    fun toGiftItems(gifts: List<Triple<Store, Long?, List<LoyaltyItem>?>>): List<GiftItemUiModel> =
        mutableListOf<GiftItemUiModel>().apply {
            gifts.forEach { (store, points, giftItems) ->
                addAll(
                    giftItems?.map { giftItem ->
                        GiftItemUiModel(gift = giftItem, store = store, expiresAt = points ?: 0)
                    }.orEmpty()
                )
            }
        }

    /**
     * pointsExchangeRate and convertingRatio both fall back to empty strings, and followersCount
     * is rendered as text.
     */
    private fun toStoreModel(store: Store) = StoreListItem.StoreItemUiModel.StoreModel(
        name = store.getName(),
        id = store.id.orEmpty(),
        coverImage = store.coverImage.orEmpty(),
        backgroundColor = store.backgroundColor ?: "#add8e6",
        points = store.points,
        customerHasPoints = store.customerHasPoints(),
        countryIsoCode = store.countryIsoCode.orEmpty(),
        nextGiftRemainderState = store.nextGiftRemainderState,
        hasDeliveryService = store.hasDeliveryService(),
        hasPickupService = store.hasPickupService(),
        storeTags = store.storeTags.orEmpty(),
        pointsExchangeRate = store.pointsExchangeRate ?: "",
        convertingRatio = store.convertingRatio.orEmpty(),
        followersNum = store.followersCount.toString()
    )
}
