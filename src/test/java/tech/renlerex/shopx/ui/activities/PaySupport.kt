package tech.renlerex.shopx.ui.activities

import android.location.Location
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketItemHolder
import app.basket.BasketManager
import app.customer.api.CustomerApi
import app.modifiers.OrderingItem
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.basket_models.BasketItem
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import java.math.BigDecimal
import java.util.concurrent.Executors

/** Support for the basket, payment and address tests. */
object PaySupport {
    /** The store and branch of a pickup basket, and where the customer stands (Zamalek). */
    class PickupBasket(val store: Store, val branch: Branch, val here: Location)

    /** Bean House's Zamalek branch from the server, with a pickup basket of [espressos] espressos (30 each) as the menu's item sheet leaves it. */
    fun pickupBasketOfEspressos(espressos: Int): PickupBasket {
        val bundle = GlobalContext.get().get<CustomerApi>().getStore("st-bean").execute().body()!!
        val branch = bundle.branches!!.first { it.id == "br-bean-zam" }
        BasketManager.getInstance().createPickupBasket(bundle.store!!, branch.id)
        BasketItemHolder(BasketItem(OrderingItem(id = "it-espresso", enName = "Espresso", price = BigDecimal("30"))))
            .apply { repeat(espressos - 1) { incrementCount() }; saveItem("") }
        return PickupBasket(bundle.store!!, branch, Location("gps").apply { latitude = 30.06; longitude = 31.22 })
    }

    /** The basket screen, as the store's ordering tab opens it for this basket. */
    fun reviewScreen(basket: PickupBasket): BasketItemsReviewActivity = reviewScreen(basket.store, basket.branch, basket.here, null)

    /** The basket screen as the store's ordering tab opens it; a delivery store's tab passes its [zone]. */
    fun reviewScreen(store: Store, branch: Branch, here: Location?, zone: DeliverySubDistrict?): BasketItemsReviewActivity = reviewController(store, branch, here, zone).get()

    /** The basket screen's controller, for a test that leaves the screen and comes back to it. */
    fun reviewController(store: Store, branch: Branch, here: Location?, zone: DeliverySubDistrict?) = Robolectric.buildActivity(BasketItemsReviewActivity::class.java,
        BasketItemsReviewActivity.newIntent(RuntimeEnvironment.getApplication(), store, branch, here, null, zone, true, null, null)).setup()

    /** Keeps the signed-in customer in the app's database, as the app does after signing in. */
    fun keepCustomer() {
        val app = RuntimeEnvironment.getApplication()
        Executors.newSingleThreadExecutor().submit {
            AppDatabase.getInstance(app).getCartDao().insert(Customer().apply { id = "c1"; name = "Mona"; countryCode = "+20"; phoneNumber = "1001234567" })
        }.get()
    }

    /** Swipes a row of the list away, as the list's own swipe handler reports it. */
    fun swipe(list: RecyclerView, position: Int) {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.first { it is ItemTouchHelper }
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(list.findViewHolderForAdapterPosition(position)!!, ItemTouchHelper.START)
    }
}
