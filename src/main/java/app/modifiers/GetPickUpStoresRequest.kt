package app.modifiers

/**
 * Data class representing a request to get pick-up stores.
 */
data class GetPickUpStoresRequest(
    var lat: String? = null,
    var lng: String? = null,
    var countryIsoCode: String? = null,
    var storeCategories: List<String>? = null,
    var favouriteStores: List<String>? = null,
    var search: String? = null
)
