/*
 * Gson model for the user-mission remote config. It maps snake_case keys to fields and holds the
 * gift name in English and Arabic.
 */
package mission.config

import com.google.gson.annotations.SerializedName

data class UserMissionRemoteConfig(
    @SerializedName("enable_user_mission")
    val enableUserMission: Boolean,
    @SerializedName("mission_duration_in_days")
    val missionDurationInDays: Int,
    @SerializedName("people_completed_mission")
    val peopleCompletedMission: Int,
    @SerializedName("gift_name_en")
    val giftNameEn: String,
    @SerializedName("gift_name_ar")
    val giftNameAr: String
)
