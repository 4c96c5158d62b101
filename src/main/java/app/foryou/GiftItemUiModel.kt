/*
 * Pairs a loyalty gift with its optional store and expiry time, and uses the gift id as its entity
 * identity.
 */
package app.foryou

import tech.renlerex.shopx.base.view.Entity
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store

data class GiftItemUiModel(
    val gift: LoyaltyItem,
    val store: Store?,
    val expiresAt: Long
) : Entity {

    override fun entityId(): String {
        return gift.id
    }

}
