package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import tech.renlerex.shopx.data.database.models.Customer
import com.google.gson.annotations.SerializedName
import java.io.Serializable

// Serializable as the Leaderboard that holds it is; only rank and points are serialized, the
// customer's own fields coming back as Customer()'s defaults.
class RankedCustomer : Customer(), Serializable {
    var rank: Int = 0
    @SerializedName("total_points") var totalPoints: Int = 0

    // The customer's fields in Customer's parcel order, then rank and points.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        super.writeToParcel(out, flags)
        writeInt(rank)
        writeInt(totalPoints)
    }

    class RankedCustomerCreator : Parcelable.Creator<RankedCustomer> {
        override fun createFromParcel(parcel: Parcel): RankedCustomer = with(parcel) {
            // Customer's creator reads the customer's fields, which are copied over; rank and
            // points follow them.
            val customer = Customer.CREATOR.createFromParcel(parcel)
            RankedCustomer().apply {
                id = customer.id
                name = customer.name
                email = customer.email
                image = customer.image
                birthDate = customer.birthDate
                phoneNumber = customer.phoneNumber
                shopxId = customer.shopxId
                governmentCode = customer.governmentCode
                districtCode = customer.districtCode
                districtArName = customer.districtArName
                districtEnName = customer.districtEnName
                gender = customer.gender
                countryCode = customer.countryCode
                password = customer.password
                countryNameCode = customer.countryNameCode
                isBlocked = customer.isBlocked
                updateOptionalDataStatus = customer.updateOptionalDataStatus
                timeStamp = customer.timeStamp
                signupTime = customer.signupTime
                rank = readInt()
                totalPoints = readInt()
            }
        }

        override fun newArray(size: Int): Array<RankedCustomer?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankedCustomer> = RankedCustomerCreator()
    }
}
