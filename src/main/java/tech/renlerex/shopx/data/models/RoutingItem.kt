/*
 * Describes a routing entry with an id, image, type, value and metadata, all nullable strings, and
 * passes it between Android components as a Parcelable.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RoutingItem(parcel: Parcel): Parcelable {

    /**
     * Each property initializer reads one string from the parcel in declaration order, and
     * writeToParcel writes in that same order; reordering either side breaks the round trip.
     */
    var id = parcel.readString()
    var image= parcel.readString()
    /**
     * Gson uses these annotated keys; routingMetaData has no annotation, so Gson matches it by its
     * property name.
     */
    @SerializedName("routing_type")
   var routingType= parcel.readString()
    @SerializedName("routing_value")
   var routingValue=  parcel.readString()
   var routingMetaData=  parcel.readString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(routingType)
        parcel.writeString(routingValue)
        parcel.writeString(routingMetaData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoutingItem> {
            override fun createFromParcel(parcel: Parcel): RoutingItem {
                return RoutingItem(parcel)
            }

            override fun newArray(size: Int): Array<RoutingItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
