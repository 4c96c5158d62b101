package locationutils

import com.google.android.gms.maps.model.LatLng

/**
 * A one-point ring at this position, the shape a boundary polygon takes when it is built from a
 * single location fix.
 */
fun LatLng.toPoint(): List<LatLng> = arrayListOf(this)
