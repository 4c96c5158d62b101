/*
 * A LocalizedEntity subtype with no extra fields. Parceling uses the inherited id and name order,
 * and CREATOR restores the object as this type, not as the base class.
 */
package tech.renlerex.shopx.data.models.delivery_models

import android.os.Parcel
import android.os.Parcelable

class DeliveryNamedEntity : LocalizedEntity {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Private, so in this code new instances are created only through CREATOR.
     */
    private constructor(`in`: Parcel) : super(`in`)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryNamedEntity?> = object : Parcelable.Creator<DeliveryNamedEntity?> {
            override fun createFromParcel(`in`: Parcel): DeliveryNamedEntity {
                return DeliveryNamedEntity(`in`)
            }

            override fun newArray(size: Int): Array<DeliveryNamedEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
