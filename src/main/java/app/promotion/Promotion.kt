/*
 * Holds one promotion record; Gson fills promoCode from the JSON key promo_code.
 */
package app.promotion

import com.google.gson.annotations.SerializedName

data class Promotion(
        val id: String,
        @SerializedName("promo_code")
        val promoCode: String,
        val type: String,
        val title: String)
