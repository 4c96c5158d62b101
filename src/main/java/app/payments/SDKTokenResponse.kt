/*
 * Gson model of a payment SDK token response; snake_case JSON keys map to camelCase properties.
 */
package app.payments

import com.google.gson.annotations.SerializedName

data class SDKTokenResponse(
    val amount: String,
    val currency: String,
    @SerializedName("sdk_token")
    val sdkToken: String,
    @SerializedName("payment_gateway")
    val paymentGateway: String,
)
