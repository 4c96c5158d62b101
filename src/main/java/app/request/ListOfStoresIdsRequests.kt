/*
 * Gson body carrying a list of store IDs, serialized as a JSON array under the key store_ids.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class ListOfStoresIdsRequests(
        @SerializedName("store_ids")
        val storeIds: List<String>
) {
    override fun toString(): String {
        return "ListOfStoresIdsRequests(storeIds=$storeIds)"
    }
}
