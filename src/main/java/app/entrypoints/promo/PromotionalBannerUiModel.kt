/*
 * Holds the display fields for one promotional banner. It implements Parcelable by hand, writing
 * and reading five nullable strings.
 */
package app.entrypoints.promo

import android.os.Parcel
import android.os.Parcelable

data class PromotionalBannerUiModel(
    var id: String?,
    var type: String?,
    var image: String?,
    var value: String?,
    var additionalData: String?,
) : Parcelable {
    /**
     * Reads the strings in the same order that writeToParcel writes them, and changing one order
     * without the other would mismatch the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(image)
        parcel.writeString(value)
        parcel.writeString(additionalData)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so that the Android framework finds it when rebuilding instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PromotionalBannerUiModel> {
        override fun createFromParcel(parcel: Parcel): PromotionalBannerUiModel {
            return PromotionalBannerUiModel(parcel)
        }

        override fun newArray(size: Int): Array<PromotionalBannerUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
