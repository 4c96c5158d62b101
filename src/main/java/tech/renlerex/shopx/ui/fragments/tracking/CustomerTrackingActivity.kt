package tech.renlerex.shopx.ui.fragments.tracking

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.modifiers.PickupOrder
import app.orders.tracking.OrderTrackingFragment
import tech.renlerex.shopx.data.database.models.Store

/**
 * Tracks the order that the caller set with [setOrder] / [setCurrentOrder] before starting it
 * (the order and its store are handed over statically, not as extras). While it is in the
 * foreground [isOpen] answers true, so order pushes are not shown on top of it.
 */
class CustomerTrackingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(container.id, OrderTrackingFragment(), OrderTrackingFragment.TAG)
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        open = true
    }

    override fun onPause() {
        open = false
        super.onPause()
    }

    companion object {
        /** The order being tracked, set by the caller before starting this screen. */
        private var order: PickupOrder? = null
        private var store: Store? = null

        @JvmStatic
        val currentOrder: PickupOrder?
            get() = order

        /** The store of [currentOrder]. */
        @JvmStatic
        val currentStore: Store?
            get() = store

        private var open = false

        @JvmStatic
        fun setOrder(order: PickupOrder?) {
            this.order = order
        }

        @JvmStatic
        fun setCurrentOrder(order: PickupOrder?) = setOrder(order)

        @JvmStatic
        fun setStore(store: Store?) {
            this.store = store
        }

        @JvmStatic
        fun setCurrentStore(store: Store?) = setStore(store)

        @JvmStatic
        fun isOpen(): Boolean = open
    }
}
