package app.modifiers

import android.os.Parcel
import android.os.Parcelable
import tech.renlerex.shopx.data.models.ItemCategory

/**
 * Wraps a nullable category list so it can cross an Android Parcel.
 */
data class OrderingMenu(var categories: List<ItemCategory>?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a flag int (0 for null, 1 otherwise), then the size and each category;
        // createFromParcel reads in the same order, so both sides must change together.
        categories.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                // For two categories the parcel holds 1, 2, then each category's own fields, which
                // ItemCategory.CREATOR must read back.
                it.forEach { it.writeToParcel(dest, flags) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, where the Android runtime looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderingMenu> = object : Parcelable.Creator<OrderingMenu> {
            override fun createFromParcel(source: Parcel): OrderingMenu {
                // A leading 0 marks a null list, otherwise the size and the items follow
                val list: ArrayList<ItemCategory>?
                if (source.readInt() == 0) {
                    list = null
                } else {
                    val size = source.readInt()
                    list = ArrayList(size)
                    for (i in 0 until size) {
                        list.add(ItemCategory.CREATOR.createFromParcel(source))
                    }
                }
                return OrderingMenu(list)
            }

            override fun newArray(size: Int): Array<OrderingMenu?> {
                return arrayOfNulls(size)
            }
        }
    }
}
