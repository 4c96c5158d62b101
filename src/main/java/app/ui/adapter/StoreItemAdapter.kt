/*
 * Shows one store's catalogue as a flat list mixing category headers and products, in the order
 * they were appended. addCategory and addItem only append and send no change notification. The
 * header-then-products layout therefore follows call order alone. getItemViewType picks the layout
 * from each entry's class, and onBindViewHolder casts back to the matching holder and model.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductItemBinding
import app.binding.StickyHeaderBinding
import app.util2.CommonUtils
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Category
import tech.renlerex.shopx.data.database.models.Item
import tech.renlerex.shopx.data.database.models.Store
import java.util.Currency
import java.util.Locale

class StoreItemAdapter(private var store: Store) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<Any>()
    /**
     * Computed once at construction from the current language and store.countryIsoCode. For
     * example, language "en" with country "US" gives "$". Currency.getInstance throws
     * IllegalArgumentException for a country with no ISO 4217 currency, so such a code fails when
     * the adapter is built.
     */
    private var currencySymbol: String = Currency.getInstance(
        Locale(CommonUtils.getCurrentLanguage(),store.countryIsoCode)).getSymbol(
        Locale(CommonUtils.getCurrentLanguage(),store.countryIsoCode))

    fun addCategory(category: Category) {
        items.add(category)
    }

    fun addItem(item: Item) {
        items.add(item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == CATEGORY_TYPE) {
            val categoryViewHolder = holder as CategoryViewHolder
            val category = items[position] as Category
            categoryViewHolder.binding.headerText.setText(category.name)
        } else {
            val itemViewHolder = holder as ItemViewHolder
            val item = items[position] as Item
            itemViewHolder.binding.productName.setText(item.name)
            // The formatted price and currencySymbol fill the two format arguments of
            // price_space_currency.
            val price = itemViewHolder.itemView.context.getString(R.string.price_space_currency,
                CommonUtils.formatDecimal(item.price),currencySymbol)
            itemViewHolder.binding.productPrice.setText(price)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        return if (viewType == CATEGORY_TYPE) {
            val binding: StickyHeaderBinding = StickyHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            CategoryViewHolder(binding)
        } else {
            val binding: ProductItemBinding = ProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ItemViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a Category counts as an item. Only addCategory and addItem fill the
        // list, so the Item cast in onBindViewHolder holds.
        return if (items[position] !is Category) ITEM_TYPE else CATEGORY_TYPE
    }

    inner class CategoryViewHolder(val binding: StickyHeaderBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    inner class ItemViewHolder(val binding: ProductItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    companion object {
        /**
         * These must stay distinct. onCreateViewHolder and onBindViewHolder both test for
         * CATEGORY_TYPE and treat every other value as an item.
         */
        private const val CATEGORY_TYPE = 0
        private const val ITEM_TYPE = 1
    }
}
