/*
 * Holds one basket line: an ordering item with its quantity, category, comment, per-unit price
 * including modifiers and the set of chosen modifier IDs. It serves as an OrderLine by taking
 * image and names from the ordering item, multiplying unit price by quantity and joining the
 * chosen modifier names. For Parcelable, writeToParcel and CREATOR.createFromParcel walk the
 * fields in one fixed order. A 0/1 int flag comes before the nullable ordering item and before the
 * modifier-ID set, so both sides must change together.
 */
package tech.renlerex.shopx.data.models.basket_models

import android.os.Parcel
import android.os.Parcelable
import app.modifiers.OrderingItem
import tech.renlerex.shopx.data.models.OrderLine
import util.CollectionUtils
import java.math.BigDecimal
import java.util.LinkedHashSet
import java.util.UUID

/**
 * Every primary-constructor parameter has a default, so this() in the secondary constructors
 * starts from null id, no item, quantity 0 and empty category.
 */
class BasketItem(
    var id: String? = null,
    var orderingItem: OrderingItem? = null,
    itemQuantity: Int = 0,
    var category: String = "",
    comment: String? = null,
    var singleItemWithModifiersPrice: BigDecimal? = null,
    var selectedModifiersIds: Set<String?>? = null
) : Parcelable, OrderLine {

    var itemQuantity: Int = itemQuantity
    /**
     * The initial value from the primary constructor, including one read from a parcel, is stored
     * as given; only later assignments go through the trimming setter.
     */
    override var comment: String? = comment
        // Stored without leading and trailing whitespace
        set(comment) {
            // Drops leading and trailing characters with codes up to the space character, so "
            // extra sauce\n" becomes "extra sauce"; null stays null.
            field = comment?.trim { it <= ' ' }
        }

    /**
     * Write order: id, flag plus item, quantity, category, comment, price, then flag, count and
     * IDs; createFromParcel reads exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A leading 0/1 int marks whether the nullable value follows
        if (orderingItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The item writes itself inline with no class name, which is why the reader calls
            // OrderingItem.CREATOR directly.
            orderingItem?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(itemQuantity)
        parcel.writeString(category)
        parcel.writeString(comment)
        // Written as a Serializable so a null price round-trips as null.
        parcel.writeSerializable(singleItemWithModifiersPrice)
        if (selectedModifiersIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedModifiersIds?.let {
                // The count goes first so the reader knows how many strings to take.
                parcel.writeInt(it.size)
                for (modifierId in it) {
                    parcel.writeString(modifierId)
                }
            }
        }
    }

    override val image: String?
        get() = orderingItem?.image

    override val enName: String?
        get() = orderingItem?.enName

    override val arName: String?
        get() = orderingItem?.arName

    /**
     * Walks groups and their modifiers in order and appends "name, " for each modifier whose id is
     * in the selected set. For modifiers A, B, C with A and C selected, this gives "A, C". With no
     * groups or no selection, the result is "".
     */
    override val selectedModifiersString: String
        get() {
            val selectedModifiersString = StringBuilder()
            orderingItem?.modifiersGroups?.let {
                if (!it.isNullOrEmpty() && selectedModifiersIds != null) {
                    for (modifiersGroup in it) {
                        modifiersGroup.modifiers?.let { modifiers ->
                            for (modifier in modifiers) {
                                if (selectedModifiersIds?.let { selectedModifiersIdsIt ->
                                        CollectionUtils.contains(
                                            selectedModifiersIdsIt, modifier.id
                                        )
                                    } == true) {
                                    selectedModifiersString.append(modifier.name).append(", ")
                                }
                            }
                        }
                    }
                    // Every match appends at least two characters, so length > 1 means something
                    // matched; the last two characters cut the trailing ", ".
                    return if (selectedModifiersString.length > 1) {
                        selectedModifiersString.substring(
                            0, selectedModifiersString.length - 2
                        )
                    } else ""
                }
            }
            return selectedModifiersString.toString()
        }

    override val totalPrice: BigDecimal? get() {
        // Null when the unit price is null; 12.50 × 3 gives 37.50, keeping the unit price's scale.
        return singleItemWithModifiersPrice?.multiply(BigDecimal.valueOf(itemQuantity.toLong()))
    }

    val selectedModifiersList: List<String?>
        get() = selectedModifiersIds?.let { ArrayList(it) } ?: ArrayList()

    override var quantity: Int
        get() = itemQuantity
        set(quantity) {
            itemQuantity = quantity
        }

    /**
     * New line with a random UUID id, zero price, quantity 1 and no comment or modifiers.
     */
    constructor(orderingItem: OrderingItem?) : this() {
        this.id = UUID.randomUUID().toString()
        this.singleItemWithModifiersPrice = BigDecimal.ZERO
        this.orderingItem = orderingItem
        this.itemQuantity = 1
        comment = null
        selectedModifiersIds = null
    }

    constructor(orderingItem: OrderingItem?, quantity: Int) : this(orderingItem) {
        this.itemQuantity = quantity
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android looks up for
     * Parcelable types.
     */
    companion object CREATOR : Parcelable.Creator<BasketItem> {
        override fun createFromParcel(parcel: Parcel): BasketItem {
            val id = parcel.readString()
            val orderingItem =
                if (parcel.readInt() == 0) null else OrderingItem.CREATOR.createFromParcel(parcel)
            val itemQuantity = parcel.readInt()
            // Falls back to "" because category is non-null.
            val category = parcel.readString() ?: ""
            val comment = parcel.readString()
            val singleItemWithModifiersPrice = parcel.readSerializable() as BigDecimal?
            val selectedModifiersIds = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // LinkedHashSet keeps the order in which the IDs were written.
                val array = LinkedHashSet<String?>(size)
                for (index in 0 until size) {
                    array.add(parcel.readString())
                }
                array
            }
            return BasketItem(
                id,
                orderingItem,
                itemQuantity,
                category,
                comment,
                singleItemWithModifiersPrice,
                selectedModifiersIds
            )
        }

        override fun newArray(size: Int): Array<BasketItem?> {
            return arrayOfNulls(size)
        }
    }
}
