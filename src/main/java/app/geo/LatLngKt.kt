package app.geo

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

/**
 * Returns four points at distance 500 from this one, at headings 90, 180, 270 and 360, in that
 * order, as the ArrayList a GeoJsonPolygon ring must be (its outer boundary is read back as one).
 */
fun LatLng.boundingBox(): List<LatLng> {
    val distance = 500.0
    return arrayListOf(
        SphericalUtil.computeOffset(this, distance, 90.0),
        SphericalUtil.computeOffset(this, distance, 180.0),
        SphericalUtil.computeOffset(this, distance, 270.0),
        SphericalUtil.computeOffset(this, distance, 360.0)
    )
}

fun Location.toLatLng() = LatLng(latitude, longitude)

fun LatLng.toLocation() = Location("").also {
    it.latitude = latitude
    it.longitude = longitude
}
