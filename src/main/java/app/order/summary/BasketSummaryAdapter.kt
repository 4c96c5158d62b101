/*
 * Shows a mixed order summary list in a RecyclerView. setItems stores the list and country code,
 * then redraws everything. getItemViewType picks type 0 for BasketItem entries and 1 for anything
 * else, onCreateViewHolder inflates the matching row layout, and onBindViewHolder casts the entry
 * for that holder. setItems must run before any row is created, because the lateinit countryCode
 * is handed to every menu row holder. Menu rows show price with currency, quantity, localized name
 * and a modifier and comment line, while loyalty rows show name, a points label and quantity.
 */
package app.order.summary

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppUtils
import app.util2.CommonUtils
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.LoyaltyItemOrderSummary
import tech.renlerex.shopx.data.models.OrderLine as MenuItemOrderSummary
import tech.renlerex.shopx.data.models.basket_models.BasketItem

open class BasketSummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Any>? = null
    private lateinit var countryCode: String

    // Whole prices are shown without a decimal part
    fun formatPrice(price: Double): String {
        // Ceil equals floor only for whole values, so 12.0 goes through toLong and prints "12",
        // while 12.5 keeps "12.5".
        return if (Math.ceil(price) == Math.floor(price)) {
            price.toLong().toString()
        } else {
            price.toString()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(basketItems: List<Any>, countryCode: String) {
        items = basketItems
        this.countryCode = countryCode
        // The whole list is replaced, so every row is redrawn rather than only the changed ones.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type decides which holder was created, so the cast here has to match the branch
        // in onCreateViewHolder.
        if (getItemViewType(position) == 0) {
            (holder as MenuItemViewHolder).bind(items!![position] as MenuItemOrderSummary)
        } else {
            (holder as LoyaltyItemViewHolder).bind(items!![position] as LoyaltyItemOrderSummary)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view: View =
                layoutInflater.inflate(R.layout.row_order_basket_menu_item, parent, false)
            // This reads the lateinit countryCode, which throws if setItems has not run yet.
            return MenuItemViewHolder(countryCode, view)
        }
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_order_loyalty_item, parent, false)
        return LoyaltyItemViewHolder(parent.context, view)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so no row is created or bound before setItems.
        return if ((items != null)) items!!.size else 0
    }

    // 0 for basket menu items, 1 for loyalty items
    override fun getItemViewType(position: Int): Int {
        // items!! only holds for positions below getItemCount, which stays 0 while items is null.
        return if (items!![position] is BasketItem) 0 else 1
    }

    companion object

    /**
     * Inner so bind can call the adapter's formatPrice.
     */
    protected inner class MenuItemViewHolder(private val countryCode: String, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var priceTextView: TextView
        private var descriptionTextView: TextView
        private var nameTextView: TextView
        private var quantityTextView: TextView

        init {
            // Each !! fails at creation if the inflated row lacks that id.
            this.priceTextView = itemView.findViewById<TextView>(R.id.price_tv)!!
            this.descriptionTextView = itemView.findViewById<TextView>(R.id.item_desc_tv)!!
            this.nameTextView = itemView.findViewById<TextView>(R.id.item_name_tv)!!
            this.quantityTextView = itemView.findViewById<TextView>(R.id.item_quantity_tv)!!
        }

        @SuppressLint("SetTextI18n")
        fun bind(basketItem: MenuItemOrderSummary) {
            // A total of 15 shows as "15 " followed by the currency symbol for the stored country
            // code.
            priceTextView.text =
                basketItem.totalPrice?.let { formatPrice(it.toDouble()) } + " " + CommonUtils.getCurrencySymbol(
                    countryCode
                )
            quantityTextView.text = basketItem.quantity.toString() + "x"
            nameTextView.text = CommonUtils.selectLocalizedText(
                basketItem.enName,
                basketItem.arName
            )
            // The comment is quoted and added after the modifiers. With modifiers "Large" and
            // comment "no ice" it reads Large, newline, "no ice". Without modifiers only the
            // quoted comment remains.
            var extra = basketItem.selectedModifiersString
            if (basketItem.comment != null && basketItem.comment != "") {
                extra += (if ((extra == "")) "\"" + basketItem.comment + "\"" else "\n\"" + basketItem.comment + "\"")
            }
            // An empty description uses GONE, so the view also takes no space in the row.
            if (extra == "") {
                descriptionTextView.visibility = View.GONE
            } else {
                descriptionTextView.visibility = View.VISIBLE
                descriptionTextView.text = extra
            }
        }
    }

    /**
     * Not inner, so it gets a Context passed in for string resources and the points label.
     */
    protected class LoyaltyItemViewHolder(private val context: Context, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var annotationPointsTextView: TextView = itemView.findViewById<TextView>(R.id.tv_basket_loyalty_item_annotation_points)!!
        private var nameTextView: TextView = itemView.findViewById<TextView>(R.id.tv_basket_loyalty_item_name)!!
        private var quantityTextView: TextView = itemView.findViewById<TextView>(R.id.item_quantity_tv)!!

        fun bind(loyaltyItem: LoyaltyItemOrderSummary) {
            nameTextView.text = loyaltyItem.name
            annotationPointsTextView.text =
                AppUtils.pointsLabelForLocale(context, loyaltyItem.points)
            // The quantity is formatted through the quantity_x string resource, not built by
            // concatenation.
            quantityTextView.text = context.getString(
                R.string.quantity_x,
                loyaltyItem.quantity
            )
        }
    }
}
