/*
 * Reads order fields from a Gson object on every access, so a missing key fails only when read;
 * fees and totals round up to two decimals, e.g. 12.341 becomes 12.35.
 */
package app.analytics

import com.google.gson.JsonObject
import java.math.BigDecimal

class OrderPayload(private val jsonObject: JsonObject) {
    val deliveryFees: BigDecimal
        get() = jsonObject.get("order").asJsonObject.get("delivery_fees").asBigDecimal
            .setScale(2, BigDecimal.ROUND_CEILING)

    val totalInvoices: BigDecimal
        get() = jsonObject.get("order").asJsonObject.get("total_invoices").asBigDecimal
            .setScale(2, BigDecimal.ROUND_CEILING)

    val threeDsUrl: String
        get() = jsonObject.get("3ds_url").asString

    val orderId: String
        get() = jsonObject.get("order").asJsonObject.get("id").asString
}
