/*
 * A LocalizedEntity subtype that adds no fields. It is written through the inherited
 * writeToParcel, and its CREATOR rebuilds it through the parcel constructor, so the concrete type
 * survives a round trip.
 */
package tech.renlerex.shopx.data.models.delivery_models

import android.os.Parcel
import android.os.Parcelable

class DeliveryLeafEntity : LocalizedEntity {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The only constructor is private, so here instances come only from CREATOR.
     */
    private constructor(`in`: Parcel) : super(`in`)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryLeafEntity?> = object : Parcelable.Creator<DeliveryLeafEntity?> {
            override fun createFromParcel(`in`: Parcel): DeliveryLeafEntity {
                return DeliveryLeafEntity(`in`)
            }

            override fun newArray(size: Int): Array<DeliveryLeafEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
