/*
 * Gson request body that sends an order id under the JSON name order_id.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class CancelOrderRequest(

    @SerializedName("order_id")
    var orderId: String
)
