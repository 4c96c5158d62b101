/*
 * Carries a list of loyalty items and the store's point balance, and writes both into a Parcel by
 * hand. writeToParcel emits a presence flag, a count, each item, then storePoints, and
 * createFromParcel must read the same sequence in that order.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import kotlinx.parcelize.parcelableCreator

data class CustomGiftsDataWrapper(
        var loyaltyItems: MutableList<LoyaltyItem>? = arrayListOf(),
        var storePoints: Int = 0) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (loyaltyItems == null) {
            parcel.writeInt(0)
        } else {
            // For two items and 50 points the parcel holds 1, 2, item one, item two, 50; a null
            // list gives just 0, 50.
            parcel.writeInt(1)
            parcel.writeInt(loyaltyItems!!.size)
            loyaltyItems!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(storePoints)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomGiftsDataWrapper> = CustomGiftsDataWrapperCreator()
    }

    class CustomGiftsDataWrapperCreator : Parcelable.Creator<CustomGiftsDataWrapper> {
        override fun createFromParcel(parcel: Parcel): CustomGiftsDataWrapper {
            // A leading 0 marks a null list
            val loyaltyItems: ArrayList<LoyaltyItem>? = if (parcel.readInt() == 0) {
                null
            } else {
                // An empty list is written as 1 then 0, so it reads back as an empty list rather
                // than null.
                val size = parcel.readInt()
                ArrayList<LoyaltyItem>(size).apply {
                    for (i in 0 until size)
                        add(parcelableCreator<LoyaltyItem>().createFromParcel(parcel))
                }
            }
            return CustomGiftsDataWrapper(loyaltyItems, parcel.readInt())
        }

        override fun newArray(size: Int): Array<CustomGiftsDataWrapper?> {
            return arrayOfNulls(size)
        }
    }

}
