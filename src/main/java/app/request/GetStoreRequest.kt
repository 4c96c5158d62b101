/*
 * Gson request body naming one store, sent as JSON under the key store_id.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class GetStoreRequest(
        @SerializedName("store_id")
        val storeId: String
) {
    override fun toString(): String {
        return "GetStoreRequest(storeId=$storeId)"
    }
}
