/*
 * Defines the contract for saving a chosen place with its position as a recent location and for
 * reading the stored recent places back as a flow.
 */
package app.data.location

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.database.models.RecentLocationPlace
import tech.renlerex.shopx.data.models.PlaceSuggestion

interface PickupLocationRepo {
    suspend fun saveRecentPlace(
        locationPlace: PlaceSuggestion,
        latLng: LatLng?
    )

    suspend fun getRecentPlaces(): Flow<List<RecentLocationPlace>>
}
