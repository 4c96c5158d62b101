/*
 * Saves each location update to UserKeyValueStore in a GlobalScope coroutine, so the callback
 * returns before the save completes.
 */
package app.analytics

import android.location.Location
import app.prefs.UserKeyValueStore
import app.util2.LocationListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserLocationUpdater(private val userKeyValueStore: UserKeyValueStore) : LocationListener {

    override fun onLocationChanged(location: Location) {
        GlobalScope.launch {
            userKeyValueStore.saveLastLocation(location)
        }
    }
}
