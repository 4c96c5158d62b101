/*
 * Pairs a loyalty gift with the store found by its storeId.
 */
package app.customer.stores

import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store

data class GiftWithStore(val gift: LoyaltyItem, val store: Store)
