package tech.renlerex.shopx.ui.fragments.tracking

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.CustomerTrackingBinding
import app.modifiers.PickupOrder
import app.order.dialogs.CancelOrderBottomSheetFragment
import app.orders.tracking.OrderTrackingFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import store.CustomerTrackingViewModel
import tech.renlerex.shopx.data.database.models.Store

/**
 * Tracks the order that the caller set with [setOrder] / [setCurrentOrder] before starting it
 * (the order and its store are handed over statically, not as extras): the order status layout
 * bound to the view model, under the order details sheet. The status is asked of the server each
 * time the screen shows and on refresh. While it is in the foreground [isOpen] answers true, so
 * order pushes are not shown on top of it.
 */
class CustomerTrackingActivity : AppCompatActivity() {

    private val viewModel: CustomerTrackingViewModel by viewModel()
    lateinit var binding: CustomerTrackingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CustomerTrackingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.headerInclude.backButton.setOnClickListener { finish() }
        viewModel.cancellationReasons.observe(this) {
            CancelOrderBottomSheetFragment().show(supportFragmentManager, CancelOrderBottomSheetFragment.TAG)
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, OrderTrackingFragment(), OrderTrackingFragment.TAG)
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        open = true
        viewModel.onRefreshClick(null)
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
