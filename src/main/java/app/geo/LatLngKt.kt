package app.geo

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import je.g_2

/**
 * Returns four points at distance 500 from this one, at headings 90, 180, 270 and 360, in that
 * order.
 */
fun LatLng.boundingBox(): List<LatLng> {
    val distance = 500.0
    return listOf(
        g_2.e(this, distance, 90.0),
        g_2.e(this, distance, 180.0),
        g_2.e(this, distance, 270.0),
        g_2.e(this, distance, 360.0)
    )
}

fun Location.toLatLng() = LatLng(latitude, longitude)

fun LatLng.toLocation() = Location("").also {
    it.latitude = latitude
    it.longitude = longitude
}
