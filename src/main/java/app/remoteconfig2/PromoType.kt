/*
 * Promo kinds that Gson maps to and from the snake_case string on each constant.
 */
package app.remoteconfig2

import com.google.gson.annotations.SerializedName

enum class PromoType {
    @SerializedName("gift")
    GIFT,

    @SerializedName("promo_with_reminder")
    PROMO_WITH_REMINDER,

    @SerializedName("promo_with_timer")
    PROMO_WITH_TIMER,
}
