// Stand-in for the Google Places SDK, which the registry does not serve:
// searches and fetches, answered from the places Places ships with.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    /** The client Places.createClient gives: looks through the known places (each with its country's ISO code). */
    final class Local implements PlacesClient {
        private final Map<Place, String> known;

        public Local(Map<Place, String> known) { this.known = known; }

        /** The places in the asked countries (any, when none is asked) whose name or address holds every word typed. */
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            String q = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
            List<AutocompletePrediction> found = new ArrayList<>();
            for (Map.Entry<Place, String> e : known.entrySet()) {
                Place p = e.getKey();
                if (!inCountries(e.getValue(), request.getCountries())) continue;
                String text = (p.getName() + " " + p.getAddress()).toLowerCase(Locale.ROOT);
                boolean all = !q.isEmpty();
                for (String word : q.split("\\s+")) all &= text.contains(word);
                if (all) found.add(new AutocompletePrediction(p.getId(), p.getName(), p.getAddress()));
            }
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(found));
        }

        private static boolean inCountries(String country, List<String> countries) {
            if (countries == null || countries.isEmpty()) return true;
            for (String c : countries) if (country.equalsIgnoreCase(c)) return true;
            return false;
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            for (Place p : known.keySet()) {
                if (p.getId().equals(request.getPlaceId())) return Tasks.forResult(FetchPlaceResponse.newInstance(p));
            }
            return Tasks.forException(new IllegalArgumentException("Place not found: " + request.getPlaceId()));
        }
    }
}
