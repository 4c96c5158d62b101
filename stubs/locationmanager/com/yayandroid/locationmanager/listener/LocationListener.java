// Stand-in for the LocationManager library's (com.yayandroid:LocationManager) location listener,
// which is not served by the Maven registry. Own code: only what the app's location screens use.
package com.yayandroid.locationmanager.listener;

import android.location.Location;
import android.os.Bundle;

public interface LocationListener {

    /** The manager moved to another step (asking permission, getting the location...). */
    default void onProcessTypeChanged(int processType) {
    }

    void onLocationChanged(Location location);

    /** No location could be had; failType is one of LocationManager's FAIL_ constants. */
    void onLocationFailed(int failType);

    /** Location permission is held; alreadyHadPermission is false when the user just granted it. */
    void onPermissionGranted(boolean alreadyHadPermission);

    void onStatusChanged(String provider, int status, Bundle extras);

    void onProviderEnabled(String provider);

    void onProviderDisabled(String provider);
}
