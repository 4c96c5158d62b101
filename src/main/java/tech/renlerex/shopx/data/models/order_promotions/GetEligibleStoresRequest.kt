/*
 * Request body that pairs a promo code with a longitude and latitude.
 */
package tech.renlerex.shopx.data.models.order_promotions

data class GetEligibleStoresRequest(
        val long: Double, val lat: Double,
        val promoCode: String
)
