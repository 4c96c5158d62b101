/*
 * Gson-mapped reply with a popup flag and a list of gift image strings.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class AutoFollowResponse(
    @SerializedName("show_popup") val  showPopup: Boolean,
    @SerializedName("gifts_images") val  giftsImages: ArrayList<String>,
)
