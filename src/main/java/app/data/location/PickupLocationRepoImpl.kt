/*
 * Persists places chosen from suggestions as recent locations in the app database and reads them
 * back. Each save inserts one row and then caps the table at five rows. Reads wrap a single query
 * in a cold flow.
 */
package app.data.location

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.RecentLocationPlace
import tech.renlerex.shopx.data.models.PlaceSuggestion

class PickupLocationRepoImpl(
    private val appDatabase: AppDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : PickupLocationRepo {
    /**
     * Stores the given place as a recent place; when more than five are stored, only the first
     * five returned by the dao are kept.
     */
    override suspend fun saveRecentPlace(locationPlace: PlaceSuggestion, latLng: LatLng?) {
        // A null position skips the whole save, including the trimming step.
        if (latLng != null) {

            // The current time in milliseconds is the first field, and the last field joins the
            // primary and secondary text with no separator between them.
            appDatabase.getDealDao().insert(
                RecentLocationPlace(
                    System.currentTimeMillis(), latLng.latitude, latLng.longitude,
                    locationPlace.autocompletePrediction.getPrimaryText(null).toString(),
                    locationPlace.autocompletePrediction.getSecondaryText(null).toString(),
                    locationPlace.autocompletePrediction.getPrimaryText(null)
                        .toString() + locationPlace.autocompletePrediction.getSecondaryText(
                        null
                    )
                )
            )

            val prevDest = appDatabase.getDealDao().getAll()
            // Example: six rows after the insert means every row is deleted and rows 0 to 4 of the
            // list read just before are inserted again.
            if (prevDest.size > 5) {
                appDatabase.getDealDao().deleteAll()
                for (i in 0 until 5) {
                    appDatabase.getDealDao().insert(prevDest[i])
                }
            }
        }
    }

    override suspend fun getRecentPlaces(): Flow<List<RecentLocationPlace>> {
        // Each collection runs one query and emits a single snapshot, so later database changes
        // are not pushed to collectors.
        return flow {
            emit(appDatabase.getDealDao().getAll())
        }
    }
}
