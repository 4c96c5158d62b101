/*
 * Gson model of the "order_now_view" remote config value, a PromoType.
 */
package app.remoteconfig2

import com.google.gson.annotations.SerializedName

data class WhatsNextOrderNowViewRemoteConfig(
    @SerializedName("order_now_view")
    val orderNowView: PromoType,
)
