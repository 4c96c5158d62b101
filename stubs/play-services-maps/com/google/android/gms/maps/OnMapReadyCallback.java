// Stand-in for Google Maps SDK (play-services-maps), which the registry does not serve:
// told when the map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
