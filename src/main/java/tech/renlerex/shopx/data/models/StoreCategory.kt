package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StoreCategory(// 1--> Restaurants, 2--> Cafes, 3--> HasPromo, 4--> HasGift
    @field:SerializedName("id") var type: StoreCategoryType, @field:SerializedName(
        "en_name"
    ) var enName: String?, @field:SerializedName("ar_name") var arName: String?,
    @field:SerializedName("inactive_image") var inactiveImage: String?, @field:SerializedName(
        "active_image"
    ) var activeImage: String?
) : Parcelable {

    /**
     * Gson matches the JSON ids "1" to "4" by SerializedName, so constants can be reordered or
     * renamed without changing parsing.
     */
    enum class StoreCategoryType {
        @SerializedName("1")
        Restaurants,

        @SerializedName("2")
        Cafes,

        @SerializedName("3")
        HasPromo,

        @SerializedName("4")
        HasGift
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        // The parcel stores the constant's name, not its JSON id, so renaming a constant changes
        // what is written here.
        out.writeString(type.name)
        out.writeString(enName)
        out.writeString(arName)
        out.writeString(inactiveImage)
        out.writeString(activeImage)
    }

    class StoreCategoryCreator : Parcelable.Creator<StoreCategory> {
        override fun createFromParcel(parcel: Parcel): StoreCategory {
            // Fields must be read in exactly the order writeToParcel writes them; a missing type
            // string throws here.
            return StoreCategory(
                StoreCategoryType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(i: Int): Array<StoreCategory?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreCategory> = StoreCategoryCreator()
    }
}
