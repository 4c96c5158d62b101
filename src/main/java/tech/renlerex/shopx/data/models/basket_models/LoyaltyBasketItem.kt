/*
 * Wraps a loyalty item with a quantity and a random id so it can sit in a basket, exposing the
 * item's points, image and name through LoyaltyItemOrderSummary. writeToParcel writes the id, item
 * and quantity, and the Parcel constructor reads them back in that same order, so the id survives
 * parceling. Equality compares quantity, id and item, while the hash uses only the id.
 */
package tech.renlerex.shopx.data.models.basket_models

import android.os.Parcel
import android.os.Parcelable
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.models.LoyaltyItemOrderSummary
import tech.renlerex.shopx.data.models.reordering_models.ReorderItem
import java.util.UUID

open class LoyaltyBasketItem : Parcelable, LoyaltyItemOrderSummary {
    override var quantity: Int = 0
    /**
     * Fixed at construction: a fresh UUID for new items, or the parceled value when restored.
     */
    val id: String?
    var loyaltyItem: LoyaltyItem? = null

    constructor(loyaltyItem: LoyaltyItem?) {
        id = UUID.randomUUID().toString()
        this.loyaltyItem = loyaltyItem
        quantity = 1
    }

    /**
     * Delegates to the single-item constructor for the id, then replaces its default quantity of
     * 1.
     */
    constructor(loyaltyItem: LoyaltyItem?, quantity: Int) : this(loyaltyItem) {
        this.quantity = quantity
    }

    override val points: Int get() = loyaltyItem!!.points
    override val image: String? get() = loyaltyItem?.image

    override val name: String? get() = loyaltyItem?.name

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that =o as LoyaltyBasketItem
        return quantity == that.quantity && id == that.id && loyaltyItem == that.loyaltyItem
    }

    /**
     * Because id never changes after construction, the hash stays stable when quantity changes,
     * and equal items always share it.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    constructor(reorderingItem: ReorderItem?) {
        // only a new id is assigned; the reordering item's data is not copied
        id = UUID.randomUUID().toString()
    }

    /**
     * Must read in the order writeToParcel writes: id, item, quantity; a mismatch would misread
     * every field after it.
     */
    protected constructor(`in`: Parcel) {
        id = `in`.readString()
        loyaltyItem = `in`.readParcelable(LoyaltyItem::class.java.classLoader)
        quantity = `in`.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(loyaltyItem, flags)
        dest.writeInt(quantity)
    }

    companion object LoyaltyBasketItemCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyBasketItem?> = object : Parcelable.Creator<LoyaltyBasketItem?> {
            override fun createFromParcel(`in`: Parcel): LoyaltyBasketItem {
                return LoyaltyBasketItem(`in`)
            }

            override fun newArray(size: Int): Array<LoyaltyBasketItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
