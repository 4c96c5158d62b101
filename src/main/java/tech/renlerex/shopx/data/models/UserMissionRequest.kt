/*
 * A one-field request body, sent as the JSON key mission_period_in_days and parcelled as a single
 * int.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserMissionRequest(@SerializedName("mission_period_in_days") val missionDays: Int): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the only value in the parcel, and the constructor reads it back with one
        // readInt. Any added field must be written and read in matching order.
        parcel.writeInt(missionDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserMissionRequest> {
        override fun createFromParcel(parcel: Parcel): UserMissionRequest {
            return UserMissionRequest(parcel)
        }

        override fun newArray(size: Int): Array<UserMissionRequest?> {
            return arrayOfNulls(size)
        }
    }


}
