/*
 * Holds one branch's travel figures, read from JSON by Gson and passed between Android components
 * as a Parcelable. Distance and duration are BigDecimal values, so they go through the parcel as
 * Serializable objects, while the two strings are written directly. CREATOR rebuilds the object by
 * reading the four fields in the exact order writeToParcel writes them. equals and hashCode are
 * written out by hand over the same four fields, so equal objects always hash alike.
 */
package app.store.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class BranchTravelDetails(

    @SerializedName("branch_type") var branchType: String?,
    @SerializedName("distance") var distanceInMeters: BigDecimal?,
    @SerializedName("travel_mode") var travelMode: String?,
    @SerializedName("duration") var durationInMinutes: BigDecimal?

) : Parcelable {

    companion object {

        const val TYPE_NEARBY = "nearby"
        const val TRAVEL_MODE_WALKING = "walking"
        const val TRAVEL_MODE_DRIVING = "driving"

        @JvmField
        val CREATOR: Parcelable.Creator<BranchTravelDetails> = object :
            Parcelable.Creator<BranchTravelDetails> {
            // Reads must mirror writeToParcel: string, serializable, string, serializable.
            // Swapping any pair gives the wrong fields or a failed BigDecimal cast, and a null
            // written by writeSerializable comes back as null through the nullable cast.
            override fun createFromParcel(parcel: Parcel): BranchTravelDetails {
                return BranchTravelDetails(
                    parcel.readString(), parcel.readSerializable() as BigDecimal?,
                    parcel.readString(), parcel.readSerializable() as BigDecimal?
                )
            }

            override fun newArray(size: Int): Array<BranchTravelDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BranchTravelDetails) return false
        if (branchType != other.branchType) return false
        // BigDecimal equality also compares scale, so a distance of 1.0 and one of 1.00 make the
        // two objects unequal.
        if (distanceInMeters != other.distanceInMeters) return false
        if (travelMode != other.travelMode) return false
        if (durationInMinutes != other.durationInMinutes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = branchType?.hashCode() ?: 0
        // Each step multiplies the running value by 31 and adds the next field's hash, with 0 for
        // a null field.
        result = 31 * result + (distanceInMeters?.hashCode() ?: 0)
        result = 31 * result + (travelMode?.hashCode() ?: 0)
        result = 31 * result + (durationInMinutes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BranchTravelTimeDetails(" +
                "branchType=$branchType, " +
                "distanceInMeters=$distanceInMeters, " +
                "travelMode=$travelMode, " +
                "durationInMinutes=$durationInMinutes" +
                ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(branchType)
        out.writeSerializable(distanceInMeters)
        out.writeString(travelMode)
        out.writeSerializable(durationInMinutes)
    }

}
