/*
 * Feeds a RecyclerView with a pickup menu built from one flat list of category headers, menu item
 * rows, a show/hide row for unavailable items and a horizontal gifts strip, with the view type
 * chosen by each element's class. updateData fills both the shown list and a separate copy that
 * the filter searches, and the filter then swaps in a list of matching menu items only. Item rows
 * look forward to the ExpandableCount row of their group to decide whether disabled items are
 * shown, and the show/hide row flips that flag and rebinds the whole list. Quantity buttons inside
 * item rows change the basket directly through the BasketManager singleton and log analytics
 * events, while other taps go to callbacks passed to the constructor.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTargets
import app.analytics.AppUtils
import app.analytics.HorizontalSpaceDecoration
import app.analytics2.FirebaseEventLogger
import app.basket.BasketManager
import app.binding.PickupCategoryHeaderBinding
import app.binding.PickupMenuItemBinding
import app.binding.PickupUnavailableBundleBinding
import app.binding.RedemptionGiftsBinding
import app.callbacks.LoyaltyItemListener
import app.modifiers.OrderingItem
import app.storelist.SelectableViewHolder
import app.util2.CommonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import org.json.JSONObject as AnalyticsEventParams
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.models.BasketCategory
import tech.renlerex.shopx.data.models.ExpandableCount
import tech.renlerex.shopx.data.models.ItemCategory
import tech.renlerex.shopx.data.models.CustomGiftsDataWrapper as LoyaltyData
import tech.renlerex.shopx.data.models.LoyaltyBasketItem as LoyaltyItemWrapper
import tech.renlerex.shopx.data.models.basket_models.BasketItem
import tech.renlerex.shopx.data.models.basket_models.LoyaltyBasketItem
import tech.renlerex.shopx.ui.customView.GapClickableRecyclerView
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * onShowClicked receives the show/hide row position and a target item index,
 * genericOnClickListener receives header and item taps, and openGiftsBottomSheet plus the two
 * flags are handed to every gifts strip's inner adapter.
 */
class PickupMenuAdapter(
    private val countryCode: String,
    private val modifySelectedBasketListener: LoyaltyItemListener,
    private val onShowClicked: (position: Int, itemPosition: Int) -> Unit,
    val genericOnClickListener: (element: Parcelable, position: Int) -> Unit,
    val openGiftsBottomSheet: () -> Unit,
    private val isFollowed: Boolean,
    private val isGiftsOn: Boolean,
) : RecyclerView.Adapter<SelectableViewHolder<Parcelable>>(), Filterable {

    /**
     * The list currently shown: refilled in place by updateData, replaced wholesale by
     * publishResults, and read by the view holders when they handle clicks.
     */
    var items: ArrayList<Parcelable> = arrayListOf()
        private set
    /**
     * Store state handed to every item row before it binds; item rows forward taps only when it
     * equals "opened".
     */
    private var headerTitle: String? = null
    /**
     * Unfiltered copy that the filter searches. It is guarded by its own monitor because
     * performFiltering runs on a worker thread while updateData runs on the main thread.
     */
    private val originalItems: ArrayList<Parcelable> = arrayListOf()

    /**
     * The type is chosen by element class in this order: ItemCategory is a header, the gifts
     * wrapper is the gifts strip, ExpandableCount is the show/hide row, and anything else,
     * including BasketCategory, is a menu item row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < items.size && items[position] is ItemCategory -> HEADER_TYPE
            items[position] is LoyaltyData -> GIFTS_TYPE
            items[position] is ExpandableCount -> ITEM_UNAVAILABLE
            else -> ITEM_TYPE
        }
    }


    /**
     * Walks back to the nearest header at or above position and returns it. If no header is found,
     * the element at index 0 is returned only when it is an ItemCategory; otherwise the result is
     * null.
     */
    fun getHeaderItem(position: Int): ItemCategory? {
        val headerPosition = getHeaderPositionForItem2(position)
        val element = items[headerPosition]
        return if (element is ItemCategory) element else null
    }


    /**
     * Scans forward from the row after position. Meeting a header first means the group has no
     * show/hide row, so it counts as expanded; meeting an ExpandableCount returns its flag;
     * running off the end also returns true. For example, with rows [header, item, item,
     * count(expanded=false)], isGroupExpanded(1) returns false.
     */
    fun isGroupExpanded(position: Int): Boolean {
        for (i in position + 1 until items.size) {
            when (getItemViewType(i)) {
                HEADER_TYPE -> return true
                ITEM_UNAVAILABLE -> return (items[i] as ExpandableCount).isExpanded
            }
        }
        return true
    }

    override fun onBindViewHolder(holder: SelectableViewHolder<Parcelable>, position: Int) {
        getItemViewType(position).let { viewType ->
            if (viewType == ITEM_TYPE) (holder as MenuItemViewHolder).setState(headerTitle)
            holder.bind(items[position], genericOnClickListener)
        }
    }

    /**
     * Any view type other than header, item or unavailable, which here means GIFTS_TYPE, gets the
     * gifts strip holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder<Parcelable> =
        when (viewType) {
            HEADER_TYPE -> CategoryViewHolder(
                PickupCategoryHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ITEM_TYPE -> MenuItemViewHolder(
                PickupMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), countryCode)
            ITEM_UNAVAILABLE -> UnavailableViewHolder(
                PickupUnavailableBundleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> LoyaltyViewHolder(
                RedemptionGiftsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    /**
     * data must not be null. The same element objects go into both the shown list and the filter
     * source, so a mutable element such as ExpandableCount is shared between them. Any filter
     * result that was shown before is replaced.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: ArrayList<Parcelable>?, state: String?) {
        items.clear()
        items.addAll(data!!)
        synchronized(originalItems) {
            originalItems.clear()
            originalItems.addAll(data)
        }
        headerTitle = state
        notifyDataSetChanged()
    }

    // Find the header position for a given item position
    private fun getHeaderPositionForItem2(itemPosition: Int): Int {
        // The walk starts at the given position itself, so a header position maps to itself. If
        // the walk passes index 0 without meeting a header, 0 is returned. For example, rows
        // [gifts, header, item] map position 2 to 1.
        var headerPosition = itemPosition
        while (!isHeaderPosition(headerPosition)) {
            headerPosition--
            if (headerPosition < 0) return 0
        }
        return headerPosition
    }

    private fun isHeaderPosition(position: Int): Boolean {
        return getItemViewType(position) == HEADER_TYPE
    }

    /**
     * An empty query gives back a copy of the full list. Otherwise only BasketCategory rows whose
     * item matches are kept, so headers, the gifts strip and show/hide rows all drop out of the
     * result.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val query = constraint.toString()
                // The copy is made under the lock so the scan never sees updateData clearing or
                // refilling the source partway through.
                val sourceItems: ArrayList<Parcelable> = synchronized(originalItems) { ArrayList(originalItems) }
                val filteredList: ArrayList<Parcelable> = if (query.isEmpty()) {
                    sourceItems
                } else {
                    val filteredData: ArrayList<Parcelable> = arrayListOf()
                    sourceItems.forEach { item ->
                        when (item) {
                            is BasketCategory -> {
                                // A BasketCategory with a null item is skipped.
                                if (item.item?.let { matches(query, it) } == true) {
                                    filteredData.add(item)
                                }
                            }
                        }
                    }
                    filteredData
                }

                val results = FilterResults()
                results.values = filteredList
                results.count = filteredList.size
                return results
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(charSequence: CharSequence, results: FilterResults) {
                // The filtered list becomes items itself rather than being copied into it.
                items = results.values as ArrayList<Parcelable>
                notifyDataSetChanged()
            }

            /**
             * The Arabic name is compared as given. The English name and both descriptions are
             * lowercased with the default locale on both sides. For example, the query "Latte"
             * matches an enName of "Iced latte".
             */
            private fun matches(query: String, orderingItem: OrderingItem): Boolean {
                return when {
                    orderingItem.arName?.contains(query) == true -> true
                    orderingItem.enName?.lowercase(Locale.getDefault())
                        ?.contains(query.lowercase(Locale.getDefault())) == true -> true

                    orderingItem.enDescription?.lowercase(Locale.getDefault())
                        ?.contains(query.lowercase(Locale.getDefault())) == true -> true

                    orderingItem.arDescription?.lowercase(Locale.getDefault())
                        ?.contains(query.lowercase(Locale.getDefault())) == true -> true

                    else -> false
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Header row that shows the localized category name and an optional icon, and reports taps
     * through the shared click callback.
     */
    inner class CategoryViewHolder(private val binding: PickupCategoryHeaderBinding) :
        SelectableViewHolder<Parcelable>(binding.root) {

        init {
            // The direction is set once per holder from CommonUtils.isArabic, not on each bind.
            itemView.layoutDirection = if (CommonUtils.isArabic()) {
                View.LAYOUT_DIRECTION_RTL
            } else {
                View.LAYOUT_DIRECTION_LTR
            }
        }

        override fun bind(
            element: Parcelable, onItemSelected: (element: Parcelable, position: Int) -> Unit,
        ) {
            if (element is ItemCategory) {

                binding.categoryNameText.text = (CommonUtils.selectLocalizedText(element.enName, element.arName))
                val icon = element.icon
                // A missing or empty icon path hides the icon view. Otherwise the path is appended
                // to a fixed base address and loaded with a transparent placeholder and a
                // transparent error image.
                if (icon.isNullOrEmpty()) binding.categoryIcon.visibility = View.GONE
                else {
                    binding.categoryIcon.visibility = View.VISIBLE
                    Glide.with(itemView)
                        .load("https://api.menu.example" + element.icon)
                        .placeholder(R.color.transparent)
                        .error(R.color.transparent)
                        .into(binding.categoryIcon)
                }

                // The position is read when the row is tapped, not when it is bound, so it stays
                // current after rows move.
                itemView.setOnClickListener {
                    onItemSelected(element, bindingAdapterPosition)
                }
            }
        }

    }

    /**
     * Menu item row that shows name, description, price and image. It greys out disabled items and
     * collapses them while their group is hidden, and for enabled items it lists the basket lines
     * with buttons for each line.
     */
    inner class MenuItemViewHolder(private val binding: PickupMenuItemBinding,
                                    private val countryCode: String) :
        SelectableViewHolder<Parcelable>(binding.root) {

        private val context = itemView.context
        /**
         * Set by onBindViewHolder before each bind and read only by the row click handler.
         */
        private var state: String? = null

        init {
            itemView.layoutDirection = if (CommonUtils.isArabic()) {
                View.LAYOUT_DIRECTION_RTL
            } else {
                View.LAYOUT_DIRECTION_LTR
            }
            setupClickListeners()
        }

        private fun setupClickListeners() {
            // Taps on a disabled item, or on any item while the state is not "opened", only log an
            // unavailable event. Taps on enabled items in the "opened" state are forwarded with
            // the row position. A missing element or an element with no item ignores the tap.
            itemView.setOnClickListener {
                val categoryItem = items.getOrNull(bindingAdapterPosition) as BasketCategory? ?: return@setOnClickListener
                val orderingItem = categoryItem.item ?: return@setOnClickListener

                if (!orderingItem.isEnabled || state != "opened") showUnavailableItem()

                if (orderingItem.isEnabled && state == "opened") {
                    genericOnClickListener.invoke(categoryItem, bindingAdapterPosition)
                }
            }
        }


        /**
         * A null item leaves whatever text the recycled view already held.
         */
        private fun bindItemName(orderingItem: OrderingItem?) {
            orderingItem?.let {
                binding.pickupItemName.text =
                    CommonUtils.selectLocalizedText(it.enName, it.arName)
            }
        }

        /**
         * Adds one row per basket line to the container. When there is at least one line, it
         * replaces the item name with a title that carries the summed quantity: for example, lines
         * with quantities 2 and 3 give a total of 5 in the title. With no lines the container is
         * hidden and the plain name from bindItemName stays.
         */
        private fun bindAddedQuantities(
            orderingItem: OrderingItem,
            basketMenuItems: List<BasketItem>?,
            onItemSelected: (element: Parcelable, position: Int) -> Unit,
        ) {


            // Check if basket items are available
            if (basketMenuItems.isNullOrEmpty()) {
                binding.llBasketItemsContainer.visibility = View.GONE
                return
            }

            binding.llBasketItemsContainer.visibility = View.VISIBLE

            // Each row is inflated against the container only to get its layout params, then added
            // explicitly at the end of the pass. The cast to LinearLayout.LayoutParams requires
            // the container to be a LinearLayout.
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            var totalQuantity = 0
            (0 until basketMenuItems.size).forEach {
                totalQuantity += basketMenuItems[it].quantity

                val dynamicView = inflater.inflate(
                    R.layout.custom_view_item_added_quantity,
                    binding.llBasketItemsContainer,
                    false
                ) as ConstraintLayout

                // Set margins for the child view
                if (it < basketMenuItems.size) {
                    val layoutParams = dynamicView.layoutParams as LinearLayout.LayoutParams
                    layoutParams.bottomMargin =
                        context.resources.getDimension(R.dimen._8px).toInt() // Adjust the margin value as needed
                    layoutParams.marginStart =
                        context.resources.getDimension(R.dimen._14px).toInt() // Adjust the margin value as needed
                    layoutParams.marginEnd =
                        context.resources.getDimension(R.dimen._16px).toInt() // Adjust the margin value as needed
                    dynamicView.layoutParams = layoutParams
                }

                // Bind data to the views in the dynamic layout
                val basketItem = basketMenuItems[it]
                bindQuantityRow(dynamicView, basketItem)
                bindItemActions(dynamicView, onItemSelected, basketItem)

                binding.llBasketItemsContainer.addView(dynamicView)
            }

            // Make the container visible only if it has child views
            if (binding.llBasketItemsContainer.childCount > 0) {
                binding.llBasketItemsContainer.visibility = View.VISIBLE
            }
            binding.pickupItemName.text = formatQuantityTitle(orderingItem, totalQuantity)
        }

        /**
         * The string resource is a format that takes the total and the localized name. It is
         * expanded with Locale.US so the number uses ASCII digits, and the result is parsed as
         * HTML.
         */
        private fun formatQuantityTitle(orderingItem: OrderingItem, totalQuantity: Int): CharSequence {
            val finalHtml: String = String.format(
                Locale.US,
                context.getString(R.string.quantity_string_colored),
                totalQuantity,
                CommonUtils.selectLocalizedText(orderingItem.enName, orderingItem.arName)
            )
            return CommonUtils.toSpannedHtml(finalHtml)
        }

        /**
         * Tapping the row body sends a new BasketCategory that holds only this basket line, so the
         * receiver works on that single line and not the whole item. Each of the three buttons
         * logs an event and then changes the basket directly through BasketManager; nothing here
         * refreshes this adapter.
         */
        private fun bindItemActions(dynamicView: View,
                                    onItemSelected: (element: Parcelable, position: Int) -> Unit,
                                    basketItem: BasketItem) {
            dynamicView.setOnClickListener {


                onItemSelected(
                    BasketCategory(
                        basketItem.orderingItem,
                        arrayListOf(basketItem)
                    ), bindingAdapterPosition
                )
            }
            val qtyDecrement = dynamicView.findViewById<ImageView>(R.id.iv_decrement_quantity)!!
            val qtyRemove = dynamicView.findViewById<ImageView>(R.id.iv_remove_item)!!
            val qtyIncrement = dynamicView.findViewById<ImageView>(R.id.iv_increment_quantity)!!
            qtyDecrement.setOnClickListener {
                logQuantityChanged(basketItem.id)
                BasketManager.getInstance().changeMenuItemQuantity(basketItem.id, -1)
            }

            qtyRemove.setOnClickListener {
                logItemRemoved(basketItem.id)
                BasketManager.getInstance().removeMenuItem(basketItem)
            }

            qtyIncrement.setOnClickListener {
                logQuantityChanged(basketItem.id)
                BasketManager.getInstance().changeMenuItemQuantity(basketItem.id, 1)
            }
        }

        /**
         * At quantity 1 the decrement button is swapped for the remove button, so this row never
         * steps a line below 1. INVISIBLE rather than GONE keeps each button's space in the
         * layout.
         */
        private fun bindQuantityRow(dynamicView: ConstraintLayout, basketItem: BasketItem) {
            val qtyDecrement = dynamicView.findViewById<ImageView>(R.id.iv_decrement_quantity)!!
            val qtyRemove = dynamicView.findViewById<ImageView>(R.id.iv_remove_item)!!
            val qtyIncrement = dynamicView.findViewById<ImageView>(R.id.iv_increment_quantity)!!
            val additionalInfoTv = dynamicView.findViewById<TextView>(R.id.tv_additional_info)!!
            val nameQuantityUm = dynamicView.findViewById<TextView>(R.id.tv_main_name)!!

            // Set visibility of child views based on quantity
            if (basketItem.quantity == 1) {
                qtyDecrement.visibility = View.INVISIBLE
                qtyRemove.visibility = View.VISIBLE
            } else {
                qtyDecrement.visibility = View.VISIBLE
                qtyRemove.visibility = View.INVISIBLE
            }
            qtyIncrement.visibility = View.VISIBLE

            // Set text and visibility for TextView components
            val qtyStringFormat = context.getString(R.string.quantity_string)
            val orderingItem = basketItem.orderingItem
            // The name is read through null-safe access because the basket line may carry no
            // ordering item.
            nameQuantityUm.text = String.format(
                Locale.US,
                qtyStringFormat,
                basketItem.quantity,
                CommonUtils.selectLocalizedText(orderingItem?.enName, orderingItem?.arName)
            )
            // An empty modifiers string hides the extra text line; any other value is shown as it
            // is.
            basketItem.selectedModifiersString.let {
                when (it) {
                    "" -> {
                        additionalInfoTv.visibility = View.GONE
                    }

                    else -> {
                        additionalInfoTv.visibility = View.VISIBLE
                        additionalInfoTv.text = it
                    }
                }
            }
        }

        /**
         * The cast requires RecyclerView.LayoutParams, which is true for an item view the
         * RecyclerView has attached.
         */
        private fun setItemSize(view: View, width: Int, height: Int) {
            val params = view.layoutParams as RecyclerView.LayoutParams
            params.width = width
            params.height = height
            view.layoutParams = params
        }

        fun setState(state: String?) {
            this.state = state
        }

        /**
         * The recycled basket line container is emptied first, because bindAddedQuantities only
         * appends rows.
         */
        override fun bind(
            element: Parcelable,
            onItemSelected: (element: Parcelable, position: Int) -> Unit
        ) {

            if (element is BasketCategory) {
                binding.llBasketItemsContainer.visibility = View.GONE
                binding.llBasketItemsContainer.removeAllViews()

                val orderingItem = element.item
                bindItemName(orderingItem)

                CommonUtils.selectLocalizedText(
                    orderingItem?.enDescription,
                    orderingItem?.arDescription
                ).let {
                    if (!it.isNullOrEmpty()) {
                        binding.pickupItemDesc.text = it
                        binding.pickupItemDesc.visibility = View.VISIBLE
                    } else {
                        binding.pickupItemDesc.visibility = View.GONE
                    }
                }

                // A missing item shows a price of zero.
                val price = orderingItem?.price ?: BigDecimal.ZERO
                binding.pickupItemPrice.text = price.formatPrice(countryCode)

                // Saturation 0 draws a disabled item's image in greyscale. With no item, the
                // identity matrix leaves the colours as they are.
                val matrix = ColorMatrix()
                orderingItem?.let {
                    matrix.setSaturation(if (it.isEnabled) 1f else 0f)
                }
                binding.pickupItemImage.colorFilter = ColorMatrixColorFilter(matrix)

                val image: String? = orderingItem?.image
                if (image.isNullOrEmpty()) {
                    binding.cvPickupItemImage.visibility = View.GONE
                } else {
                    binding.cvPickupItemImage.visibility = View.VISIBLE
                    loadImage(image)
                }

                // Enabled items always show at full size. Disabled items show with an overlay
                // while their group is expanded; otherwise they are set to GONE and shrunk to zero
                // width and height.
                val currentPosition = bindingAdapterPosition
                if (orderingItem?.isEnabled == true) {
                    itemView.visibility = View.VISIBLE
                    setItemSize(itemView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                    binding.disabledView.visibility = View.GONE
                    bindAddedQuantities(orderingItem, element.basketMenuItems, onItemSelected)
                } else {
                    if (isGroupExpanded(currentPosition)) {
                        itemView.visibility = View.VISIBLE
                        setItemSize(itemView,ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                        binding.disabledView.visibility = View.VISIBLE
                    } else {
                        itemView.visibility = View.GONE
                        setItemSize(itemView,0,0)
                    }
                }

                // The separator is hidden when the next row belongs to a collapsed group or is the
                // show/hide row itself. For the last row it is left unchanged.
                val nextPosition = if (items.size - 1 > currentPosition) currentPosition + 1 else -1

                if (nextPosition != -1) {
                    if (!isGroupExpanded(nextPosition)) {
                        binding.separatorView.visibility = View.INVISIBLE
                    } else {
                        if (items[nextPosition] is ExpandableCount) {
                            binding.separatorView.visibility = View.INVISIBLE
                        } else {
                            binding.separatorView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        /**
         * Both listener callbacks only hide the progress bar and return false, so the loaded image
         * or the error drawable is still set into the view.
         */
        private fun loadImage(image: String) {
            Glide.with(itemView).load("https://api.menu.example/$image")
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Drawable?>, isFirstResource: Boolean
                    ): Boolean {
                        // Stop progress bar
                        binding.progressBar.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable, model: Any,
                        target: Target<Drawable?>, dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        binding.progressBar.visibility = View.GONE
                        return false
                    }
                })
                .into(binding.pickupItemImage)
        }

        /**
         * The item id goes to the logger in a Bundle, under an event name looked up by key in
         * AnalyticsTargets.targetNames.
         */
        private fun logQuantityChanged(itemId: String?) {
            AnalyticsEventParams().put("item_id", itemId)
            FirebaseEventLogger.logEvent(
                context,
                AnalyticsTargets.targetNames["TARGET_PICKUP_MENU_CHANGED_ITEM_QUANTITY"],
                Bundle().apply {
                    putString(
                        "item_id",
                        itemId
                    )
                }
            )
        }

        private fun logItemRemoved(itemId: String?) {
            AnalyticsEventParams().put("item_id", itemId)
            FirebaseEventLogger.logEvent(
                context,
                AnalyticsTargets.targetNames["TARGET_PICKUP_MENU_REMOVED_ITEM"],
                Bundle().apply {
                    putString(
                        "item_id",
                        itemId
                    )
                }
            )
        }

        /**
         * Joins the amount's string form and the currency symbol with a space. For example, 12.50
         * with symbol S gives "12.50 S".
         */
        private fun BigDecimal.formatPrice(countryCode: String): String {
            return String.format(
                Locale.US, "%s %s",
                this,
                CommonUtils.getCurrencySymbol(countryCode)
            )
        }


        /**
         * Logs with an empty Bundle, so the event does not say which item was tapped.
         */
        private fun showUnavailableItem() {
            FirebaseEventLogger.logEvent(
                itemView.context,
                AnalyticsTargets.targetNames["TARGET_PICKUP_MENU_UNAVAILABLE_ITEM"],
                Bundle()
            )
        }
    }

    /**
     * Gifts strip showing a horizontal inner list of loyalty items and a store points label. Taps
     * on the row, or on empty space inside the list, open the gifts bottom sheet.
     */
    inner class LoyaltyViewHolder(private val bind: RedemptionGiftsBinding) :
        SelectableViewHolder<Parcelable>(bind.root) {

        private val context = bind.root.context
        /**
         * Each holder keeps its own layout manager and inner adapter, created once and reused
         * across binds.
         */
        private var layoutManager: LinearLayoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        private val innerAdapter = GiftsAdapter(openGiftsBottomSheet, isFollowed, isGiftsOn)

        init {
            bind.root.layoutDirection = if (CommonUtils.isArabic()) {
                View.LAYOUT_DIRECTION_RTL
            } else {
                View.LAYOUT_DIRECTION_LTR
            }
            bind.giftsList.isNestedScrollingEnabled = false
            bind.giftsList.addItemDecoration(
                HorizontalSpaceDecoration(
                    context.resources.getDimension(R.dimen._8px).toInt()
                )
            )
            bind.giftsList.adapter = innerAdapter
            // The basket listener is handed to the inner adapter once per holder, not on each
            // bind.
            innerAdapter.setListener(modifySelectedBasketListener)
            itemView.setOnClickListener {
                openGiftsBottomSheet()
            }
            bind.giftsList.onNoChildClickListener = (object :
                GapClickableRecyclerView.NoChildClickListener {
                override fun onNoChildClick() {
                    openGiftsBottomSheet()
                }
            })
        }

        private fun bindStorePoints(storePoints: Int) {
            bind.points.text = AppUtils.pointsLabel(context, storePoints)
        }

        /**
         * Looks up the basket entry by the loyalty item's id and returns null when the basket has
         * none for it.
         */
        private fun findBasketItem(
            item: LoyaltyItem,
            hashMap: java.util.HashMap<String, LoyaltyBasketItem>
        ): LoyaltyBasketItem? {
            return if (hashMap.containsKey(item.id))
                hashMap[item.id]
            else null
        }

        private fun saveScrollState() = layoutManager.onSaveInstanceState()

        /**
         * Pairs each loyalty item with its basket entry, if there is one, then moves items whose
         * followerVisibility is "visible" to the front. sortBy is stable and false sorts before
         * true, so each group keeps its original order. A null list gives an empty result.
         */
        private fun buildLoyaltyItems(loyaltyItems: List<LoyaltyItem>?): List<LoyaltyItemWrapper> {
            val list: ArrayList<LoyaltyItemWrapper> = ArrayList()
            val hashMap: HashMap<String, LoyaltyBasketItem> = buildBasketLoyaltyMap()
            loyaltyItems?.forEach { item ->
                val basketItem: LoyaltyBasketItem? = findBasketItem(item, hashMap)
                list.add(LoyaltyItemWrapper(item, basketItem))
            }
            list.sortBy { it.item?.followerVisibility != "visible" }
            return list
        }

        /**
         * The map is keyed by loyalty item id, and a later entry with the same id replaces an
         * earlier one. Entries whose loyalty item has no id all share one fallback key, so only
         * the last of them is kept.
         */
        private fun buildBasketLoyaltyMap(): HashMap<String, LoyaltyBasketItem> {
            val hashMap: HashMap<String, LoyaltyBasketItem> = HashMap()
            BasketManager.getInstance().loyaltyItems?.forEach { basketLoyaltyItem ->
                val id = basketLoyaltyItem.loyaltyItem?.id ?: ""
                hashMap[id] = basketLoyaltyItem
            }
            return hashMap
        }

        override fun bind(
            element: Parcelable,
            onItemSelected: (element: Parcelable, position: Int) -> Unit,
        ) {
            // On every bind the layout manager is attached again, and the paired gift list and
            // store points are pushed into the inner adapter and the label.
            if (element is LoyaltyData) {
                if (saveScrollState() != null)
                    layoutManager.onRestoreInstanceState(saveScrollState())
                bind.giftsList.layoutManager = layoutManager
                innerAdapter.submitGifts(
                    buildLoyaltyItems(element.loyaltyItems),
                    element.storePoints
                )
                bindStorePoints(element.storePoints)
            }
        }

    }

    /**
     * Show/hide row for a group's unavailable items. It displays their count and toggles the
     * ExpandableCount flag that item rows read through isGroupExpanded.
     */
    inner class UnavailableViewHolder(private val binding: PickupUnavailableBundleBinding) :
        SelectableViewHolder<Parcelable>(binding.root) {

        private val context: Context = itemView.context


        init {
            itemView.layoutDirection = if (CommonUtils.isArabic()) {
                View.LAYOUT_DIRECTION_RTL
            } else {
                View.LAYOUT_DIRECTION_LTR
            }
            setupClickListener()
        }



        @SuppressLint("NotifyDataSetChanged")
        private fun setupClickListener() {
            // The flag is flipped on the element object stored in items, and then the whole list
            // rebinds. Item rows re-evaluate their visibility, and this row's bind picks its label
            // from the new flag. Expanding also requests a scroll through scrollToLastEnabledItem.
            binding.clShowHide.setOnClickListener {
                val item: ExpandableCount = items.getOrNull(bindingAdapterPosition) as ExpandableCount? ?: return@setOnClickListener
                if (item.isExpanded) {
                    renderHideState(item.count)
                    item.isExpanded = false
                } else {
                    renderShowState(item.count)
                    item.isExpanded = true
                    scrollToLastEnabledItem(bindingAdapterPosition)
                }
                notifyDataSetChanged()
            }
        }

        private fun renderHideState(count: Int) {
            binding.tvShowHide.text = CommonUtils.getQuantityText(context, R.plurals.hide_unavailable_items, count, count)
            binding.ivDownUpArrow.setImageDrawable(
                CommonUtils.getDrawable(context, R.drawable.ic_up_circle)
            )
        }

        private fun renderShowState(count: Int) {
            binding.tvShowHide.text = CommonUtils.getQuantityText(context, R.plurals.show_unavailable_items, count, count)
            binding.ivDownUpArrow.setImageDrawable(
                CommonUtils.getDrawable(context, R.drawable.ic_down_circle)
            )
        }

        /**
         * Searches upward from the row above the toggle for the nearest row that is not a disabled
         * item, then passes the toggle position and the index just after that row. For example, a
         * toggle at 7 with disabled items at 5 and 6 and an enabled item at 4 calls
         * onShowClicked(7, 5). If no such row is found, no call is made.
         */
        private fun scrollToLastEnabledItem(adapterPosition: Int) {
            // Get the position of the last non-disabled item
            val lastEnabledItemPosition = findLastNonDisabledItemPosition(adapterPosition - 1)
            if (lastEnabledItemPosition >= 0) {
                onShowClicked.invoke(adapterPosition, lastEnabledItemPosition + 1)
            }
        }

        // Check if an item at the given position is disabled
        private fun isItemDisabled(position: Int): Boolean {
            // Only BasketCategory rows can be disabled, which happens when the item is null or not
            // enabled. Headers and all other rows never count as disabled.
            val baseItem = items[position]
            return baseItem is BasketCategory && baseItem.item?.isEnabled != true
        }

        /**
         * Returns -1 when every row from startPosition down to 0 is disabled, or when
         * startPosition is already negative.
         */
        private fun findLastNonDisabledItemPosition(startPosition: Int): Int {
            var position = startPosition
            while (position >= 0) {
                if (!isItemDisabled(position)) {
                    return position
                }
                position--
            }
            return -1 // No non-disabled item found above
        }

        /**
         * An expanded row shows the hide label with the up arrow, and a collapsed row shows the
         * show label with the down arrow. Elements that are not ExpandableCount are ignored.
         */
        override fun bind(
            element: Parcelable,
            onItemSelected: (element: Parcelable, position: Int) -> Unit,
        ) {
            (element as? ExpandableCount)?.let { expandableCount ->
                if (expandableCount.isExpanded) {
                    renderHideState(expandableCount.count)
                } else {
                    renderShowState(expandableCount.count)
                }
            }
        }

    }

    /**
     * View type ids, which only need to differ from each other. GIFTS_TYPE reaches the else branch
     * of onCreateViewHolder.
     */
    companion object {
        private const val HEADER_TYPE = 0
        private const val ITEM_TYPE = 1
        private const val ITEM_UNAVAILABLE = 4
        private const val GIFTS_TYPE = 3
    }
}
