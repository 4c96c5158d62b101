// Stand-in for Google Maps SDK (play-services-maps), which the registry does not serve:
// nothing to set up, the map draws nothing.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {}

    public static synchronized int initialize(Context context) { return 0; }
}
