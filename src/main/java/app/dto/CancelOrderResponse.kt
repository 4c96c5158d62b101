/*
 * Gson-mapped wrapper holding the list read from the cancellation_reasons key.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import tech.renlerex.shopx.data.models.CancellationReason

data class CancelOrderResponse(
    @SerializedName("cancellation_reasons") val cancellationReasons: List<CancellationReason>
)
