package app.modifiers

import xd.c_2

/**
 * With no list given, stores is null rather than empty.
 */
data class PaginatedPickUpStoresResponse(
    @c_2("stores") val stores: List<PickUpStoreItem>? = null
)
