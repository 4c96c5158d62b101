package tech.renlerex.shopx.ui.activities

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Customer
import java.util.concurrent.Executors

/** Support for the payment and address tests. */
object PaySupport {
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
