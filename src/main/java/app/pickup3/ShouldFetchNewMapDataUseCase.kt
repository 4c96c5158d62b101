package app.pickup3

import android.location.Location
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use case to determine if new store data needs to be fetched.
 * It tracks fetched zones and prevents fetching if the current center point
 * is already contained within a previously fetched area.
 *
 * @property workingDispatcher The coroutine dispatcher the check runs on.
 */
class ShouldFetchNewMapDataUseCase(
    private val workingDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Zones are only ever added, never removed.
     */
    private val fetchedZones = mutableListOf<FetchedZone>()

    /**
     * Calculates the distance between two geographic points.
     * @return Distance in meters.
     */
    fun distanceBetween(location1: Location, location2: Location): Float {
        return location1.distanceTo(location2)
    }

    /**
     * Checks if the [location] is inside any of the [lastFetchedZones].
     * @param lastFetchedZones The list of previously fetched zones.
     * @param location The current center point of the map.
     * @return `true` if the point is covered by an existing fetch area.
     */
    fun isWithinFetchedZones(lastFetchedZones: List<FetchedZone>, location: Location): Boolean {

        // Inclusive bound: a point exactly on a zone's edge counts as covered.
        return lastFetchedZones.any { this.distanceBetween(it.location, location) <= it.radiusInMeters }
    }


    fun addZone(location: Location, radiusInKm: Float) {
        // Kilometres become metres to match distanceTo, e.g. 50 km gives 50000 m.
        fetchedZones.add(FetchedZone(location, radiusInKm * 1000))
    }

    fun hasFetchedZones() = fetchedZones.isNotEmpty()

    suspend operator fun invoke(location: Location): Boolean {
        return withContext(workingDispatcher) {
            // With no zones recorded, a fetch is always needed.
            if (fetchedZones.isNotEmpty()) {

                return@withContext this@ShouldFetchNewMapDataUseCase.isWithinFetchedZones(
                    fetchedZones,
                    location
                ).not()
            }
            return@withContext true
        }
    }

}
