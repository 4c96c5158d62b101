package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExploreButtonBinding
import app.binding.OrderingListSectionHeaderBinding
import app.binding.StoreListItemBinding
import app.callbacks.ItemClickListener
import app.section.Section
import app.util2.CommonUtils
import com.bumptech.glide.Glide
import listeners.ExploreListener
import tech.renlerex.shopx.data.models.SelectableItem
import tech.renlerex.shopx.data.models.StoreTag
import tech.renlerex.shopx.data.models.delivery_models.DeliveryLocation

/**
 * The delivery store list: [Section] headers, each followed by its [DeliveryLocation] rows, and an
 * explore button at the end once an explore listener is set. Stores can be narrowed to a set of
 * cuisines; a header whose stores are all filtered out is hidden with them.
 */
class StoresAdapter : BaseRecyclerAdapter() {

    private val allItems = ArrayList<Any>()
    private val items = ArrayList<Any>()
    private val cuisineIds = ArrayList<String>()
    private var tags: List<StoreTag> = emptyList()

    private var itemClickListener: ItemClickListener<DeliveryLocation>? = null
    private var exploreListener: ExploreListener? = null

    override val isAvailable: Boolean
        get() = items.isNotEmpty()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(value: List<Any>) {
        allItems.clear()
        allItems.addAll(value)
        applyFilter()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        allItems.clear()
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Drops the cuisine filter, so every store given to [setItems] is shown again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun resetStores() {
        cuisineIds.clear()
        applyFilter()
        notifyDataSetChanged()
    }

    /**
     * Shows only the stores whose category is one of [cuisines]; an empty list shows all stores.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCuisineFilter(cuisines: List<SelectableItem>) {
        cuisineIds.clear()
        cuisines.forEach { it.id?.let { id -> cuisineIds.add(id) } }
        applyFilter()
        notifyDataSetChanged()
    }

    /**
     * The store tags used to name each store's tags on its row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setLocations(value: List<*>) {
        tags = value.filterIsInstance<StoreTag>()
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ItemClickListener<DeliveryLocation>?) {
        itemClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setOnExploreRequestedListener(listener: ExploreListener?) {
        exploreListener = listener
        notifyDataSetChanged()
    }

    /**
     * The title of the section that the row at [position] belongs to, or null outside the rows
     * or above the first header.
     */
    fun getItemAt(position: Int): String? {
        if (position < 0 || position >= items.size) return null
        for (i in position downTo 0) {
            val item = items[i]
            if (item is Section) return item.localizedName
        }
        return null
    }

    private fun applyFilter() {
        items.clear()
        if (cuisineIds.isEmpty()) {
            items.addAll(allItems)
            return
        }
        var header: Section? = null
        for (item in allItems) {
            if (item is Section) {
                header = item
            } else if (item is DeliveryLocation && item.store.categoryId in cuisineIds) {
                // A header is added just before the first of its stores that passes the filter.
                if (header != null) {
                    items.add(header)
                    header = null
                }
                items.add(item)
            }
        }
    }

    private val hasExploreRow: Boolean
        get() = exploreListener != null && items.isNotEmpty()

    override fun getItemCount(): Int = items.size + if (hasExploreRow) 1 else 0

    override fun getItemViewType(position: Int): Int {
        if (position >= items.size) return TYPE_EXPLORE
        return if (items[position] is Section) TYPE_HEADER else TYPE_STORE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(OrderingListSectionHeaderBinding.inflate(inflater, parent, false))
            TYPE_EXPLORE -> ExploreViewHolder(ExploreButtonBinding.inflate(inflater, parent, false))
            else -> StoreViewHolder(StoreListItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(items[position] as Section)
            is StoreViewHolder -> holder.bind(items[position] as DeliveryLocation)
            is ExploreViewHolder -> holder.bind()
        }
    }

    private inner class HeaderViewHolder(
        private val binding: OrderingListSectionHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(section: Section) {
            binding.title.text = section.localizedName
        }
    }

    private inner class StoreViewHolder(
        private val binding: StoreListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(location: DeliveryLocation) {
            val store = location.store
            binding.tvStoreName.text = CommonUtils.selectLocalizedText(store.enName, store.arName)
            val tagIds = store.storeTagsId?.toList() ?: emptyList()
            binding.tvStoreTags.text = tags.filter { it.id in tagIds }
                .mapNotNull { CommonUtils.selectLocalizedText(it.nameEn, it.nameAr) }
                .joinToString(", ")
            // Only a closedState of "opened" counts as open.
            binding.tvClosedBranch.visibility =
                if (location.branch.closedState == "opened") View.GONE else View.VISIBLE
            Glide.with(binding.ivStoreCover).load(store.coverImage).into(binding.ivStoreCover)
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener?.onItemClick(location, position)
                }
            }
        }
    }

    private inner class ExploreViewHolder(
        private val binding: ExploreButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.btnExplore.setOnClickListener { exploreListener?.onExploreRequested() }
        }
    }

    companion object {
        /** Store rows; [app.decor.BottomMarginDecoration] gives this type its bottom margin. */
        private const val TYPE_STORE = 100
        private const val TYPE_HEADER = 101
        private const val TYPE_EXPLORE = 102
    }
}
