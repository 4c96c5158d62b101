/*
 * Turns an order JSON object into a PickupOrder: Gson fills the plain fields, then the code sets
 * the promotion, splits "items" into regular and loyalty basket items, rounds totals to two
 * decimals and derives points. The steps must run in this order, since the point calculations read
 * totalInvoices, store and orderPromotion set earlier.
 */
package deserializers

import app.modifiers.OrderingItem
import app.modifiers.PickupOrder
import app.util.calculateConvertedPoints
import app.util.calculateFollowerPoints
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.math.BigDecimal
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.models.basket_models.BasketItem
import tech.renlerex.shopx.data.models.basket_models.LoyaltyBasketItem
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion

class OrderDeserializer : ModelDeserializer, JsonDeserializer<PickupOrder> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PickupOrder {
        val gson = Gson()
        val order = gson.fromJson(json, PickupOrder::class.java)

        // parse order subtotal
        var subTotal = BigDecimal.ZERO
        // Without total_invoices the subtotal stays zero and is stored as 0.00.
        if (json.asJsonObject.has("total_invoices")) {
            subTotal = json.asJsonObject.get("total_invoices").asBigDecimal
        }

        if (json.asJsonObject.has("promotion")) {

            val promotionJson = json.asJsonObject.get("promotion")
            // A null result from the factory leaves orderPromotion as Gson's mapping set it.
            val promotion = OrderPromotion.OrderPromotionFactory.create(promotionJson)

            if (promotion != null) {
                order.orderPromotion = promotion
            }
        }

        // parse order items
        var itemsAndGiftsCount = 0

        // gifts gathers entries whose is_gift is not 1 and becomes orderMenuItems; loyaltyItems
        // gathers is_gift 1 entries.
        val gifts = ArrayList<BasketItem>()
        val loyaltyItems = ArrayList<LoyaltyBasketItem>()

        if (json.asJsonObject.has("items")) {
            val orderItems: JsonElement = json.asJsonObject.get("items")
            for (singleJsonItem in orderItems as JsonArray) {
                // get quantity
                val quantity = if (singleJsonItem.asJsonObject.has("quantity")) {
                    singleJsonItem.asJsonObject.get("quantity").asInt
                } else {
                    1
                }

                // Quantity defaults to 1, and every entry counts toward the total, even one
                // without is_gift that joins neither list.
                itemsAndGiftsCount += quantity

                val itemId =
                    if (singleJsonItem.asJsonObject.has("item_id")) singleJsonItem.asJsonObject.get("item_id").asString else ""

                // Entries lacking is_gift are dropped; for example, is_gift 1 with quantity 2
                // yields one loyalty item of quantity 2.
                if (singleJsonItem.asJsonObject.has("is_gift")) {
                    val isGift = singleJsonItem.asJsonObject.get("is_gift").asInt
                    if (isGift == 1) {
                        loyaltyItems.add(createLoyaltyItem(singleJsonItem, gson, quantity, itemId))
                    } else {
                        gifts.add(createBasketItem(singleJsonItem, gson, quantity, itemId))
                    }
                }
            }

        }

        // Empty lists are not assigned, so those fields keep what Gson's mapping left in them.
        if (gifts.count() > 0) {
            order.orderMenuItems = gifts
        }

        if (loyaltyItems.count() > 0) {
            order.orderLoyaltyItems = loyaltyItems
        }

        // set items and gifts count
        order.allItemsAndGiftsCount = itemsAndGiftsCount

        // set order total
        order.totalInvoices = subTotal.setScale(2, BigDecimal.ROUND_CEILING)

        // set order total before promotion
        if (json.asJsonObject.has("total_invoices_without_promo_code") && json.asJsonObject
                .get("total_invoices_without_promo_code") != JsonNull.INSTANCE
        ) {
            // ROUND_CEILING rounds toward positive infinity, so 12.341 becomes 12.35 and -12.349
            // becomes -12.34, as for totalInvoices above.
            order.totalInvoicesBeforePromotion =
                json.asJsonObject.get("total_invoices_without_promo_code").asBigDecimal
                    .setScale(2, BigDecimal.ROUND_CEILING)
        }

        // order.store must be non-null here or !! throws; totalInvoices is already set above.
        val orderSubtotalPoints = calculateConvertedPoints(
            order.store!!,
            order.totalInvoices!!.toDouble()
        )
        order.subtotalPoints = orderSubtotalPoints

        // Follower points are zero when the store's followerConvertingRatio is null, blank or
        // exactly "0.0"; values such as "0" or "0.00" still reach calculateFollowerPoints.
        // Otherwise only the excess over subtotalPoints is kept, so 60 follower points minus 40
        // subtotal points gives 20.
        order.followExtraPoints =
            if (order.store?.followerConvertingRatio.isNullOrBlank() || order.store?.followerConvertingRatio == "0.0") {
                0
            } else {
                calculateFollowerPoints(order.store!!, getNetInvoiceTotal(order).toDouble()) - order.subtotalPoints
            }

        // update the total points for the order
        order.totalPoints = order.subtotalPoints

        // Reward points are computed from subtotalPoints, so 40 plus a reward of 10 gives 50;
        // without a promotion totalPoints equals subtotalPoints.
        val orderPromotion = order.orderPromotion
        if (orderPromotion != null) {
            val rewardPoints = orderPromotion.getPromotionRewardedPoints(order.subtotalPoints)
            order.totalPoints = order.subtotalPoints + rewardPoints
        }

        return order
    }

    /**
     *  get the net invoice total
     */
    private fun getNetInvoiceTotal(pickupOrder: PickupOrder): BigDecimal {
        // Starts from totalInvoices, which must already be set or !! throws.
        var netTotalAmount = pickupOrder.totalInvoices!!.subtract(BigDecimal.ZERO)

        // deduct the promotion discount unless it is a cash back promotion
        if (pickupOrder.orderPromotion?.isCashBackPromo == false) {
            val promoDiscountVal =
                pickupOrder.orderPromotion?.getPromotionDiscountValue(pickupOrder.totalInvoices)
            netTotalAmount = netTotalAmount.subtract(promoDiscountVal)
        }

        return netTotalAmount
    }

    /**
     * Maps the entry to an OrderingItem, stores total_price rounded up to two decimals as the
     * per-item price with modifiers, attaches the selected modifier ids and then forces the id to
     * item_id.
     */
    private fun createBasketItem(
        singleJsonItem: JsonElement,
        gson: Gson,
        quantity: Int,
        itemId: String
    ): BasketItem {

        val gift = gson.fromJson(singleJsonItem, OrderingItem::class.java)

        val basketItem = BasketItem(gift, quantity)

        if (singleJsonItem.asJsonObject.has("total_price")) {
            val totalPrice = singleJsonItem.asJsonObject.get("total_price").asBigDecimal.setScale(2, BigDecimal.ROUND_CEILING)
            basketItem.singleItemWithModifiersPrice = totalPrice
        }

        if (singleJsonItem.asJsonObject.has("modifiers_groups")) {
            val selectedModifiersGroups = singleJsonItem.asJsonObject.get("modifiers_groups").asJsonArray
            val selectedModifiersIds = collectModifierIds(selectedModifiersGroups)
            if (selectedModifiersIds != null) {
                basketItem.selectedModifiersIds = selectedModifiersIds
            }
        }
        gift.id = itemId
        return basketItem
    }

    /**
     * Flattens every group's "modifiers" array into one set of "id" strings, so a repeated id is
     * kept once; a group without modifiers or a modifier without an id makes the accessor throw.
     * An empty set returns null, leaving selectedModifiersIds unchanged.
     */
    private fun collectModifierIds(modifiersGroupJsonArray: JsonArray): Set<String>? {
        val modifiersIds = HashSet<String>()
        for (jsonModifierGroup in modifiersGroupJsonArray) {
            val modifiersJson = jsonModifierGroup.asJsonObject.get("modifiers").asJsonArray
            for (modifierJson in modifiersJson) {
                val id = modifierJson.asJsonObject.get("id").asString
                modifiersIds.add(id)
            }
        }

        return if (modifiersIds.size == 0) null else modifiersIds
    }

    /**
     * en_name and redemption_points, when present and not JSON null, override the name and points
     * Gson mapped, and the id is forced to item_id.
     */
    private fun createLoyaltyItem(
        singleJsonItem: JsonElement,
        gson: Gson,
        quantity: Int,
        itemId: String
    ): LoyaltyBasketItem {
        val loyaltyItem = gson.fromJson(singleJsonItem, LoyaltyItem::class.java)

        if (singleJsonItem.asJsonObject.has("en_name") && singleJsonItem.asJsonObject.get("en_name") != JsonNull.INSTANCE) {
            loyaltyItem.name = singleJsonItem.asJsonObject.get("en_name").asString
        }

        if (singleJsonItem.asJsonObject.has("redemption_points") && singleJsonItem.asJsonObject
                .get("redemption_points") != JsonNull.INSTANCE
        ) {
            loyaltyItem.points = singleJsonItem.asJsonObject.get("redemption_points").asInt
        }


        loyaltyItem.id = itemId

        return LoyaltyBasketItem(loyaltyItem, quantity)
    }

    override fun getModelClass(): Class<*> {
        return PickupOrder::class.java
    }
}
