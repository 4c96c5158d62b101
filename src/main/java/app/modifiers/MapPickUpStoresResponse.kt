/*
 * Carries the map's pick-up store items, which may be null, and a radius in kilometres.
 */
package app.modifiers

import com.google.gson.annotations.SerializedName

data class MapPickUpStoresResponse(
    @SerializedName("stores")
    val stores: List<PickUpStoreItem>? = null,
    @SerializedName("radius")
    val radiusInKm: Float
)
