/*
 * Holds a nullable flag for whether a promo code may be used.
 */
package app.entrypoints5

data class CouldUsePromoCode(
    var couldUsePromoCode:Boolean?
)
