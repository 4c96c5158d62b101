/*
 * Holds app settings that Gson fills from JSON, where each @SerializedName gives the JSON key for
 * its property.
 */
package tech.renlerex.shopx.data.models

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashCode and copy cover all six properties; the two Boolean defaults
 * apply only when Kotlin callers leave those arguments out.
 */
data class AppConfig(

    @SerializedName("current_tab")
    val currentTab: String,

    @SerializedName("jalrotia_count_down_from")
    val jalrotiaCountDownFrom: Long,

    @SerializedName("jalrotia_expiration_time")
    val jalrotiaExpirationTime: Long,

    @SerializedName("tax_id")
    val taxId: String,

    @SerializedName("show_points_back_popup")
    val showPointsBackPopup: Boolean = false,

    @SerializedName("feature_stores_stories_seen")
    val featureStoresStoriesSeen: Boolean = true,
){
    /**
     * Prints every property under the label AppConfigResponse, not the class name.
     */
    override fun toString(): String {
        return "AppConfigResponse(" +
                "currentTab=$currentTab, " +
                "jalrotiaCountDownFrom=$jalrotiaCountDownFrom, " +
                "jalrotiaExpirationTime=$jalrotiaExpirationTime, " +
                "taxId=$taxId, " +
                "showPointsBackPopup=$showPointsBackPopup, " +
                "featureStoresStoriesSeen=$featureStoresStoriesSeen)"
    }
}
