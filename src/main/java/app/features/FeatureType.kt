/*
 * Holds the feature type string that Gson reads from the "feature_type" key.
 */
package app.features

import com.google.gson.annotations.SerializedName

class FeatureType(
  @SerializedName(value = "feature_type") val featureType: String
)
