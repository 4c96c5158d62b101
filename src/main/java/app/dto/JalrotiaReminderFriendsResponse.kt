/*
 * Gson-mapped reminder reply whose fields are all nullable, and which can also be passed between
 * Android components as a Parcelable. writeToParcel writes the fields in constructor order, and
 * createFromParcel reads them back in exactly that order, so the two must be changed together. The
 * nested receiver and store objects write and read themselves through their own parcel methods.
 */
package app.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JalrotiaReminderFriendsResponse(
    @SerializedName("receiver_customer")
    var receiver: Receiver? = null,

    @SerializedName("store")
    var jalrotiaStore: JalrotiaStore? = null,

    @SerializedName("points")
    var points: Int?=null,

    @SerializedName("jalrotia_reminder_message")
    var jalrotiaReminderMessage:String?=null,

    @SerializedName("gift_redeemed")
    var giftRedeemed:Boolean?=null,
): Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var property into a local lets the null check smart-cast it, because Kotlin
        // cannot smart-cast a mutable property that might change between the check and the use.
        val receiver = receiver
        if (receiver == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            receiver.writeToParcel(parcel, flags)
        }
        val jalrotiaStore = jalrotiaStore
        if (jalrotiaStore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            jalrotiaStore.writeToParcel(parcel, flags)
        }
        val points = points
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points)
        }
        // The message gets no flag because writeString and readString carry null themselves.
        parcel.writeString(jalrotiaReminderMessage)
        val giftRedeemed = giftRedeemed
        if (giftRedeemed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int, with true as 1 and false as 0, and any nonzero
            // value reads back as true.
            parcel.writeInt(if (giftRedeemed) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JalrotiaReminderFriendsResponse> {
        override fun createFromParcel(parcel: Parcel): JalrotiaReminderFriendsResponse {
            // Each readInt flag decides whether the next value is read at all, so a 0 flag skips
            // it and keeps later reads aligned with what was written.
            return JalrotiaReminderFriendsResponse(
                if (parcel.readInt() == 0) null else Receiver.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else JalrotiaStore.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<JalrotiaReminderFriendsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
