// Stand-in for the Google Places SDK, which the registry does not serve:
// a small set of places in the server seed's cities (Cairo, Alexandria, Riyadh) ships with it;
// searches answer from these places only.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Places {
    private static boolean initialized;
    /** The places shipped, each with its country's ISO code. */
    private static final Map<Place, String> KNOWN = new LinkedHashMap<>();

    static {
        add("pl-cairo-tower", "Cairo Tower", "Gezira, Zamalek, Cairo", 30.0459, 31.2243, "EG");
        add("pl-26-july", "26th of July Street", "Zamalek, Cairo", 30.0616, 31.2203, "EG");
        add("pl-tahrir", "Tahrir Square", "Downtown, Cairo", 30.0444, 31.2357, "EG");
        add("pl-maadi-road-9", "Road 9", "Maadi, Cairo", 29.9602, 31.2569, "EG");
        add("pl-degla", "Degla Square", "Degla, Maadi, Cairo", 29.9600, 31.2700, "EG");
        add("pl-smouha-club", "Smouha Sporting Club", "Smouha, Alexandria", 31.2150, 29.9440, "EG");
        add("pl-stanley", "Stanley Bridge", "Stanley, Alexandria", 31.2357, 29.9473, "EG");
        add("pl-olaya", "Olaya Street", "Al Olaya, Riyadh", 24.6937, 46.6850, "SA");
        add("pl-kingdom-centre", "Kingdom Centre", "Al Olaya, Riyadh", 24.7114, 46.6744, "SA");
    }

    private Places() {}

    private static void add(String id, String name, String address, double lat, double lng, String country) {
        KNOWN.put(Place.builder().setId(id).setName(name).setAddress(address).setLatLng(new LatLng(lat, lng)).build(), country);
    }

    public static synchronized void initialize(Context context, String apiKey) { initialized = true; }

    public static synchronized boolean isInitialized() { return initialized; }

    public static synchronized PlacesClient createClient(Context context) {
        if (!initialized) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient.Local(Collections.unmodifiableMap(KNOWN));
    }
}
