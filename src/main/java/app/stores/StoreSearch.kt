/*
 * Passes a longitude, a latitude and store ids straight to the repository, returning its Flow of
 * Resource-wrapped average durations.
 */
package app.stores

import app.data.Resource
import app.modifiers.AverageDuration
import app.store.datasource.StoreRepo
import kotlinx.coroutines.flow.Flow

class StoreSearch(private val repository: StoreRepo) {

    fun searchNearby(lng: Double, lat: Double, storeIds: List<String>): Flow<Resource<List<AverageDuration>>> {
        return repository.getAVGDurationRestaurant(lng, lat, storeIds)
    }

}
