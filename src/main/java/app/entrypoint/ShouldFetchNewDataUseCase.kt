/*
 * Decides whether a move warrants new data by measuring distance on the injected dispatcher.
 */
package app.entrypoint

import android.location.Location
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ShouldFetchNewDataUseCase(
    private val ioDispatcher: CoroutineDispatcher
) {
    suspend fun shouldFetchNewData(oldLocation: Location, newLocation: Location): Boolean {
        return withContext(ioDispatcher) {
            // Distance is in metres: 499.9 gives false and 500 gives true.
            oldLocation.distanceTo(newLocation) >= 500
        }
    }
}
