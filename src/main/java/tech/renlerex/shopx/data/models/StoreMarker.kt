/*
 * Ties a store and a branch to a Google Maps marker and tracks whether that marker was clicked.
 * Only store and branch go into the parcel, so an unparceled copy starts with marker null and
 * isMarkerClicked false.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.Marker
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Store

class StoreMarker(
    var store: Store?,
    var branch: Branch?,

    ) : Parcelable {

    var marker: Marker? = null
    var isMarkerClicked: Boolean = false

    /**
     * Reads store before branch, the same order writeToParcel writes them, and passes each class's
     * loader so the nested Parcelables can be rebuilt.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(Store::class.java.classLoader),
        parcel.readParcelable(Branch::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(store, flags)
        parcel.writeParcelable(branch, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreMarker> = object : Parcelable.Creator<StoreMarker> {

            override fun createFromParcel(parcel: Parcel): StoreMarker {
                return StoreMarker(parcel)
            }

            override fun newArray(size: Int): Array<StoreMarker?> {
                return arrayOfNulls(size)
            }
        }
    }

}
