/*
 * Models a shop category: English and Arabic names, icon, enabled flag, display order and its
 * ordering items, read from JSON with Gson and passed as a Parcelable. writeToParcel and
 * ItemCategoryCreator share one field order, so a field added to one must go at the same place in
 * the other.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.modifiers.OrderingItem

data class ItemCategory(
    var id: String?,
    @SerializedName("en_name") var enName: String?,
    @SerializedName("ar_name") var arName: String? = null,
    var icon: String? = null,
    var enabled: Int,
    var order: Int,
    var items: List<OrderingItem>?
) : Parcelable {
    /**
     * Any positive flag counts as enabled; zero or a negative value does not.
     */
    fun isEnabled(): Boolean {
        return enabled > 0
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(enName)
        writeString(arName)
        writeString(icon)
        writeInt(enabled)
        writeInt(order)

        // A 0 marks a null list; otherwise 1, the size, then each item, e.g. two items give 1, 2,
        // item, item.
        if (items == null) writeInt(0)
        else {
            writeInt(1)
            items!!.let {
                writeInt(it.size)
                it.forEach {item ->
                    item.writeToParcel(out, flags)
                }
            }
        }
    }

    class ItemCategoryCreator : Parcelable.Creator<ItemCategory> {
        override fun createFromParcel(parcel: Parcel): ItemCategory = with(parcel) {
            ItemCategory(
                readString(),
                readString(),
                readString(),
                readString(),
                readInt(),
                readInt(),
                if (readInt() == 0) null
                else (1..readInt()).map {
                    // A size of 0 gives the empty range 1..0 and so an empty list, kept apart from
                    // null.
                    OrderingItem.CREATOR.createFromParcel(parcel)
                } as ArrayList
            )
        }

        override fun newArray(size: Int): Array<ItemCategory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemCategory> = ItemCategoryCreator()
    }
}
