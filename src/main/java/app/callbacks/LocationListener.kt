/*
 * Callback receiving a picked location as a Google Maps LatLng.
 */
package app.callbacks

import com.google.android.gms.maps.model.LatLng

interface LocationListener {

    fun onLocationPicked(latLng: LatLng)

}
