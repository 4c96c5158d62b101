package tech.renlerex.shopx.data.models

import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store

class StoreGiftState(var store: Store) {
    /**
     * Both gifts stay null until assigned, meaning none is known.
     */
    var nextGift: LoyaltyItem? = null
    var unlockedGift: LoyaltyItem? = null
}
