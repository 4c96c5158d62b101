/*
 * Gives a host activity two map helpers: one finds the map fragment's built-in my-location button
 * by its view tag, the other turns the camera's center into an Address via Geocoder. Below API 33
 * the lookup runs as a blocking call, from 33 through the listener overload, and both paths hand
 * at most one address to the caller.
 */
package app.location

import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.SupportMapFragment
import java.io.IOException
import com.google.android.gms.maps.GoogleMap
import tech.renlerex.shopx.R

class MapLocationHelper(private val activity: FragmentActivity?) {


    fun findMyLocationButton(): ImageView? {

        // Yields null when the activity is null, no fragment has id map, or its view is not yet
        // created.
        val mapFragment = activity?.supportFragmentManager?.findFragmentById(R.id.map) as SupportMapFragment?

        if (mapFragment?.view != null) {
            return mapFragment.requireView()
                .findViewWithTag<ImageView>(
                    "GoogleMapMyLocationButton"
                )
        }
        return null
    }


    fun reverseGeocode(
        geocoder: Geocoder?,
        mapWrapper: GoogleMap?,
        onAddressReturn: (Address?) -> Unit
    ) {

        val cameraPosition = mapWrapper?.cameraPosition
        val center = cameraPosition?.target

        // Without a map or a camera target the callback is never invoked.
        if (center != null) {
            try {

                if (Build.VERSION.SDK_INT < 33) {
                    val list = geocoder?.getFromLocation(center.latitude, center.longitude, 1)
                    val address = if (!list.isNullOrEmpty()) list[0] else null
                    onAddressReturn(address)
                } else {
                    // From API 33 the geocoder delivers its results through a callback
                    geocoder?.getFromLocation(
                        center.latitude,
                        center.longitude, 1
                    ) { deliverFirstAddress(onAddressReturn, it) }
                }
            } catch (e: IOException) {
                // On IOException the callback receives null.
                e.printStackTrace()
                onAddressReturn(null)
            }
        }
    }

    private fun deliverFirstAddress(
        onAddressReturn: (Address?) -> Unit, addresses: MutableList<Address>
    ) {
        // An empty result list reaches the caller as null.
        onAddressReturn.invoke(addresses.firstOrNull())
    }
}
