/*
 * Gson request body with two optional flags that default to null, so a caller sets only the flags
 * it needs; Gson's default settings leave null fields out of the JSON.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class CustomerConfigRequest(

    @SerializedName("show_points_back_popup")
    val showPointsBackPopup: Boolean? = null,

    @SerializedName("feature_stores_stories_seen")
    val featureStoresStoriesSeen: Boolean? = null
)
