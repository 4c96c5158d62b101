/*
 * Returns the last device location saved in the user key-value store, possibly null.
 */
package app.entrypoint

import android.location.Location
import app.prefs.UserKeyValueStore

class GetLastLocationUseCase(
    private val keyValueStore: UserKeyValueStore,
) {

     suspend fun getLastLocation(): Location? {
        return keyValueStore.getLastLocation()
    }
}
