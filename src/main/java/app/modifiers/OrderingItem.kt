/*
 * OrderingItem holds one menu item's names, descriptions, price, images, flags and modifier
 * groups, filled from JSON through the SerializedName keys and passed between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and OrderingItemCreator reads
 * them back in exactly that order, so any change to one must be mirrored in the other. Nested
 * groups are written by ModifiersGroup's own writeToParcel and read back through
 * ModifiersGroup.CREATOR, so that class's parcel layout is embedded in this one's.
 */
package app.modifiers

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class OrderingItem constructor(var id: String? = null,

                                    @SerializedName("en_name")
                                    var enName: String? = null,

                                    @SerializedName("ar_name")
                                    var arName: String? = null,

                                    var price: BigDecimal? = null,

                                    @SerializedName("en_description")
                                    var enDescription: String? = null,

                                    @SerializedName("ar_description")
                                    var arDescription: String? = null,

                                    var image: String? = null,

                                    @SerializedName("large_image")
                                    var largeImage: String? = null,

                                    @SerializedName("is_best_seller")
                                    var isBestSeller: Boolean = false,

                                    var enabled: Int = 0,

                                    var order: Int = 0,

                                    @SerializedName("modifiers_groups")
                                    var modifiersGroups: MutableList<ModifiersGroup>? = null) : Parcelable {

    /**
     * enabled is stored as an Int, and any positive value counts as enabled, so 0 and negative
     * values both read as false.
     */
    val isEnabled: Boolean
        get() = enabled > 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(enName)
        out.writeString(arName)
        // Parcel has no BigDecimal writer, so price is stored as a Serializable, and a null price
        // round-trips as null.
        out.writeSerializable(price)
        out.writeString(enDescription)
        out.writeString(arDescription)
        out.writeString(image)
        out.writeString(largeImage)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (isBestSeller) 1 else 0)
        out.writeInt(enabled)
        out.writeInt(order)
        // A lone 0 marks a null list, so the reader can tell null from empty: an empty list writes
        // 1 and then size 0, and comes back as an empty list.
        if (modifiersGroups == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(modifiersGroups!!.size)
            for (modifiersGroup in modifiersGroups!!) {
                modifiersGroup.writeToParcel(out, flags)
            }
        }
    }

    class OrderingItemCreator : Parcelable.Creator<OrderingItem> {
        override fun createFromParcel(parcel: Parcel): OrderingItem {
            val id = parcel.readString()
            val enName = parcel.readString()
            val arName = parcel.readString()
            // The nullable cast accepts the null that a missing price was written as.
            val price = parcel.readSerializable() as BigDecimal?
            val enDescription = parcel.readString()
            val arDescription = parcel.readString()
            val image = parcel.readString()
            val largeImage = parcel.readString()
            val isBestSeller = parcel.readInt() != 0
            val enabled = parcel.readInt()
            val order = parcel.readInt()
            // A leading 0 marks a null list, otherwise the size and the groups follow
            val modifiersGroups: MutableList<ModifiersGroup>?
            if (parcel.readInt() == 0) {
                modifiersGroups = null
            } else {
                val size = parcel.readInt()
                // The list is presized from the parceled count, and exactly that many groups are
                // read, which keeps the parcel position aligned for whatever follows.
                val groups = ArrayList<ModifiersGroup>(size)
                for (index in 0 until size) {
                    groups.add(ModifiersGroup.CREATOR.createFromParcel(parcel))
                }
                modifiersGroups = groups
            }
            return OrderingItem(id, enName, arName, price, enDescription, arDescription, image, largeImage,
                    isBestSeller, enabled, order, modifiersGroups)
        }

        override fun newArray(size: Int): Array<OrderingItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderingItem> = OrderingItemCreator()
    }
}
