/*
 * Sorts an ordering menu in place and builds the text and view state for a basket and a placed
 * order. sortCategories sorts categories by order. It then sets the enabled flag to 0 on every
 * item of a disabled category. Next it sorts each category's items (enabled ones first), each
 * item's modifier groups and each group's modifiers by order. bindUpsellingProgress shows or hides
 * the upselling views from a gift count and current points. buildOrderDescription writes a
 * plain-text order summary, and mergeBasketItems puts point-sorted loyalty items ahead of menu
 * items in one list.
 */
package app.analytics

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.store.details.OrderTracking
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.ItemCategory
import tech.renlerex.shopx.data.models.basket_models.BasketItem
import tech.renlerex.shopx.data.models.basket_models.LoyaltyBasketItem
import tech.renlerex.shopx.experiments.upselling.view.UpsellingNextGiftProgressbar
import app.util2.formatDateAndTime
import app.util2.formatPriceWithCurrency
import app.util2.selectLocalizedText
import app.modifiers.Modifier
import app.modifiers.ModifiersGroup
import app.modifiers.OrderingItem
import app.modifiers.OrderingMenu
import app.modifiers.PickupOrder
import java.math.BigDecimal
import java.util.Locale

object BasketHelper {

    /**
     * Returns with no change when the menu or its categories are null. The category list is sorted
     * in place, so it must be a list that supports sorting. The comparator subtracts orders:
     * orders 3 and 1 give 2, so the category with order 1 comes first.
     */
    fun sortCategories(menu: OrderingMenu?) {
        if (menu?.categories == null) return
        (menu.categories as MutableList<ItemCategory>?)?.sortWith { category1, category2 -> category1.order - category2.order }
        // Categories were checked non-null at the top. The disable pass runs before items are
        // sorted.
        disableItemsOfDisabledCategories(menu.categories!!)
        sortItems(menu.categories!!)
    }

    /**
     * Only turns items off: items of an enabled category keep their enabled value. A category
     * whose items list is null is skipped.
     */
    private fun disableItemsOfDisabledCategories(itemCategories: List<ItemCategory>) {
        for (itemCategory in itemCategories) {
            val items = itemCategory.items ?: continue
            for (item in items) {
                if (!itemCategory.isEnabled()) item.enabled = 0
            }
        }
    }

    /**
     * Example: A (enabled, order 5), B (disabled, order 1), C (enabled, order 2) sort to C, A, B.
     * A null items list makes the safe call yield null, so the category is skipped and its
     * modifiers are not sorted.
     */
    private fun sortItems(itemCategories: List<ItemCategory>) {
        for (itemCategory in itemCategories) {
            // Enabled items first, then by their order
            (itemCategory.items as MutableList<OrderingItem>?)?.sortWith { item1, item2 ->
                if (item1.isEnabled && !item2.isEnabled) -1 else if (!item1.isEnabled && item2.isEnabled) 1 else item1.order - item2.order
            } ?: continue
            // The same, now sorted, item list is passed on so each item's modifier groups get
            // sorted too.
            val items = itemCategory.items
            if (items != null) sortModifierGroups(items)
        }
    }

    /**
     * Items with a null modifiersGroups list are skipped. Otherwise the groups are sorted
     * ascending by order, and then each group's own modifiers.
     */
    private fun sortModifierGroups(orderingItems: List<OrderingItem>) {
        for (orderingItem in orderingItems) {
            orderingItem.modifiersGroups?.sortWith { group1, group2 -> group1.order - group2.order } ?: continue
            orderingItem.modifiersGroups?.let { sortModifiers(it) }
        }
    }

    /**
     * Null modifier lists are skipped by the safe call. Each list is sorted in place, ascending by
     * order.
     */
    private fun sortModifiers(modifiersGroup: List<ModifiersGroup>) {
        for (modifiers in modifiersGroup) {
            (modifiers.modifiers as MutableList<Modifier>?)?.sortWith { modifier1, modifier2 -> modifier1.order - modifier2.order }
        }
    }

    /**
     * Does nothing at all if any of the four nullable views is null. A gift count of zero or less
     * hides both the container and the progress bar.
     */
    fun bindUpsellingProgress(
        containerView: View?, upsellingNextGiftProgressbar: UpsellingNextGiftProgressbar,
        priceView: TextView?, pointsTextView: TextView?,
        coinImageView: ImageView?, giftsCount: Int,
        pointsToGift: Int, orderValueToReachGift: BigDecimal?, currentPoints: Int, currencyCode: String?
    ) {
        if (containerView == null || pointsTextView == null || priceView == null || coinImageView == null) {
            return
        }

        if (giftsCount <= 0) {
            containerView.visibility = View.GONE
            upsellingNextGiftProgressbar.visibility = View.GONE
        } else {
            containerView.visibility = View.VISIBLE
            upsellingNextGiftProgressbar.visibility = View.VISIBLE
            // The bar receives the order value as given, which may be null.
            upsellingNextGiftProgressbar.setTotalPrice(orderValueToReachGift)

            // Example: 5 gifts and 2 current points give points 3 and text "3 + 2" with the coin
            // shown. 2 gifts and 3 points give points -1 and text "3". 5 gifts and 0 points give
            // "5" with the coin hidden.
            val points = giftsCount - currentPoints
            var giftText = if (points > 0) Integer.toString(points) else ""

            if (currentPoints > 0) {
                giftText = if (points > 0) {
                    // Formatting with Locale.US prints ASCII digits whatever the device locale is.
                    String.format(Locale.US, "%s + %d", giftText, currentPoints)
                } else Integer.toString(currentPoints)
                coinImageView.visibility = View.VISIBLE
            } else {
                coinImageView.visibility = View.GONE
            }

            pointsTextView.text = giftText
            priceView.text = formatPriceWithCurrency(orderValueToReachGift, currencyCode)
        }
    }

    /**
     * Returns null without a context. Any order type other than "pickup" is worded as a delivery.
     */
    fun buildOrderDescription(context: Context?, order: PickupOrder, orderStatus: OrderTracking): String? {
        context ?: return null
        return buildString {
            if (order.orderType == "pickup") {
                append(context.getString(R.string.please_pick_this_order_from))
            } else {
                append(context.getString(R.string.delivery_order_from))
            }
            append(" ")
            append(order.store?.name)
            // Only pickup orders with a branch get the branch address and a maps directions link,
            // built from the branch latitude and longitude.
            if (order.branch != null && order.orderType == "pickup") {
                append(", ")
                appendLine(order.branch?.address)
                append("${context.getString(R.string.branch_location)} : ")
                append("https://maps.google.com/maps?&daddr=")
                append(order.branch?.locationLatitude)
                append(",")
                append(order.branch?.locationLongitude)
            }
            appendLine()
            val scheduledAt = orderStatus.estimatedReadyTime
            // The -1 fallback covers only the estimated-ready-time branch. A "scheduled" status
            // uses the order's scheduled time instead. The time line is written only when the
            // chosen time is above -1.
            val time = if (orderStatus.status == "scheduled") order.scheduledAt else scheduledAt
                ?: -1L
            if (time > -1L) appendLine("${context.getString(R.string.at)} ${formatDateAndTime(time)}")
            // The pickup instruction and order code lines are written only for pickup orders.
            if (order.orderType == "pickup") {
                appendLine(context.getString(R.string.give_the_cashier_pickup_code_to_pickup_your_order_from_koinz))
                appendLine("${context.getString(R.string.order_id_with_colon)} : ${order.orderCode}")
            }
            appendLine("${context.getString(R.string.order_details)} : ")
            appendLine("${context.getString(R.string.items)}(${order.allItemsAndGiftsCount})")
            // Loyalty items are listed before menu items. Each line is "- ", the quantity, the
            // count text and the item name.
            order.orderLoyaltyItems?.forEach { basketItem ->
                append("- ${basketItem.quantity}")
                appendLine("${context.getString(R.string.x_count_with_dot)}${basketItem.loyaltyItem?.name}")
            }
            order.orderMenuItems?.forEach { basketItem ->
                append("- ${basketItem.quantity}")
                appendLine("${context.getString(R.string.x_count_with_dot)}${selectLocalizedText(basketItem.orderingItem?.enName, basketItem.orderingItem?.arName)}")
                // The modifiers line is always appended, even when the string is empty. A
                // non-empty comment follows in quotes on its own line.
                append("    ${basketItem.selectedModifiersString}")
                if (!basketItem.comment.isNullOrEmpty()) {
                    appendLine()
                    append("\"${basketItem.comment}\"")
                }
                appendLine()
            }
        }
    }

    /**
     * Loyalty items are copied into a new list, so sorting never reorders the caller's list. They
     * are sorted ascending by points, e.g. 50 and 10 become 10, 50. A pair where either has no
     * loyalty item compares as equal. Menu items follow unchanged, and both inputs null give an
     * empty list.
     */
    fun mergeBasketItems(
        basketMenuItems: List<BasketItem>?,
        basketLoyaltyItems: List<LoyaltyBasketItem>?,
    ): List<Any> {
        val mergedItems: MutableList<LoyaltyBasketItem> = mutableListOf()
        basketLoyaltyItems?.let { mergedItems.addAll(it) }
        mergedItems.sortWith { item1, item2 ->
            if (item1.loyaltyItem != null && item2.loyaltyItem != null) item1.loyaltyItem!!.points - item2.loyaltyItem!!.points else 0
        }
        val results: MutableList<Any> = ArrayList()
        results.addAll(mergedItems)
        basketMenuItems?.let { results.addAll(it) }
        return results
    }
}
