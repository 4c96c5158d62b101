/*
 * Declares one callback that receives a Location when the location changes.
 */
package app.util2

import android.location.Location

interface LocationListener {
    fun onLocationChanged(location: Location)
}
