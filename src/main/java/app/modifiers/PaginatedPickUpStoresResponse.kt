/*
 * Gson-mapped response holding a nullable list of pickup stores under "stores".
 */
package app.modifiers

import com.google.gson.annotations.SerializedName

data class PaginatedPickUpStoresResponse(
    @SerializedName("stores") val stores: List<PickUpStoreItem>? = null
)
