/*
 * Wraps one Google Places AutocompletePrediction in a mutable property.
 */
package tech.renlerex.shopx.data.models

import com.google.android.libraries.places.api.model.AutocompletePrediction

class PlaceSuggestion constructor(var autocompletePrediction: AutocompletePrediction)
