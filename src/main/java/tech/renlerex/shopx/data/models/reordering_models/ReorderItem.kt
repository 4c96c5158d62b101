/*
 * Models one reordered line item, filled from JSON or rebuilt from a Parcel, and exposes it
 * through the OrderLine and loyalty summary interfaces. The price field holds the base price, and
 * the totalPrice getter adds every selected modifier price each time it is read. writeToParcel
 * subtracts those prices again before writing, so unparceling restores the base price and not the
 * sum. selectedModifiersString joins the modifier names for display.
 */
package tech.renlerex.shopx.data.models.reordering_models

import android.os.Parcel
import android.os.Parcelable
import app.modifiers.Modifier
import app.modifiers.ModifiersGroup
import java.math.BigDecimal
import tech.renlerex.shopx.data.models.LoyaltyItemOrderSummary
import tech.renlerex.shopx.data.models.OrderLine
import com.google.gson.annotations.SerializedName

class ReorderItem private constructor(parcel: Parcel) : Parcelable, OrderLine, LoyaltyItemOrderSummary {
    val id: String?

    @SerializedName("en_name")
    override var enName: String

    @SerializedName("ar_name")
    override var arName: String

    // Base price plus the price of every selected modifier
    @SerializedName("price")
    override var totalPrice: BigDecimal
        get() {
            // For example, a base of 10 with modifiers priced 2 and 3 returns 15, while the stored
            // field stays 10. A group whose modifiers list is null throws here through !!.
            var total = field
            for (modifiersGroup in modifiersGroups) {
                for (modifier in modifiersGroup.modifiers!!) {
                    total = total.add(modifier.price)
                }
            }
            return total
        }

    override var image: String

    override var quantity: Int

    @SerializedName("redemption_points")
    private var redemptionPoints = 0

    /**
     * A value of 1 marks a gift; isItemGift treats every other value as not a gift.
     */
    @SerializedName("is_gift")
    private var isGift = 0

    @SerializedName("modifiers_groups")
    var modifiersGroups: MutableList<ModifiersGroup> = ArrayList()

    override var comment: String

    // Read in the same order as writeToParcel writes
    init {
        id = parcel.readString()
        image = parcel.readString()!!
        quantity = parcel.readInt()
        isGift = parcel.readInt()
        redemptionPoints = parcel.readInt()
        this.enName = parcel.readString()!!
        this.arName = parcel.readString()!!
        // readList appends into the ArrayList from the initializer above, which already exists
        // because it is declared before this init block.
        parcel.readList(modifiersGroups as List<*>, ModifiersGroup::class.java.classLoader);
        // This stores the base price that writeToParcel wrote, and the getter adds the modifier
        // prices on top of it again.
        totalPrice= parcel.readValue(BigDecimal::class.java.classLoader) as BigDecimal;
        comment = parcel.readString()!!
    }

    fun setRedemptionPoints(redemptionPoints: Int) {
        this.redemptionPoints = redemptionPoints
    }

    override val name: String
        get() = enName

    override val points: Int
        get() = redemptionPoints

    val isItemGift: Boolean
        get() = isGift == 1

    override val selectedModifiersString: String
        get() {
            val mods: String = buildString {
                if (modifiersGroups != null && modifiersGroups!!.isNotEmpty()) {
                    var i = 0
                    run {
                        val groupsSize = modifiersGroups.size
                        while (i < groupsSize) {
                            val modifiersGroup: ModifiersGroup =
                                modifiersGroups!![i]
                            val selectedModifiers: List<Modifier>? =
                                modifiersGroup.modifiers
                            // Groups with a null modifiers list are skipped here, and each
                            // modifier name is followed by ", ".
                            if (selectedModifiers != null) {
                                var j = 0
                                val modsSize = selectedModifiers.size
                                while (j < modsSize) {
                                    val selectedModifier: Modifier =
                                        selectedModifiers[j]
                                    append(selectedModifier.name).append(", ")
                                    j++
                                }
                            }
                            i++
                        }
                    }
                }
            }
            // Drop the trailing ", " only when modifier groups were listed
            return if (modifiersGroups != null && modifiersGroups.isNotEmpty() && mods.isNotEmpty())
                // For example, groups [Cheese, Sauce] and [Large] build "Cheese, Sauce, Large, ",
                // which is trimmed to "Cheese, Sauce, Large". When every group is empty, mods is
                // empty and is returned as it is, which keeps substring from getting a negative
                // end.
                mods.substring(0, mods.length - 2) else mods
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(image)
        dest.writeInt(quantity)
        dest.writeInt(isGift)
        dest.writeInt(redemptionPoints)
        dest.writeString(this.enName)
        dest.writeString(this.arName)
        dest.writeList(modifiersGroups)
        // This undoes the getter's addition so the parcel carries the base price: with base 10 and
        // modifiers 2 and 3, totalPrice reads 15 and 10 is written.
        var basePrice = totalPrice
        for (modifiersGroup in modifiersGroups) {
            for (modifier in modifiersGroup.modifiers!!) {
                basePrice = basePrice.subtract(modifier.price)
            }
        }
        dest.writeValue(basePrice)
        dest.writeString(comment)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReorderItem> = object : Parcelable.Creator<ReorderItem> {
            override fun createFromParcel(parcel: Parcel): ReorderItem {
                return ReorderItem(parcel)
            }

            override fun newArray(size: Int): Array<ReorderItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
