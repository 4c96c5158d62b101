/*
 * Checks, through the shared BasketManager, that an item saved by a BasketItemHolder lands in a
 * pickup basket with its count, line total, subtotal and reward points. Each test first creates a
 * pickup basket for a branch and only then saves through the holder, the same order the store menu
 * uses.
 */
package app.basket

import app.modifiers.OrderingItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.renlerex.shopx.AppTest
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.basket_models.BasketItem
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class BasketManagerTest : AppTest() {

    @Test
    fun anItemAddedFromTheMenuSheetIsInTheBasketWithItsPrice() {
        // As the store menu does: a pickup basket for the branch, then the item sheet's holder
        // saves the item with the count the customer chose.
        BasketManager.getInstance().createPickupBasket(Store(), "branch-1")
        val item = OrderingItem(id = "latte", enName = "Latte", price = BigDecimal("4.50"))
        val holder = BasketItemHolder(BasketItem(item))
        // The quantity asserted below is 2 after this one increment, so a new holder's count
        // starts at 1.
        holder.incrementCount()
        holder.saveItem("")

        val lines = BasketManager.getInstance().menuItems
        assertEquals(1, lines.size)
        assertEquals("latte", lines[0].orderingItem?.id)
        assertEquals(2, lines[0].quantity)
        // Prices are compared with compareTo rather than equals, so the scale does not matter:
        // 4.50 × 2 gives 9.00, which matches 9.00, 9.0 or 9.
        assertEquals(0, BigDecimal("9.00").compareTo(lines[0].totalPrice!!))
        assertEquals(0, BigDecimal("9.00").compareTo(BasketManager.getInstance().subtotalPrice))
    }

    @Test
    fun aStoreWithABlankFollowerRatioEarnsItsConvertedPointsAndNoFollowerExtra() {
        // The expected 9 points follow from the 9.00 subtotal with these rates. The blank follower
        // ratio has to give 0 follower points without throwing.
        val store = Store().apply { pointsExchangeRate = "2"; convertingRatio = "0.5"; followerConvertingRatio = "" }
        BasketManager.getInstance().createPickupBasket(store, "branch-1")
        val holder = BasketItemHolder(BasketItem(OrderingItem(id = "latte", enName = "Latte", price = BigDecimal("4.50"))))
        holder.incrementCount()
        holder.saveItem("")

        assertEquals(9, BasketManager.getInstance().subTotalRewardPoints)
        assertEquals(0, BasketManager.getInstance().followerRewardPoints)
    }
}
