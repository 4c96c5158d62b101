/*
 * Gson body holding the selected order type, which may be null, under the JSON key
 * selected_order_type.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class OrderTypeRequest(

        @SerializedName("selected_order_type")
        var selectedOrderType: String?
) {
    override fun toString(): String {
        return "OrderTypRequest(selectedOrderType=$selectedOrderType)"
    }
}
