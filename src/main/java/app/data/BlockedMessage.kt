package app.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A message the server sends with an error or a block; its text is shown to the user as it comes.
 * Open, so answers that may carry a message (e.g. OrderSelectionState) extend it.
 */
open class BlockedMessage() : Parcelable {

    @SerializedName("message")
    var message: String? = null

    protected constructor(parcel: Parcel) : this() {
        message = parcel.readString()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BlockedMessage> {
        override fun createFromParcel(parcel: Parcel): BlockedMessage = BlockedMessage(parcel)

        override fun newArray(size: Int): Array<BlockedMessage?> = arrayOfNulls(size)
    }
}
