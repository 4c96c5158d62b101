/*
 * Shows a store's products in a searchable list. The list comes from an ordering menu stored in a
 * companion field and is merged with the current basket. getReOrderedMenuWithBasket flattens that
 * menu into category rows, basket-aware item rows and expand markers, then hands them to
 * PickupMenuViewModel. The list is rebuilt on every StateHolder event from the EventBus. A
 * selected row opens an ordering bottom sheet only while the intent's branch is "opened", and
 * going back clears the shared menu.
 */
package tech.renlerex.shopx.ui.store

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.basket.BasketManager
import app.binding.ProductListBinding
import app.modifiers.OrderingItem
import app.modifiers.OrderingMenu
import app.push.StateHolder
import dialogs.PickupMenuItemOrderingBottomSheetFragment
import menu.pickup.PickupMenuViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.BasketCategory
import tech.renlerex.shopx.data.models.ExpandableCount
import tech.renlerex.shopx.data.models.ItemCategory as OrderingCategory
import tech.renlerex.shopx.data.models.basket_models.BasketItem

class StoreItemsSearchActivity : AppCompatActivity() {
    lateinit var viewModel: PickupMenuViewModel
    lateinit var binding: ProductListBinding
    private var storyId: String? = null

    companion object {
        /**
         * This value is shared by all instances and is not carried in the intent, so a null value
         * yields an empty list.
         */
        private var orderingMenu: OrderingMenu? = null
        fun updateOrderingMenu(orderingMenu: OrderingMenu?) {
            Companion.orderingMenu = orderingMenu
        }
    }

    /**
     * Builds the list in display order: each category, then one BasketCategory per item holding
     * the basket's matching entries, then possibly an ExpandableCount. Example: items A(disabled),
     * B, C(disabled), D(disabled) give [category, A, B, C, D, ExpandableCount(3)].
     */
    private fun getReOrderedMenuWithBasket(orderingMenu: OrderingMenu?): ArrayList<Parcelable?> {
        val items = ArrayList<Parcelable?>()
        val basketManager = BasketManager.getInstance()

        if (orderingMenu?.categories != null)
            for (i in orderingMenu.categories!!.indices) {
                // This count is reset for each category, so disabled items in one category never
                // add to another's count.
                var disabledCount = 0
                val category: OrderingCategory = orderingMenu.categories!![i]
                items.add(category)
                if (category.items != null) for (orderingItem: OrderingItem in category.items!!) {
                    if (!orderingItem.isEnabled) ++disabledCount
                    val menuItems = basketManager.getMenuItemsFor(orderingItem)
                    items.add(
                        BasketCategory(
                            category.enName,
                            category.arName,
                            orderingItem,
                            menuItems,
                        ),
                    )
                }
                // More than two disabled items in a category get an extra expand row
                if (disabledCount > 2) items.add(ExpandableCount(disabledCount))
            }
        return items
    }

    private fun setupEvents() {
        // A retry leaves the screen through onBackPressed, which also clears the shared menu.
        viewModel.retryEvent.observe(this) {
            onBackPressed()
        }

        viewModel.itemSelectedEvent.observe(this) {
            // The branch extra is required, so a missing branch throws the first time a row is
            // selected.
            val branch: Branch = intent.getParcelableExtra("branch")!!
            // For any other closedState, the selection is ignored.
            if (branch.closedState == "opened")
                when (it) {
                    is BasketCategory -> {
                        // A fresh menu item opens the sheet with false and the category's English
                        // name.
                        it.item?.let { orderingItem ->
                            viewModel.openItemTarget(this, orderingItem)
                            PickupMenuItemOrderingBottomSheetFragment.create(
                                BasketItem(orderingItem),
                                viewModel.store,
                                branch,
                                false,
                                it.categoryEnName,
                                storyId,
                            ).apply {
                                show(supportFragmentManager, tag)
                            }
                        }
                    }

                    is BasketItem -> {
                        // An existing basket entry opens the sheet with true and its own category.
                        PickupMenuItemOrderingBottomSheetFragment.create(
                            it,
                            viewModel.store,
                            branch,
                            true,
                            it.category,
                            storyId,
                        ).apply {
                            show(supportFragmentManager, tag)
                        }
                    }
                }
        }

        viewModel.clearEvent.observe(this) {
            binding.productRecycler.scrollToPosition(0)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super, so the next instance does not reuse this menu unless
        // updateOrderingMenu is called again.
        orderingMenu = null
    }

    /**
     * Rebuilds the whole list so basket quantities follow the change. Unlike onCreate, this
     * handler requires the "closed" extra and throws if it is missing.
     */
    @Subscribe
    fun onBasketChangeEventFired(stateHolder: StateHolder) {
        viewModel.refreshList(
            getReOrderedMenuWithBasket(orderingMenu),
            intent.getStringExtra("closed")!!,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing store or "closed" extra falls back to an empty Store and "".
        val factory = PickupMenuViewModel.PickupMenuViewModelFactory(
            intent.getParcelableExtra("store") ?: Store(),
            getReOrderedMenuWithBasket(orderingMenu),
            intent.getStringExtra("closed") ?: "",
        )
        storyId = intent.getStringExtra("story id")
        viewModel = ViewModelProvider(this, factory)[PickupMenuViewModel::class.java]
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_items_search)
        binding.setListData(viewModel)
        setupEvents()
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
