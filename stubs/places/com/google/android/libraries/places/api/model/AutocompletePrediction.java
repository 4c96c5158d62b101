// Stand-in for the Google Places SDK, which the registry does not serve:
// one search suggestion: the place id with its name (primary) and address (secondary).
package com.google.android.libraries.places.api.model;

import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId, primary, secondary;

    public AutocompletePrediction(String placeId, String primary, String secondary) {
        this.placeId = placeId;
        this.primary = primary == null ? "" : primary;
        this.secondary = secondary == null ? "" : secondary;
    }

    public String getPlaceId() { return placeId; }

    public CharSequence getPrimaryText(CharacterStyle matchStyle) { return primary; }

    public CharSequence getSecondaryText(CharacterStyle matchStyle) { return secondary; }

    public CharSequence getFullText(CharacterStyle matchStyle) {
        return secondary.isEmpty() ? primary : primary + ", " + secondary;
    }
}
