/*
 * Shows a basket's gifts in a list: submitItems swaps in a new list and redraws all rows, and each
 * bind passes the row its item and whether it is the last one.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowBasketLoyaltyItemBinding
import com.bumptech.glide.Glide
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.basket_models.LoyaltyBasketItem
import java.util.Locale

/**
 * The gifts in the basket review, one row a unit: the gift's image, name and the points it takes.
 * The divider is hidden under the last row.
 */
class BasketLoyaltyAdapter : RecyclerView.Adapter<BasketLoyaltyAdapter.GiftViewHolder>() {

    private val items = ArrayList<LoyaltyBasketItem>()

    /**
     * Copies the items into the adapter's own list, so later edits to newItems show only after
     * another submit.
     */
    fun submitItems(newItems: List<LoyaltyBasketItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder =
        GiftViewHolder(RowBasketLoyaltyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        holder.bind(items[position], position == items.size - 1)
    }

    override fun getItemCount(): Int = items.size

    class GiftViewHolder(private val binding: RowBasketLoyaltyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LoyaltyBasketItem, isLast: Boolean) {
            binding.giftName.text = item.name
            // A gift with no loyalty item shows 0 points.
            binding.giftPoints.text = String.format(Locale.ENGLISH, "%d", item.loyaltyItem?.points ?: 0)
            // Without an image the row's Glide request is cleared first, so a recycled row can't
            // get the previous gift's image.
            item.image?.let { Glide.with(binding.giftImage).load(it).into(binding.giftImage) } ?: run {
                Glide.with(binding.giftImage).clear(binding.giftImage)
                binding.giftImage.setImageResource(R.drawable.layout_image_placeholder)
            }
            // Set both ways, since holders are reused for other positions.
            binding.giftDivider.visibility = if (isLast) View.GONE else View.VISIBLE
        }
    }
}
