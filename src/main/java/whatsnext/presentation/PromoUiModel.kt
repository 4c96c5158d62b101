/*
 * Holds a promo's code, title and discount percentage, each as a String.
 */
package whatsnext.presentation

data class PromoUiModel(
    val promoCode: String,
    val promoTitle: String,
    val discountPercentage: String,
)
