/*
 * Adds a MapsActivity extension that refreshes the location when fine location access is already
 * granted, and otherwise asks the system for it.
 */
@file:JvmName("LocationPermissionHelper")

package map.geo

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.PermissionChecker
import tech.renlerex.shopx.ui.activities.map.MapsActivity

private val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

fun MapsActivity.requestLocationPermission() {
    if (PermissionChecker.hasPermissions(this, *LOCATION_PERMISSIONS)) {
        refreshLocation()
    } else {
        // The outcome reaches the activity's permission-result callback with request code 0.
        ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, 0)
    }
}
