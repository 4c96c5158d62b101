/*
 * Shows the lines of a past order, mixing ordinary items and loyalty gifts in one list of Any.
 * getItemViewType picks a row kind from each entry's runtime class, onCreateViewHolder builds the
 * matching holder, and each holder draws only the model class it checks for. Order lines show a
 * bold price with the currency symbol for countryCode, a quantity-prefixed localized name, an
 * optional image and a description built from modifiers and comment. Gift rows show quantity,
 * name, points and an image.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppUtils
import app.binding.BasketLoyaltyItemBinding
import app.binding.BasketMenuItemCheckoutBinding
import app.storelist.SelectableViewHolder
import app.util2.CommonUtils
import com.bumptech.glide.Glide
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.LoyaltyItemOrderSummary
import tech.renlerex.shopx.data.models.OrderLine
import tech.renlerex.shopx.data.models.basket_models.BasketItem
import tech.renlerex.shopx.data.models.basket_models.LoyaltyBasketItem
import tech.renlerex.shopx.data.models.reordering_models.ReorderingItem

/**
 * Lists basket entries: order lines (view type 0) and loyalty gift items (view type 1).
 */
class OrderHistoryBasketAdapter(
    private val context: Context,
    private val countryCode: String
) : RecyclerView.Adapter<SelectableViewHolder<Any>>() {
    /**
     * Nullable, yet read with !!; getItemCount returns 0 for null, so the RecyclerView then asks
     * for no position.
     */
    private var items: List<Any>? = mutableListOf()

    override fun onBindViewHolder(holder: SelectableViewHolder<Any>, position: Int) {
        // An empty callback is passed, and neither holder uses it.
        holder.bind(items!![position]) { _, _ -> }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder<Any> {
        return if (viewType == 0) {
            val binding =
                BasketMenuItemCheckoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BasketItemViewHolder(countryCode, binding) as SelectableViewHolder<Any>
        } else {
            val binding =
                BasketLoyaltyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GiftViewHolder(context, binding) as SelectableViewHolder<Any>
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Any>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Checked in order: BasketItem gives 0 and LoyaltyBasketItem gives 1. Anything else is
        // cast to ReorderingItem and split by isItemGift, so an entry of another class throws
        // ClassCastException here.
        return if (items!!.get(position) is BasketItem) {
            0
        } else if (items!!.get(position) is LoyaltyBasketItem) {
            1
        } else if ((items!!.get(position) as ReorderingItem).isItemGift) 1 else 0
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    class BasketItemViewHolder(
        private val countryCode: String,
        private val binding: BasketMenuItemCheckoutBinding
    ) : SelectableViewHolder<Any>(binding.root) {

        override fun bind(item: Any, onItemSelected: (Any, Int) -> Unit) {
            if (item is OrderLine) {
                val builder = SpannableStringBuilder()
                // A null totalPrice gives an empty string, and the bold span then covers nothing.
                builder.append(item.totalPrice?.let { CommonUtils.formatDecimal(it) }.orEmpty())
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.itemPrice.text = builder
                // The currency symbol is appended after the span ends; SPAN_EXCLUSIVE_EXCLUSIVE
                // keeps appended text out of the span, so only the number is bold.
                binding.itemPrice.append(" " + CommonUtils.getCurrencySymbol(countryCode))
                binding.itemName.text =
                    CommonUtils.quantityLabelWithDot(item.quantity, CommonUtils.selectLocalizedText(item.enName, item.arName).orEmpty())
                if (item.image != null) {
                    binding.basketMenuItemIcon.visibility = View.VISIBLE
                    Glide.with(itemView).load("https://api-order.example/" + item.image)
                        .placeholder(R.color.transparent).placeholder(R.color.transparent).into(binding.basketMenuItemIcon)
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the text stays aligned
                    // with rows that have an image.
                    binding.basketMenuItemIcon.visibility = View.INVISIBLE
                }
                var description = item.selectedModifiersString
                // For example, modifiers "Large" and comment no ice give Large, then "no ice" on
                // the next line; with no modifiers the result is just "no ice" in quotes.
                if (item.comment != null && item.comment?.isNotEmpty() == true) {
                    description += if (description == "") "\"" + item.comment + "\"" else ("""
     
     "${item.comment}"
     """.trimIndent())
                }
                // An empty result hides the description view instead of leaving a blank line.
                if (description == "") {
                    binding.itemDescription.visibility = View.GONE
                } else {
                    binding.itemDescription.visibility = View.VISIBLE
                    binding.itemDescription.text = description
                }
            }
        }

    }

    inner class GiftViewHolder(
        private val context: Context,
        private val binding: BasketLoyaltyItemBinding
    ) : SelectableViewHolder<Any>(binding.root) {

        override fun bind(item: Any, onItemSelected: (Any, Int) -> Unit) {
            // Only LoyaltyItemOrderSummary items are drawn; other items leave the row untouched.
            if (item is LoyaltyItemOrderSummary) {
                // The quantity and name fill the quantity_x_and_item_name string resource.
                binding.itemNameView.text = context.getString(
                    R.string.quantity_x_and_item_name,
                    item.quantity,
                    item.name
                )
                binding.annotationContainer.annotationText.text = AppUtils.pointsLabelForLocale(context, item.points)
                if (item.image != null) {
                    binding.itemImage.visibility = View.VISIBLE
                    // The same gift placeholder is shown while the image loads and if the load
                    // fails.
                    Glide.with(itemView).load("https://api-core.example//" + item.image)
                        .error(R.drawable.ic_gift_item_placeholder)
                        .placeholder(R.drawable.ic_gift_item_placeholder)
                        .into(binding.itemImage)
                } else {
                    binding.itemImage.visibility = View.INVISIBLE
                }
            }
        }
    }

    companion object
}
