/*
 * Turns a store-and-gift pair into the gift card model. It derives the points still needed, a 0 to
 * 100 progress value and whether the gift is locked. All three come from comparing the store's
 * points with the gift's cost.
 */
package whatsnext.presentation

import app.analytics.AppUtils
import app.customer.stores.GiftWithStore
import app.util2.CommonUtils
import kotlin.math.min

class WhatsNextGiftMapper {

    fun mapToUiModel(giftWithStore: GiftWithStore): WhatsNextGiftUiModel {
        val store = giftWithStore.store
        val gift = giftWithStore.gift

        // remainingPoints never goes below zero: 120 gift points against 150 store points gives
        // -30, reported as 0. The gift counts as locked only while it costs more than the store's
        // points, so equal points unlock it.
        return WhatsNextGiftUiModel(
            storeId = store.id,
            storeLocalizedName = CommonUtils.selectLocalizedText(store.enName, store.arName),
            storeImage = store.storeImage,
            giftImage = gift.image,
            giftName = gift.name,
            giftPoints = gift.points,
            userPoints = store.points,
            remainingPoints = (gift.points - store.points).coerceAtLeast(0),
            progress = calculateProgress(store.points, gift.points),
            remainingPriceWithCurrency = AppUtils.pointsNeededText(
                store.pointsExchangeRate,
                store.convertingRatio,
                store.points,
                store.countryIsoCode!!,
                gift
            ),
            type = if ((gift.points - store.points) > 0) WhatsNextGiftUiModel.GiftLockState.LOCKED_GIFT
            else WhatsNextGiftUiModel.GiftLockState.UNLOCKED_GIFT,
            storeEnName = store.enName,
            storeHasEnablePickService = store.hasPickupService()
        )
    }

    /**
     * Float division keeps the fraction: 30 of 120 points gives 25, while 150 of 120 gives 125 and
     * is capped at 100.
     */
    private fun calculateProgress(
        storePoints: Int,
        loyaltyItemPoints: Int
    ) = min(((storePoints.toFloat() / loyaltyItemPoints.toFloat()) * 100).toInt(), 100)
}
