/*
 * Tracks the edit of one basket item before it is saved: a per-unit price, a quantity and the
 * chosen modifier ids grouped by modifier group id. The price starts at the ordering item's price
 * and moves up or down by each modifier's price as modifiers are toggled. Callers toggle modifiers
 * and change the count, can check areModifiersValid against each group's min/max rules, and then
 * call saveItem. saveItem writes the price, quantity, comment and ids back into the item and hands
 * it to BasketManager.
 */
package app.basket

import app.modifiers.Modifier
import app.modifiers.ModifiersGroup
import tech.renlerex.shopx.data.models.basket_models.BasketItem
import java.math.BigDecimal

class BasketItemHolder(basketMenuItem: BasketItem?) {
    private val basketMenuItem: BasketItem?
    private var singleItemPrice: BigDecimal? = null
    /**
     * Keyed by modifier group id, with each list holding the ids picked in that group; a group
     * stays in the map with an empty list after all its picks are removed.
     */
    private val selectedModifiers: HashMap<String?, MutableList<String>>
    var itemCount: Int

    init {
        singleItemPrice = BigDecimal.ZERO
        this.basketMenuItem = basketMenuItem
        selectedModifiers = HashMap()
        itemCount = 1
        if (basketMenuItem?.orderingItem != null) singleItemPrice =
            basketMenuItem.orderingItem!!.price
    }

    /**
     * Merges every group's ids into one set, so an id added twice appears once; this is null only
     * when no group was ever added, and groups whose lists were emptied give an empty set instead.
     */
    private val selectedModifierIds: Set<String?>?
        get() {
            if (selectedModifiers.size == 0) return null
            val modifierIds =
                HashSet<String?>()
            for (entry in selectedModifiers.entries) {
                modifierIds.addAll(entry.value)
            }
            return modifierIds
        }

    private fun isGroupValid(modifiersGroup: ModifiersGroup): Boolean {
        var size =
            0
        if (selectedModifiers.containsKey(modifiersGroup.id)) size =
            selectedModifiers[modifiersGroup.id]?.size ?: 0
        val minCount = modifiersGroup.minModifiersNumber
        val maxCount = modifiersGroup.maxModifiersNumber
        // Example: a required group with min 1 and max 2 and no picks has size 0 and fails; an
        // optional group with no picks passes whatever its minimum, but once it has picks it must
        // fit the same range.
        val satisfyRequiredCount = size >= minCount && size <= maxCount
        if (modifiersGroup.getIsRequired() && satisfyRequiredCount) return true
        if (!modifiersGroup.getIsRequired()) {
            return if (size == 0) true else satisfyRequiredCount
        }
        return false
    }

    fun areModifiersValid(): Boolean {
        // Returns false when the item has no ordering item or that item has no group list; it
        // throws if the holder was built with a null item.
        val modifiersGroups =
            (if (basketMenuItem!!.orderingItem != null) basketMenuItem!!.orderingItem else null)?.modifiersGroups
                ?: return false
        for (modifiersGroup in modifiersGroups) if (!isGroupValid(modifiersGroup)) return false
        return true
    }

    fun toggleModifier(
        toAdd: Boolean,
        modifierGroup: ModifiersGroup,
        modifier: Modifier,
    ) {
        when (toAdd) {
            true -> {
                if (selectedModifiers.containsKey(modifierGroup.id)) {
                    val ids =
                        selectedModifiers[modifierGroup.id] ?: ArrayList()
                    // Adding to the existing list changes the map entry in place, so no put is
                    // needed; duplicate ids are not checked.
                    modifier.id?.let { ids.add(it) }
                } else {
                    val ids = ArrayList<String>()
                    modifier.id?.let { ids.add(it) }
                    selectedModifiers[modifierGroup.id] = ids
                }
            }
            else -> {
                if (!selectedModifiers.containsKey(modifierGroup.id)) return
                val ids = selectedModifiers[modifierGroup.id]
                    ?: return
                // Removes only the first matching id, so a modifier that was added twice needs two
                // removals.
                for (i in ids.indices) {
                    if (ids[i] == modifier.id) {
                        ids.removeAt(i)
                        break
                    }
                }
            }
        }

        addToPrice(
            BigDecimal.valueOf(modifier.price!!.toDouble()).multiply(BigDecimal(if (toAdd) 1 else -1)))
    }

    fun saveItem(comment: String?) {
        basketMenuItem!!.singleItemWithModifiersPrice = singleItemPrice
        basketMenuItem!!.quantity = itemCount
        // The comment must be non-null, or this throws.
        basketMenuItem!!.comment = comment!!
        basketMenuItem!!.selectedModifiersIds = selectedModifierIds
        BasketManager.getInstance().addOrUpdateMenuItem(basketMenuItem)
    }

    fun decrementCount() {
        if (itemCount > 1) itemCount--
    }

    fun getTotalPrice(): BigDecimal {
        // Per-unit price times count, for example 12.50 × 3 = 37.50.
        return singleItemPrice!!.multiply(BigDecimal(itemCount))
    }

    fun hasLargeImage(): Boolean {
        return basketMenuItem?.orderingItem != null && basketMenuItem!!.orderingItem!!.largeImage != null && basketMenuItem!!.orderingItem!!.largeImage != ""
    }


    fun incrementCount() {
        itemCount++
    }

    private fun addToPrice(value: BigDecimal) {
        // Clamped at zero: a price of 5 minus a modifier of 7 gives 0, and adding the 7 back then
        // gives 7, not 5.
        singleItemPrice = singleItemPrice!!.add(value).max(BigDecimal.ZERO)
    }
}
