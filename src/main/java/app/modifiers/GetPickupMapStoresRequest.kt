package app.modifiers

/**
 * Data class representing a request to retrieve pick-up stores for the map.
 */
data class GetPickupMapStoresRequest(
    var countryIsoCode: String,
    var lat: String,
    var lng: String
)
