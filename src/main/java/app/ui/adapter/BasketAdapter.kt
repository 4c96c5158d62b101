/*
 * Shows the basket's items as RecyclerView rows and turns taps on a row into basket changes and
 * callbacks to the hosting screen. The host passes the list through setItems and supplies five
 * callbacks when it builds the adapter. BasketItemViewHolder binds each row and attaches its click
 * listeners. Quantity changes go straight to the BasketManager singleton. A removal goes either to
 * a confirmation bottom sheet or, when only one basket entry is left, to onDeleteLastItem. Each
 * edit or removal reports an event string through storeBasketItemEvents before the basket is
 * changed.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics.setVisibleIf
import app.basket.BasketManager
import app.binding.BasketMenuItemBinding
import app.callbacks.MessageListener
import app.util2.CommonUtils
import dialogs.DeleteItemBottomSheet
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.basket_models.BasketItem
import ui.swipe.SwipeableViewHolder

/**
 * The store supplies the country ISO code used to pick the currency symbol shown after each row's
 * price.
 */
class BasketAdapter(
    private val store: Store,
    private val showDeleteItemBottomSheetClick: (BasketItem) -> Unit,
    private val onDeleteLastItem: (BasketItem) -> Unit,
    private val showMenuOrderingBottomSheet: (BasketItem) -> Unit,
    private val storeBasketItemEvents: (BasketItem, String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private var items: List<BasketItem> = ArrayList()
    /**
     * Replaces the list reference without notifying the RecyclerView, so the rows change only
     * after the caller triggers a refresh. The list is kept, not copied, so later changes the
     * caller makes to it show up on the next bind.
     */
    fun setItems(basketMenuItems: List<BasketItem>) {
        items = basketMenuItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BasketMenuItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BasketItemViewHolder(binding, store)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates BasketItemViewHolder, so this cast holds for every
        // holder this adapter produces.
        val h = holder as BasketItemViewHolder

        h.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Decides how a removal request for the row at position is handled. It counts the entries in
     * BasketManager rather than in items, adding loyalty items to menu items. With 1 menu item and
     * null loyaltyItems the total is 1 + 0 = 1, so onDeleteLastItem runs instead of the
     * confirmation sheet.
     */
    fun onItemDeleteRequested(position: Int) {
        val menuItemsCount = BasketManager.getInstance().menuItems.size

        val loyaltyItemsCount = BasketManager.getInstance().loyaltyItems?.size ?: 0

        if (menuItemsCount + loyaltyItemsCount > 1) {
            showDeleteItemBottomSheetClick(items[position])
        } else {
            onDeleteLastItem(items[position])
        }
    }

    /**
     * Compares against the adapter's own list. With 3 items only position 2 returns true, and bind
     * uses this to hide that row's divider.
     */
    fun isLastPosition(position: Int): Boolean {
        return position == items.size - 1
    }

    /**
     * An inner class so it can reach the adapter's callbacks and isLastPosition. As a
     * SwipeableViewHolder it returns clForeground, not the whole row, from getItemView.
     */
    inner class BasketItemViewHolder(private val binding: BasketMenuItemBinding, private val store: Store) :
        RecyclerView.ViewHolder(binding.root), SwipeableViewHolder {
        private val context: Context = itemView.context
        override fun getItemView(): View {
            return binding.clForeground
        }

        fun bind(basketMenuItem: BasketItem) {
            binding.tvMenuItemName.text = CommonUtils.selectLocalizedText(basketMenuItem.enName, basketMenuItem.arName)
            binding.tvMenuItemQuantity.text = basketMenuItem.quantity.toString()
            // An empty modifiers string hides the line with GONE, so it takes no space. Visibility
            // is set in both branches because rows are recycled.
            if (basketMenuItem.selectedModifiersString != "") {
                binding.tvMenuItemModifiers.visibility = View.VISIBLE
                binding.tvMenuItemModifiers.text = basketMenuItem.selectedModifiersString
            } else {
                binding.tvMenuItemModifiers.visibility = View.GONE
            }
            // A null or empty comment hides the line. Otherwise the comment is placed into the
            // comment_double_quotes format string.
            if (basketMenuItem.comment != null && basketMenuItem.comment != "") {
                binding.tvMenuItemComment.visibility = View.VISIBLE
                val comment = String.format(
                    context.getString(R.string.comment_double_quotes), basketMenuItem.comment
                )
                binding.tvMenuItemComment.text = comment
            } else {
                binding.tvMenuItemComment.visibility = View.GONE
            }
            // A null totalPrice leaves the price text as it was. Otherwise the formatted price is
            // followed by a space and the currency symbol for the store's country.
            if (basketMenuItem.totalPrice != null) {
                binding.tvMenuItemPrice.text = CommonUtils.formatDecimal(basketMenuItem.totalPrice!!)
                binding.tvMenuItemPrice.append(
                    " ${
                        CommonUtils.getCurrencySymbol(
                            store.countryIsoCode
                        )
                    }"
                )
            }

            // hide divider for last item
            setVisibleIf(binding.vMenuItemDivider, !isLastPosition(bindingAdapterPosition))
            // Listeners are attached again on every bind, so they capture the current
            // basketMenuItem rather than the item from the row's earlier use.
            setupClickListeners(basketMenuItem)

        }

        private fun setupClickListeners(basketItem: BasketItem) {
            binding.run {
                itemView.setOnClickListener { onForegroundClicked(this@BasketAdapter, basketItem, it) }

                // Only onTextSubmitted acts. The item is removed only when the sheet reports
                // DELETE_ACTION, and the removal event is recorded first.
                val deleteItemBottomSheetListener = object : MessageListener {
                    override fun onTitleChanged(bottomSheetClassName: String) {}
                    override fun onItemChanged(item: Any, index: Int) {}
                    override fun onTextSubmitted(choice: String) {
                        if (choice == DeleteItemBottomSheet.DELETE_ACTION) {
                            storeBasketItemEvents(basketItem, "TARGET_PICKUP_CHECKOUT_ITEM_REMOVED")
                            //delete item
                            BasketManager.getInstance().removeMenuItem(basketItem)
                        }
                    }
                }

                // The plus button always adds one unit through BasketManager, keyed by the item
                // id, after recording an edit event.
                ivIncreaseCount.setOnClickListener { onEditClicked(this@BasketAdapter, basketItem, it) }
                ivDecreaseCount.setOnClickListener {
                    onQuantityMinusClicked(
                        basketItem,
                        this@BasketAdapter,
                        deleteItemBottomSheetListener,
                        this@BasketItemViewHolder,
                        it
                    )
                }
            }
        }

        private fun onForegroundClicked(adapter: BasketAdapter, basketMenuItem: BasketItem, view: View) {
            val showMenuOrderingCallback = adapter.showMenuOrderingBottomSheet
            showMenuOrderingCallback(basketMenuItem)
        }

        private fun onEditClicked(adapter: BasketAdapter, basketMenuItem: BasketItem, view: View) {
            val storeBasketItemEventsCallback = adapter.storeBasketItemEvents
            storeBasketItemEventsCallback(basketMenuItem, "TARGET_PICKUP_CHECKOUT_ITEM_EDITED")
            BasketManager.getInstance().changeMenuItemQuantity(basketMenuItem.id, 1)
        }

        /**
         * With quantity above 1 it subtracts one unit. At quantity 1 it removes the item instead
         * of going to 0. If BasketManager counts more than one item or gift, a
         * DeleteItemBottomSheet asks for confirmation and deleteItemBottomSheetListener performs
         * the removal. Otherwise the removal event is logged and the rest is left to
         * onDeleteLastItem.
         */
        private fun onQuantityMinusClicked(
            basketMenuItem: BasketItem,
            adapter: BasketAdapter,
            deleteItemBottomSheetListener: MessageListener,
            viewHolder: BasketItemViewHolder,
            view: View,
        ) {
            if (basketMenuItem.quantity > 1)  {
                val storeBasketItemEventsCallback = adapter.storeBasketItemEvents
                storeBasketItemEventsCallback(basketMenuItem, "TARGET_PICKUP_CHECKOUT_ITEM_EDITED")
                BasketManager.getInstance().changeMenuItemQuantity(basketMenuItem.id, -1)
            } else {
                if (BasketManager.getInstance().allItemsAndGiftsCount > 1) {
                    val deleteItemBottomSheet = DeleteItemBottomSheet.createInstance(
                        deleteItemBottomSheetListener,
                        CommonUtils.selectLocalizedText(basketMenuItem.enName, basketMenuItem.arName)
                    )
                    // The cast requires the row's context to be a FragmentActivity; with any other
                    // context it throws ClassCastException.
                    deleteItemBottomSheet.show(
                        (viewHolder.context as FragmentActivity).supportFragmentManager,
                        deleteItemBottomSheet.tag
                    )
                } else {
                    val storeBasketItemEventsCallback = adapter.storeBasketItemEvents
                    storeBasketItemEventsCallback(basketMenuItem, "TARGET_PICKUP_CHECKOUT_ITEM_REMOVED")
                    val onDeleteLastItemCallback = adapter.onDeleteLastItem
                    onDeleteLastItemCallback(basketMenuItem)
                }
            }
        }
    }

}
