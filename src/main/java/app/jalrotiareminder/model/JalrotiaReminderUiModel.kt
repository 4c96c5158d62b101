/*
 * Immutable popup content that can be passed through a Parcel. It implements equals, hashCode and
 * toString by hand over all six constructor values, the way a data class would. writeToParcel and
 * the nested creator must handle the fields in the same order, and CREATOR exposes that creator
 * for Android to rebuild instances.
 */
package app.jalrotiareminder.model

import android.os.Parcel
import android.os.Parcelable

class JalrotiaReminderUiModel(
    val receiverPhoneNumber: String,
    private val receiverCountryCode: String,
    val points: Long,
    val storeName: String,
    val storeId: String,
    val jalrotiaReminderMessage: String
) : Parcelable {
    /**
     * Computed once at construction by plain concatenation with no separator, e.g. code "+1" and
     * number "2345" give "+12345"; it is left out of equals and hashCode because it derives from
     * fields they already compare.
     */
    val fullPhoneNumber = "$receiverCountryCode$receiverPhoneNumber"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JalrotiaReminderUiModel) return false

        if (receiverPhoneNumber != other.receiverPhoneNumber) return false
        if (receiverCountryCode != other.receiverCountryCode) return false
        if (points != other.points) return false
        if (storeName != other.storeName) return false
        if (storeId != other.storeId) return false
        if (jalrotiaReminderMessage != other.jalrotiaReminderMessage) return false

        return true
    }

    /**
     * Mixes the same six fields that equals compares, with the usual 31 multiplier, so equal
     * models always hash equally.
     */
    override fun hashCode(): Int {
        var result = receiverPhoneNumber.hashCode()
        result = 31 * result + receiverCountryCode.hashCode()
        result = 31 * result + points.hashCode()
        result = 31 * result + storeName.hashCode()
        result = 31 * result + storeId.hashCode()
        result = 31 * result + jalrotiaReminderMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return "JalrotiaReminderUiModel(receiverPhoneNumber=$receiverPhoneNumber, " +
                "receiverCountryCode=$receiverCountryCode, points=$points, " +
                "storeName=$storeName, storeId=$storeId, " +
                "jalrotiaReminderMessage=$jalrotiaReminderMessage)"
    }

    override fun describeContents() = 0

    /**
     * The write order here is the read order in createFromParcel; reordering one side alone swaps
     * fields or misreads the Long.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(receiverPhoneNumber)
        out.writeString(receiverCountryCode)
        out.writeLong(points)
        out.writeString(storeName)
        out.writeString(storeId)
        out.writeString(jalrotiaReminderMessage)
    }

    class JalrotiaReminderUiModelCreator :
        Parcelable.Creator<JalrotiaReminderUiModel> {
        /**
         * Each !! throws if the Parcel holds a null string in that position.
         */
        override fun createFromParcel(parcel: Parcel): JalrotiaReminderUiModel =
            JalrotiaReminderUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<JalrotiaReminderUiModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JalrotiaReminderUiModel> = JalrotiaReminderUiModelCreator()
    }
}
