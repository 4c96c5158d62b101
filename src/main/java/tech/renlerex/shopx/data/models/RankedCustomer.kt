package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import tech.renlerex.shopx.data.database.models.Customer
import com.google.gson.annotations.SerializedName

class RankedCustomer : Customer() {
    var rank: Int = 0
    @SerializedName("total_points") var totalPoints: Int = 0

    // Only a presence marker is parceled; rank and points are not carried over.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(1)
    }

    class RankedCustomerCreator : Parcelable.Creator<RankedCustomer> {
        override fun createFromParcel(parcel: Parcel): RankedCustomer = with(parcel) {
            // Consumes the marker written by writeToParcel so later reads from this parcel stay
            // aligned.
            readInt()
            // Every field starts from its default, so rank and totalPoints always read back as 0.
            RankedCustomer()
        }

        override fun newArray(size: Int): Array<RankedCustomer?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankedCustomer> = RankedCustomerCreator()
    }
}
