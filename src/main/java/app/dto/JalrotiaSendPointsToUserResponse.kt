/*
 * Carries the result of sending points to a user: a message and a social-share message, both
 * nullable. Both are parcelled as two strings in a fixed order.
 */
package app.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JalrotiaSendPointsToUserResponse(
    val message: String?, @SerializedName("social_share_message") val socialShareMessage: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        out.writeString(socialShareMessage)
    }

    class JalrotiaSendPointsToUserResponseCreator : Parcelable.Creator<JalrotiaSendPointsToUserResponse> {
        override fun createFromParcel(parcel: Parcel): JalrotiaSendPointsToUserResponse {
            // The first read is message and the second is socialShareMessage, matching
            // writeToParcel; a null that was written is read back as null.
            return JalrotiaSendPointsToUserResponse(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<JalrotiaSendPointsToUserResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JalrotiaSendPointsToUserResponse> =
            JalrotiaSendPointsToUserResponseCreator()
    }
}
