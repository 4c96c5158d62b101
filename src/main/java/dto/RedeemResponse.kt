package dto

import com.google.gson.annotations.SerializedName

/**
 * Answer of the redeem-gift call: the code the cashier scans, and the customer's points left in
 * that store after the gift's cost was taken.
 */
data class RedeemResponse(
    @SerializedName("code")
    val code: String? = null,

    @SerializedName("points")
    val points: Int? = null,

    @SerializedName("message")
    val message: String? = null
)
