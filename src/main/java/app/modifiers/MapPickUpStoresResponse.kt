package app.modifiers

/**
 * The stores list may be null, but the radius has no default and must be given.
 */
data class MapPickUpStoresResponse(
    @xd.c_2("stores")
    val stores: List<PickUpStoreItem>? = null,
    @xd.c_2("radius")
    val radiusInKm: Float
)
