/*
 * Describes a redeemable entry by id, type string, status and status time offset. Gson maps it
 * from JSON, and it is passed around as a Parcelable. The Parcel constructor and writeToParcel
 * must keep the same field order, because subclasses append their own fields after these four.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class RedeemableItem : Parcelable {

    var id: String?
    var type: String?
    var status: Int

    @SerializedName("status_time_offset")
    var statusTimeOffset: Long?

    constructor(parcel: Parcel) {
        id = parcel.readString()
        type = parcel.readString()
        status = parcel.readInt()
        // readValue and writeValue tag each value with its type, so a null offset reads back as
        // null, which readLong could not do.
        statusTimeOffset = parcel.readValue(Long::class.java.classLoader) as Long?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(type)
        writeInt(status)
        writeValue(statusTimeOffset)
    }

    override fun describeContents() = 0

    companion object {

        const val TYPE_NONE = ""
        const val TYPE_MENU_ITEM = "menu_item"
        const val TYPE_VOUCHER = "voucher"
        const val TYPE_ONLINE_TO_OFFLINE_POINTS = "online_to_offline_point"
        const val TYPE_COMPENSATION_POINTS = "compensations_point"

        /**
         * These are the codes for the status field: 0 means not expired, 1 means expired and 2
         * means redeemed.
         */
        @JvmField
        var STATUS_NOT_EXPIRED = 0
        @JvmField
        var STATUS_EXPIRED = 1
        @JvmField
        var STATUS_REDEEMED = 2

        @JvmField
        val CREATOR = object : Parcelable.Creator<RedeemableItem> {
            override fun createFromParcel(parcel: Parcel): RedeemableItem {
                return RedeemableItem(parcel)
            }

            override fun newArray(size: Int): Array<RedeemableItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
