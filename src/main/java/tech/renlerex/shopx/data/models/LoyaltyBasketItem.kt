/*
 * Pairs a loyalty item with its basket entry and compares by value on both fields, so equal pairs
 * match in sets and maps.
 */
package tech.renlerex.shopx.data.models

import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.models.basket_models.BasketLoyaltyItem

class LoyaltyBasketItem(val item: LoyaltyItem?, val basketLoyaltyItem: BasketLoyaltyItem?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LoyaltyBasketItem

        if (item != other.item) return false
        if (basketLoyaltyItem != other.basketLoyaltyItem) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0; for example, a null item and a basket entry hashing to 5 give
        // 31*0+5 = 5.
        var result = item?.hashCode() ?: 0
        result = 31 * result + (basketLoyaltyItem?.hashCode() ?: 0)
        return result
    }

}
