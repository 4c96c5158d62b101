/*
 * Gson-mapped pair of a store's suggested promotions, one for pickup and one for delivery.
 */
package tech.renlerex.shopx.data.models.order_promotions

import com.google.gson.annotations.SerializedName

data class StoreSuggestedPromos(
    @field:SerializedName("pickup")
    val pickupPromo: OrderPromotion?,
    @field:SerializedName("delivery")
    val deliveryPromo: OrderPromotion?
)
