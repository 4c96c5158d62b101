/*
 * An open LocalizedEntity subtype with no fields of its own. Its parcel layout is the inherited id
 * and names, and CREATOR rebuilds only this exact type.
 */
package tech.renlerex.shopx.data.models.delivery_models

import android.os.Parcel
import android.os.Parcelable

open class DeliveryOpenEntity : LocalizedEntity {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Protected so subclasses can chain their parcel constructors through it.
     */
    protected constructor(`in`: Parcel) : super(`in`)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryOpenEntity?> = object : Parcelable.Creator<DeliveryOpenEntity?> {
            override fun createFromParcel(`in`: Parcel): DeliveryOpenEntity {
                return DeliveryOpenEntity(`in`)
            }

            override fun newArray(size: Int): Array<DeliveryOpenEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
