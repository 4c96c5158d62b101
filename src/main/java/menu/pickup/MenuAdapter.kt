/*
 * Feeds a RecyclerView of a pickup menu from one flat list of Parcelable rows, in which
 * ItemCategory headers, BasketCategory menu items and ExpandableCount toggle rows are interleaved,
 * and getItemViewType picks the holder for each row. A Filter narrows allItems into visibleItems
 * on a worker thread, and publishResults swaps in the visible list and rebinds every row, while
 * the lowercased query is kept for highlighting names. Item rows list the basket entries already
 * added for that item, with decrement, increment and remove controls that call BasketManager
 * directly and log analytics events. Disabled items show greyed out only while the toggle row that
 * follows them is expanded, and the toggle flips its own flag and forces a full rebind.
 */
package menu.pickup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.analytics.AnalyticsTargets
import app.analytics2.FirebaseEventLogger
import app.basket.BasketManager
import app.binding.PickupCategoryHeaderBinding
import app.binding.PickupMenuItemBinding
import app.binding.PickupUnavailableBundleBinding
import app.modifiers.OrderingItem
import app.storelist.SelectableViewHolder
import app.util2.CommonUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import com.google.gson.JsonObject as AnalyticsEventParams

import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.BasketCategory
import tech.renlerex.shopx.data.models.ExpandableCount
import tech.renlerex.shopx.data.models.ItemCategory
import tech.renlerex.shopx.data.models.CustomGiftsDataWrapper as LoyaltyData
import tech.renlerex.shopx.data.models.basket_models.BasketItem

import java.util.Locale

/**
 * Takes the initial rows and the menu state string. onResultCountChanged receives the visible row
 * count after each filter pass, and onItemClickListener is handed to every holder's bind as its
 * selection callback.
 */
class MenuAdapter @SuppressLint("NotifyDataSetChanged")
constructor(
    private val countryCode: String,
    newData: ArrayList<Parcelable>?,
    private var closedState: String,
    private val onResultCountChanged: (Int) -> Unit,
    private val onItemClickListener: (Parcelable, Int) -> Unit,
) : RecyclerView.Adapter<SelectableViewHolder<Parcelable>>(), Filterable {

    /**
     * Rows currently shown. getItemCount, getItemViewType and every holder read this, and
     * publishResults replaces the whole reference rather than editing it.
     */
    private var visibleItems = arrayListOf<Parcelable>()
    /**
     * Unfiltered rows that every filter pass starts from. It is locked while it is being refilled
     * and while performFiltering copies it.
     */
    private val allItems = arrayListOf<Parcelable>()
    /**
     * Lowercased query of the latest filter pass. It is written on the filter's worker thread and
     * read while binding to highlight names, and it stays null until the first pass runs.
     */
    @Volatile private var searchQuery: String? = null

    /**
     * Holder for the show/hide toggle rows. It is also created for view type 3, where bind sets
     * nothing because the row is not an ExpandableCount.
     */
    inner class UnavailableViewHolder(private val binding: PickupUnavailableBundleBinding) :
        SelectableViewHolder<Parcelable>(binding.root) {
        private val context: Context

        init {
            binding.root.layoutDirection = if (CommonUtils.isArabic()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            context = binding.root.context
            setupToggleClick()
        }

        @SuppressLint("NotifyDataSetChanged")
        private fun setupToggleClick() {
            binding.clShowHide.setOnClickListener {
                // Looks the row up again at click time, so a recycled holder acts on the row it
                // now shows. An out-of-range position does nothing.
                val it = getVisibleItems().getOrNull(bindingAdapterPosition) as ExpandableCount? ?: return@setOnClickListener
                // The flag lives on the model row itself, so the state survives rebinding, and it
                // is what isSectionExpanded reads for the rows above it.
                if (it.isExpanded) {
                    applyHideLabel(it.count)
                    it.isExpanded = false
                } else {
                    applyShowLabel(it.count)
                    it.isExpanded = true
                }
                // A full rebind is needed because the disabled items this toggle governs sit in
                // other rows, and each must re-run isSectionExpanded to show or collapse itself.
                notifyDataSetChanged()
            }
        }

        /**
         * Label for the expanded state: the plural hide text for count items, with an up arrow.
         */
        private fun applyHideLabel(count: Int) {
            binding.tvShowHide.text = CommonUtils.getQuantityText(context, R.plurals.hide_unavailable_items, count, count)
            binding.ivDownUpArrow.setImageDrawable(CommonUtils.getDrawable(context, R.drawable.ic_up_circle))
        }

        /**
         * Label for the collapsed state: the plural show text, with a down arrow.
         */
        private fun applyShowLabel(count: Int) {
            binding.tvShowHide.text = CommonUtils.getQuantityText(context, R.plurals.show_unavailable_items, count, count)
            binding.ivDownUpArrow.setImageDrawable(CommonUtils.getDrawable(context, R.drawable.ic_down_circle))
        }

        /**
         * Restores the label from the row's flag, because a recycled holder may still show the
         * other state's text.
         */
        override fun bind(bound: Parcelable, onItemSelected: (Parcelable, Int) -> Unit) {
            if (bound is ExpandableCount) {
                if (bound.isExpanded) applyHideLabel(bound.count) else applyShowLabel(bound.count)
            }
        }
    }

    /**
     * Holder for BasketCategory rows. It shows the name, description, price and image, the basket
     * entries already added, and the disabled or collapsed look.
     */
    inner class MenuItemViewHolder(
        private val binding: PickupMenuItemBinding,
        private val countryCode: String,
    ) : SelectableViewHolder<Parcelable>(binding.root) {

        private val context: Context = binding.root.context
        /**
         * Set by onBindViewHolder right before each bind. Clicks reach the listener only when it
         * equals "opened".
         */
        private var menuState: String? = null

        fun setMenuState(closedState: String) {
            menuState = closedState
        }

        init {
            binding.root.layoutDirection = if (CommonUtils.isArabic()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            setupItemClick()
        }

        private fun setupItemClick() {
            binding.root.setOnClickListener {
                // Reads the row at click time. A null item or a missing position ends the click
                // quietly.
                val bound = getVisibleItems().getOrNull(bindingAdapterPosition) as BasketCategory? ?: return@setOnClickListener
                val orderingItem = bound.item ?: return@setOnClickListener

                // A disabled item or a menu that is not "opened" only logs the unavailable-item
                // event. Both conditions must pass before the row and its position are forwarded.
                if (!orderingItem.isEnabled || menuState != "opened") logUnavailableItemClicked()
                if (orderingItem.isEnabled && menuState == "opened") {
                    onItemClickListener.invoke(bound, bindingAdapterPosition)
                }
            }
        }

        /**
         * Wires one inflated basket-entry view. Tapping the view reports the BasketItem itself,
         * not the BasketCategory, while each of the three icons logs its event and then changes
         * the basket through BasketManager.
         */
        private fun bindQuantityControls(
            view: View,
            onItemSelected: (Parcelable, Int) -> Unit,
            currentBasketMenuItem: BasketItem,
        ) {
            view.setOnClickListener {
                onItemSelected.invoke(currentBasketMenuItem, bindingAdapterPosition)
            }
            // Each !! throws if the inflated layout lacks that id.
            val decrementQuantity = view.findViewById<ImageView>(R.id.iv_decrement_quantity)!!
            val removeItem = view.findViewById<ImageView>(R.id.iv_remove_item)!!
            val incrementQuantity = view.findViewById<ImageView>(R.id.iv_increment_quantity)!!

            decrementQuantity.setOnClickListener {
                logItemQuantityChanged(currentBasketMenuItem.id)
                // A step of -1. At quantity 1 this icon is hidden by bindAddedItem, and the remove
                // icon is offered instead.
                BasketManager.getInstance().changeMenuItemQuantity(currentBasketMenuItem.id, -1)
            }
            removeItem.setOnClickListener {
                logItemRemoved(currentBasketMenuItem.id)
                BasketManager.getInstance().removeMenuItem(currentBasketMenuItem)
            }
            incrementQuantity.setOnClickListener {
                logItemQuantityChanged(currentBasketMenuItem.id)
                BasketManager.getInstance().changeMenuItemQuantity(currentBasketMenuItem.id, 1)
            }
        }

        /**
         * Shows one view per BasketItem for this menu item and replaces the name with a
         * total-quantity text. With no item or an empty list it only hides viewBlackSide.
         */
        private fun showBasketItems(
            orderingItem: OrderingItem?,
            list: List<BasketItem>?,
            onItemSelected: (Parcelable, Int) -> Unit,
        ) {
            if (orderingItem != null && !list.isNullOrEmpty()) {
                binding.viewBlackSide.visibility = View.VISIBLE

                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Summed over all entries: quantities 2 and 3 give 5, which buildQuantityText puts
                // in front of the item name.
                var totalQuantity = 0

                for (i in list.indices) {
                    totalQuantity += list[i].quantity
                    // Inflated with the container as parent but not attached, so LinearLayout
                    // params exist and can be adjusted before addView.
                    val customView = inflater.inflate(
                        R.layout.custom_view_item_added_quantity,
                        binding.llBasketItemsContainer,
                        false,
                    ) as ConstraintLayout

                    if (i < list.size) {
                        val layoutParams = customView.layoutParams as LinearLayout.LayoutParams
                        layoutParams.bottomMargin = context.resources.getDimension(R.dimen._8px).toInt()
                        layoutParams.marginStart = context.resources.getDimension(R.dimen._14px).toInt()
                        layoutParams.marginEnd = context.resources.getDimension(R.dimen._16px).toInt()
                        customView.layoutParams = layoutParams
                    }

                    bindAddedItem(customView, list[i])
                    bindQuantityControls(customView, onItemSelected, list[i])
                    binding.llBasketItemsContainer.addView(customView)
                }

                // bind hid and emptied the container, so it is shown again only once entries have
                // been added.
                if (binding.llBasketItemsContainer.childCount > 0) binding.llBasketItemsContainer.visibility = View.VISIBLE

                // Overwrites the highlighted name set by highlightSearchMatch, so items with
                // basket entries show no search highlight.
                binding.pickupItemName.text = buildQuantityText(orderingItem, totalQuantity)
            } else {
                binding.viewBlackSide.visibility = View.GONE
            }
        }

        /**
         * Sets the item name and colours the first match of the query. Example: name "Iced Latte"
         * with query "lat" gives index 5 in "iced latte", so the span from 5 to 8 colours "Lat"
         * grey_1. No match leaves the plain text.
         */
        private fun highlightSearchMatch(orderingItem: OrderingItem?) {
            if (orderingItem == null) return

            val English = CommonUtils.selectLocalizedText(orderingItem.enName, orderingItem.arName)
            // Read into a local once, because the field can change on the filter thread during
            // this call.
            val searchQuery = this@MenuAdapter.searchQuery
            if (English == null) return
            if (searchQuery == null) {
                binding.pickupItemName.text = English
                return
            }

            val lowerCase = English.lowercase(Locale.getDefault())
            // performFiltering has already lowercased the query, so both sides compare in
            // lowercase, and the span offsets are then applied to the original text.
            val indexOf = lowerCase.indexOf(searchQuery)
            val style = SpannableString(English)
            if (indexOf > -1) {
                style.setSpan(
                    ForegroundColorSpan(CommonUtils.getColor(binding.pickupItemName, R.color.grey_1)),
                    indexOf,
                    indexOf + searchQuery.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            binding.pickupItemName.text = style
        }

        /**
         * bind uses this to shrink a hidden row to 0×0 or to restore MATCH_PARENT width and
         * WRAP_CONTENT height (-1 and -2). The root must carry RecyclerView.LayoutParams for the
         * cast to work.
         */
        private fun setLayoutSize(view: View, width: Int, height: Int) {
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            layoutParams.width = width
            layoutParams.height = height
            view.layoutParams = layoutParams
        }

        /**
         * Formats the total and the localized name into the coloured quantity string resource,
         * then converts the result to spanned HTML through CommonUtils.
         */
        private fun buildQuantityText(orderingItem: OrderingItem, totalQuantity: Int): CharSequence = CommonUtils.toSpannedHtml(
            String.format(
                Locale.US,
                context.getString(R.string.quantity_string_colored),
                totalQuantity,
                CommonUtils.selectLocalizedText(orderingItem.enName, orderingItem.arName),
            ),
        )

        /**
         * Fills one basket-entry view with its quantity, name and modifiers.
         */
        private fun bindAddedItem(customView: ConstraintLayout, item: BasketItem) {
            val decreaseQuantity = customView.findViewById<ImageView>(R.id.iv_decrement_quantity)!!
            val removeItem = customView.findViewById<ImageView>(R.id.iv_remove_item)!!
            val increaseQuantity = customView.findViewById<ImageView>(R.id.iv_increment_quantity)!!
            val additionalInfo = customView.findViewById<TextView>(R.id.tv_additional_info)!!
            val mainName = customView.findViewById<TextView>(R.id.tv_main_name)!!

            // At quantity 1 the decrement icon gives way to the remove icon, so the entry is
            // removed rather than stepped to zero. INVISIBLE keeps both slots taking space.
            if (item.quantity == 1) {
                decreaseQuantity.visibility = View.INVISIBLE
                removeItem.visibility = View.VISIBLE
            } else {
                decreaseQuantity.visibility = View.VISIBLE
                removeItem.visibility = View.INVISIBLE
            }

            increaseQuantity.visibility = View.VISIBLE

            mainName.text = String.format(
                Locale.US,
                context.getString(R.string.quantity_string),
                item.quantity,
                CommonUtils.selectLocalizedText(item.orderingItem?.enName, item.orderingItem?.arName),
            )

            val modifiersString = item.selectedModifiersString
            // An empty modifiers string hides the extra line. Any other value is shown as it is.
            if (modifiersString == "") {
                additionalInfo.visibility = View.GONE
            } else {
                additionalInfo.visibility = View.VISIBLE
                additionalInfo.text = modifiersString
            }
        }

        /**
         * Loads the picture from MENU_SOURCE plus the relative path, with transparent placeholder
         * and error images. Both listener callbacks hide the progress bar and return false, so
         * Glide still applies the result or error drawable itself.
         */
        @Suppress("SameParameterValue")
        private fun loadIcon(imageUrl: String) {
            Glide.with(binding.root)
                .load(MENU_SOURCE + imageUrl)
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.progressBar.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.progressBar.visibility = View.GONE
                        return false
                    }
                })
                .into(binding.pickupItemImage)
        }

        /**
         * Logs under the target name looked up by key in AnalyticsTargets.targetNames, with the
         * item id in the Bundle.
         */
        private fun logItemQuantityChanged(itemId: String?) {
            AnalyticsEventParams().addProperty("item_id", itemId)
            val bundle = Bundle()
            bundle.putString("item_id", itemId)
            FirebaseEventLogger.logEvent(context, AnalyticsTargets.targetNames["TARGET_PICKUP_MENU_CHANGED_ITEM_QUANTITY"], bundle)
        }

        private fun logItemRemoved(itemId: String?) {
            AnalyticsEventParams().addProperty("item_id", itemId)
            val bundle = Bundle()
            bundle.putString("item_id", itemId)
            FirebaseEventLogger.logEvent(context, AnalyticsTargets.targetNames["TARGET_PICKUP_MENU_REMOVED_ITEM"], bundle)
        }

        /**
         * Sends an empty Bundle under the unavailable-item target name.
         */
        private fun logUnavailableItemClicked() {
            FirebaseEventLogger.logEvent(context, AnalyticsTargets.targetNames["TARGET_PICKUP_MENU_UNAVAILABLE_ITEM"], Bundle())
        }

        /**
         * Resets the basket container first, because a recycled holder still holds the entry views
         * added for its previous row.
         */
        override fun bind(bound: Parcelable, onItemSelected: (Parcelable, Int) -> Unit) {
            if (bound is BasketCategory) {
                binding.llBasketItemsContainer.visibility = View.GONE
                binding.llBasketItemsContainer.removeAllViews()

                val orderingItem = bound.item
                highlightSearchMatch(orderingItem)

                val description = CommonUtils.selectLocalizedText(orderingItem?.enDescription, orderingItem?.arDescription)
                if (description != null && description.isNotEmpty()) {
                    binding.pickupItemDesc.text = description
                    binding.pickupItemDesc.visibility = View.VISIBLE
                } else {
                    binding.pickupItemDesc.visibility = View.GONE
                }

                binding.pickupItemPrice.text = context.getString(
                    R.string.price_space_currency,
                    orderingItem?.price.toString(),
                    CommonUtils.getCurrencySymbol(countryCode),
                )

                val colorMatrix = ColorMatrix()
                // Saturation 0 greys the image of a null or disabled item, and 1 leaves its
                // colours unchanged.
                colorMatrix.setSaturation(if (orderingItem != null && orderingItem.isEnabled) 1.0f else 0.0f)
                binding.pickupItemImage.colorFilter = ColorMatrixColorFilter(colorMatrix)

                val imageUrl = orderingItem?.image
                // A null or empty path hides the image card, and no request is started.
                if (imageUrl != null && imageUrl != "") {
                    binding.cvPickupItemImage.visibility = View.VISIBLE
                    loadIcon(imageUrl)
                } else {
                    binding.cvPickupItemImage.visibility = View.GONE
                }

                // There are three outcomes. An enabled item is shown in full with its basket
                // entries. A disabled one is shown under disabledView only while its section is
                // expanded. Otherwise the row is hidden and shrunk to 0×0 so it takes no space in
                // the list.
                if (orderingItem != null && orderingItem.isEnabled) {
                    binding.root.visibility = View.VISIBLE
                    setLayoutSize(binding.root, -1, -2)
                    binding.disabledView.visibility = View.GONE
                    showBasketItems(orderingItem, bound.basketMenuItems, onItemSelected)
                } else if (isSectionExpanded(bindingAdapterPosition)) {
                    binding.root.visibility = View.VISIBLE
                    setLayoutSize(binding.root, -1, -2)
                    binding.disabledView.visibility = View.VISIBLE
                    binding.viewBlackSide.visibility = View.GONE
                } else {
                    binding.root.visibility = View.GONE
                    setLayoutSize(binding.root, 0, 0)
                }

                // The separator depends on the next row. It is hidden when that row's section is
                // collapsed or the row is a toggle, and shown otherwise. On the last row it stays
                // as an earlier bind left it.
                val i =
                    if (getVisibleItems().size - 1 > bindingAdapterPosition) bindingAdapterPosition + 1 else -1
                if (i != -1) {
                    if (!isSectionExpanded(i)) {
                        binding.separatorView.visibility = View.INVISIBLE
                        return
                    }
                    if (getVisibleItems()[i] is ExpandableCount) {
                        binding.separatorView.visibility = View.INVISIBLE
                    } else {
                        binding.separatorView.visibility = View.VISIBLE
                    }
                }

                return
            }
        }
    }

    /**
     * Header row for an ItemCategory, with its localized name and an optional icon. A tap reports
     * the category and its position.
     */
    class CategoryViewHolder(private val binding: PickupCategoryHeaderBinding) :
        SelectableViewHolder<Parcelable>(binding.root) {
        init {
            binding.root.layoutDirection = if (CommonUtils.isArabic()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        }

        override fun bind(bound: Parcelable, onItemSelected: (Parcelable, Int) -> Unit) {
            if (bound is ItemCategory) {
                binding.categoryNameText.text = CommonUtils.selectLocalizedText(bound.enName, bound.arName)
                // A null or empty icon hides the view, and no request is made.
                if (bound.icon.isNullOrEmpty()) {
                    binding.categoryIcon.visibility = View.GONE
                } else {
                    binding.categoryIcon.visibility = View.VISIBLE
                    Glide.with(binding.root)
                        .load(MENU_SOURCE + bound.icon)
                        .placeholder(R.color.transparent)
                        .error(R.color.transparent)
                        .into(binding.categoryIcon)
                }
                itemView.setOnClickListener {
                    onItemSelected.invoke(bound, bindingAdapterPosition)
                }
            }
        }
    }

    /**
     * Fills both lists with the same rows, so the first display is unfiltered. A null newData
     * throws at the !!.
     */
    init {
        visibleItems.clear()
        allItems.clear()
        visibleItems.addAll(newData!!)
        allItems.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Scans forward from the row after i and returns the isExpanded flag of the first
     * ExpandableCount it finds. A category header found first, or the end of the list, counts as
     * expanded. Example: rows [header, item, item, collapsed toggle] give false for index 1, so
     * disabled items follow the toggle below them.
     */
    fun isSectionExpanded(i: Int): Boolean {
        for (i2 in i + 1 until visibleItems.size) {
            if (getItemViewType(i2) == 4) {
                return (visibleItems[i2] as ExpandableCount).isExpanded
            }
            if (getItemViewType(i2) == 0) {
                return true
            }
        }
        return true
    }

    override fun onBindViewHolder(holder: SelectableViewHolder<Parcelable>, position: Int) {
        // Rows of view type 1 are MenuItemViewHolders, which need the current menu state before
        // bind decides how clicks are handled.
        if (getItemViewType(position) == 1) {
            (holder as MenuItemViewHolder).setMenuState(closedState)
        }
        holder.bind(visibleItems[position], onItemClickListener)
    }

    /**
     * Types 0 and 1 map to their own holders. Every other type, including 3 and 4, gets an
     * UnavailableViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder<Parcelable> = when (viewType) {
        0 -> CategoryViewHolder(
            PickupCategoryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )

        1 -> MenuItemViewHolder(
            PickupMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            countryCode,
        )

        else ->
            UnavailableViewHolder(
                PickupUnavailableBundleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
    }

    /**
     * Replaces both lists and the menu state, then refilters with the given query, treating null
     * as empty. The visible rows change only when publishResults runs.
     */
    fun updateItems(list: ArrayList<Parcelable>?, closedState: String, query: String?) {
        // A fresh list is assigned first, so the list just published stays untouched while
        // allItems is cleared. After an empty query the two can be the same object.
        visibleItems = arrayListOf()
        synchronized(allItems) {
            allItems.clear()
            visibleItems.addAll(list!!)
            allItems.addAll(list)
        }
        this.closedState = closedState
        filter.filter(query ?: "")
    }

    override fun getFilter(): Filter = object : Filter() {
        // Runs on the Filter's worker thread and stores the lowercased query for highlighting
        // before any matching.
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val trimmedQuery = charSequence.toString()
            searchQuery = trimmedQuery.lowercase(Locale.getDefault())
            // An empty query returns allItems itself, so after publishing, visibleItems and
            // allItems are the same list object.
            val filtered: ArrayList<Parcelable> = if (trimmedQuery.isEmpty()) {
                allItems
            } else {
                // A non-empty query keeps only BasketCategory rows and drops headers and
                // ExpandableCount rows. With no toggle left, isSectionExpanded returns true
                // everywhere and disabled items are shown. A BasketCategory with a null item
                // matches on its category names only.
                arrayListOf<Parcelable>().apply {
                    for (item in synchronized(allItems) { ArrayList(allItems) }) {
                        if (item !is BasketCategory) continue

                        val basketCategory = item
                        val orderingItem = basketCategory.item

                        val matches = (orderingItem != null && matchesItem(trimmedQuery, orderingItem)) ||
                            matchesName(trimmedQuery, basketCategory.categoryEnName, basketCategory.categoryArName)
                        if (matches) {
                            this.add(item)
                        }
                    }
                }
            }
            return FilterResults().apply {
                values = filtered
                count = filtered.size
            }
        }

        // The Arabic name is matched as given. The English name and both descriptions are
        // lowercased on both sides with the default locale before contains.
        private fun matchesItem(query: String, item: OrderingItem): Boolean = item.arName?.contains(query) == true ||
            item.enName?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true ||
            item.enDescription?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true ||
            item.arDescription?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true

        // The same rule applies to category names: the Arabic one as given, the English one
        // lowercased.
        private fun matchesName(query: String, English: String?, Arabic: String?): Boolean = Arabic?.contains(query) == true ||
            English?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true

        // Runs on the main thread. It swaps in the result list, reports its size and rebinds all
        // rows.
        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            visibleItems = filterResults.values as ArrayList<Parcelable>
            onResultCountChanged(getVisibleItems().size)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = visibleItems.size

    /**
     * Maps row classes to view types: ItemCategory is 0, LoyaltyData is 3, ExpandableCount is 4,
     * and anything else is 1.
     */
    override fun getItemViewType(i: Int): Int {
        if (i < visibleItems.size && visibleItems[i] is ItemCategory) return 0
        if (visibleItems[i] is LoyaltyData) return 3
        return if (visibleItems[i] is ExpandableCount) 4 else 1
    }

    /**
     * Returns the live list, not a copy. Holders use it to find rows by position at click time.
     */
    fun getVisibleItems() = visibleItems

    companion object {
        /**
         * Base prefixed to the relative image paths of both items and categories.
         */
        private const val MENU_SOURCE = "https://api-order.example/"
    }
}
