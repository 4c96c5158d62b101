/*
 * A Gson-mapped message with an optional reply list, a chosen reply and an attached gift,
 * parcelled field by field. The constructor must read in the exact order writeToParcel writes.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ThreadMessage : Parcelable {
    var id: String?
    @SerializedName("message")
    var text: String?
    @SerializedName("created_since")
    var createdSince: Long
    var seen: Int
    @SerializedName("replies")
    var repliesList: MutableList<LocalizedText>?
    @SerializedName("selected_reply")
    var selectedReply: LocalizedText?
    var gift: RedeemableItem?

    private constructor(parcel: Parcel) {
        id = parcel.readString()
        text = parcel.readString()
        createdSince = parcel.readLong()
        seen = parcel.readInt()
        // createTypedArrayList gives back null when writeTypedList was handed a null list, so
        // repliesList stays nullable across the round trip.
        repliesList = parcel.createTypedArrayList(LocalizedText.CREATOR)
        selectedReply = parcel.readParcelable(LocalizedText::class.java.classLoader)
        // writeParcelable records the runtime class name, so a gift that is a subclass such as
        // GiftProduct or NamedImage comes back as that subclass through its own CREATOR.
        gift = parcel.readParcelable(LocalizedText::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        dest.writeLong(createdSince)
        dest.writeInt(seen)
        dest.writeTypedList(repliesList)
        dest.writeParcelable(selectedReply, flags)
        dest.writeParcelable(gift, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThreadMessage> = object : Parcelable.Creator<ThreadMessage> {

            override fun createFromParcel(source: Parcel) : ThreadMessage =
                ThreadMessage(source)

            override fun newArray(size: Int) = arrayOfNulls<ThreadMessage>(size)
        }
    }
}
