package locationutils

import app.geo.boundingBox
import com.google.android.gms.maps.model.LatLng

/**
 * The ring a boundary polygon takes when it is built from a single location fix: the box 500 m
 * around it (boundingBox), the area the pickup map also takes around the device, so a place near
 * the fix counts as inside.
 */
fun LatLng.toPoint(): List<LatLng> = boundingBox()
