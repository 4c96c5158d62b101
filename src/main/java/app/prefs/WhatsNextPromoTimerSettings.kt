/*
 * One stored promo countdown: the promo's code, title and discount, and the timer's timing values.
 */
package app.prefs

data class WhatsNextPromoTimerSettings(
    val promoCode: String,
    val promoTitle: String,
    val discountPercentage: String,
    val totalTimeMillis: Long,
    val timeoutTimestamp: Long,
    val warningThreshold: Float? = null
)
