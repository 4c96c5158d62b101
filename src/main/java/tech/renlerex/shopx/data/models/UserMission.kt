package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion
import com.google.gson.annotations.SerializedName

/**
 * A Gson-mapped mission record whose nullable numbers are parcelled with a 0/1 presence flag
 * before each value. The secondary constructor reads fields in the same sequence writeToParcel
 * writes them, and the named companion doubles as the CREATOR.
 */
data class UserMission(
    val id: String?,
    var status: String?,
    @SerializedName("orders_num")
    val ordersCount: Int?,
    val promo: OrderPromotion?,
    @SerializedName("created_at")
    val startDate: Long?,
    @SerializedName("end_date")
    val endDate: Long?,
    var progress: Int?,
    var durationInDays: Int?,
    var numOfPeopleCompleted: String?,
    var giftName: String?) : Parcelable {
    /**
     * Each run block reads a flag first and reads the value only when the flag is non-zero. For
     * example, flag 1 then 3 gives ordersCount 3, while flag 0 gives null with nothing more read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.readParcelable(UserMission::class.java.classLoader),
        parcel.run { if (readInt() == 0) null else readLong() },
        parcel.run { if (readInt() == 0) null else readLong() },
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(status)
        parcel.run {
            if (ordersCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(ordersCount)
            }
        }
        // writeParcelable stores the promo's class name with it, so readParcelable rebuilds the
        // same OrderPromotion type, or null.
        parcel.writeParcelable(promo, flags)
        parcel.run {
            if (startDate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(startDate)
            }
        }
        parcel.run {
            if (endDate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(endDate)
            }
        }
        parcel.run {
            if (progress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // progress is a var, so Kotlin won't smart-cast it after the null check and the !!
                // is needed here, unlike the val fields above.
                writeInt(progress!!)
            }
        }
        parcel.run {
            if (durationInDays == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(durationInDays!!)
            }
        }
        parcel.writeString(numOfPeopleCompleted)
        parcel.writeString(giftName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR gives the class the static CREATOR field that Parcelable
     * lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<UserMission> {
        override fun createFromParcel(parcel: Parcel): UserMission {
            return UserMission(parcel)
        }

        override fun newArray(size: Int): Array<UserMission?> {
            return arrayOfNulls(size)
        }
    }

}
