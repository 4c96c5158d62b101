/*
 * Callbacks for picking loyalty basket items or loyalty items. isOffsetAllowed lets the host
 * accept or refuse a quantity offset for a basket item.
 */
package app.callbacks

import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.models.basket_models.LoyaltyBasketItem

interface LoyaltyItemListener {

    fun onBasketItemSelected(loyaltyItem: LoyaltyBasketItem)

    fun isOffsetAllowed(basketLoyaltyItem: LoyaltyBasketItem, offsetQuantity: Int): Boolean

    fun onLoyaltyItemSelected(loyaltyItem: LoyaltyItem)
}
