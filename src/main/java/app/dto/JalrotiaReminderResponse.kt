/*
 * Holds a Jalrotia reminder made of a receiver customer, a store, a point count and a message.
 * Parcelling writes each part in sequence, and the nested creator rebuilds the object by reading
 * them back in that same sequence.
 */
package app.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JalrotiaReminderResponse(
    @SerializedName("receiver_customer")
    val receiverCustomer: ReceiverCustomer,
    val store: JalrotiaStore,
    val points: Long,
    @SerializedName("jalrotia_reminder_message")
    val jalrotiaReminderMessage: String
) : Parcelable {
    class JalrotiaReminderResponseCreator : Parcelable.Creator<JalrotiaReminderResponse> {
        override fun createFromParcel(parcel: Parcel): JalrotiaReminderResponse {
            // Reads in exactly the order writeToParcel writes; any mismatch would misread every
            // field after it.
            return JalrotiaReminderResponse(
                ReceiverCustomer.CREATOR.createFromParcel(parcel),
                JalrotiaStore.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<JalrotiaReminderResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        receiverCustomer.writeToParcel(out, flags)
        store.writeToParcel(out, flags)
        out.writeLong(points)
        out.writeString(jalrotiaReminderMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JalrotiaReminderResponse> = JalrotiaReminderResponseCreator()
    }

}
