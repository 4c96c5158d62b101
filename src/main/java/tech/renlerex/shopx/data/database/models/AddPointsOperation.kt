/*
 * Holds one operation that adds points, with its price, the points it gave, extra points, expiry
 * state and linked order and store. Gson fills it from JSON, where each SerializedName maps a
 * snake_case key and unannotated fields keep their own names. It is stored under TABLE_NAME and
 * passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must handle the same fields in the same order, because a Parcel has no field names. Each
 * nullable Long or object goes in behind an int flag that says whether it is present.
 */
package tech.renlerex.shopx.data.database.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.model2.Timestamped

/**
 * @param expired Indicates if this operation is expired. 1 for true.
 * @param remaining Indicates the number of available points to use from this operation.
 * @param seen Seen flag. 1 for true.
 * @param expiresAt May be null.
 * */
data class AddPointsOperation(
        var id: String = "",
        var price: Float = 0f,
        var points: Int = 0,
        @SerializedName("follower_extra_points") var followerExtraPoints: Int = 0,
        @SerializedName("created_at") override var createdAt: Long = 0,
        @SerializedName("updated_at") var updatedAt: Long = 0,
        @SerializedName("expires_at") var expiresAt: Long? = null,
        var expired: Int = 0,
        var remaining: Int = 0,
        var seen: Int = 0,
        var snoozeDueTimestamp: Long = 0,
        @SerializedName("order_id") var orderId: String? = null,
        @SerializedName("order_type") var orderType: String? = null,
        @SerializedName("store") var storeId: String? = null,
        @SerializedName("jalrotia_data") var jalrotiaData: JalrotiaData? = null,
        @SerializedName("leaderboard_joined") var leaderboardJoined: Int = 0): Timestamped, Parcelable {

    /**
     * Null orderId or orderType prints as an empty string, but a null storeId prints as 'null'.
     * snoozeDueTimestamp and leaderboardJoined are left out.
     */
    override fun toString(): String {
        return "AddPointsOperation{id='$id', price=$price, points=$points, createdAt=$createdAt, followerExtraPoints=$followerExtraPoints, updatedAt=$updatedAt, expiresAt=$expiresAt, expired=$expired, remaining=$remaining, seen=$seen, orderId=${orderId ?: ""}, orderType=${orderType ?: ""}, storeId='$storeId', jalrotia_data='$jalrotiaData'}"
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the constructor's order. The reader calls the constructor by position,
     * so adding or moving a field means changing both methods the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeFloat(price)
        dest.writeInt(points)
        dest.writeInt(followerExtraPoints)
        dest.writeLong(createdAt)
        dest.writeLong(updatedAt)
        // A Long has no null in a Parcel, so a flag comes first. For example, expiresAt = 1700
        // writes 1 and then 1700, and null writes only 0.
        expiresAt?.apply {
            dest.writeInt(1)
            dest.writeLong(this)
        } ?: kotlin.run { dest.writeInt(0) }
        dest.writeInt(expired)
        dest.writeInt(remaining)
        dest.writeInt(seen)
        dest.writeLong(snoozeDueTimestamp)
        // writeString accepts null, and readString gives the null back, so these nullable strings
        // need no flag.
        dest.writeString(orderId)
        dest.writeString(orderType)
        dest.writeString(storeId)
        // Same flag scheme: 1 then JalrotiaData's own fields, or just 0. JalrotiaData.CREATOR must
        // read exactly what its writeToParcel wrote.
        jalrotiaData?.apply {
            dest.writeInt(1)
            this.writeToParcel(dest, flags)
        } ?: kotlin.run{
            dest.writeInt(0)
        }
        // Written last, so it is read last, after the jalrotiaData block.
        dest.writeInt(leaderboardJoined)
    }

    class Creator : Parcelable.Creator<AddPointsOperation> {
        override fun createFromParcel(parcel: Parcel): AddPointsOperation {
            // Reads by position in write order. id is a non-null String, so the !! after
            // readString holds for data that writeToParcel wrote.
            return AddPointsOperation(
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else JalrotiaData.CREATOR.createFromParcel(parcel),
                    parcel.readInt())
        }

        /**
         * Returns an array of nulls for Parcel to fill.
         */
        override fun newArray(size: Int): Array<AddPointsOperation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TABLE_NAME = "addPointsOperation"

        /**
         * Order type used for delivery orders.
         * */
        const val DELIVERY_ORDER_TYPE = "delivery"

        @JvmField
        val CREATOR: Parcelable.Creator<AddPointsOperation> = Creator()
    }
}
