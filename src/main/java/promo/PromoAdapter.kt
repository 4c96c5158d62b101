package promo

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tech.renlerex.shopx.R

/**
 * Single-row adapter for the promo entry of the pickup list. It sits in a ConcatAdapter between the
 * announcements carousel and the paged stores, and is added only while promos are enabled.
 */
class PromoAdapter : RecyclerView.Adapter<PromoAdapter.PromoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL
            val padding = resources.getDimensionPixelSize(R.dimen._16px)
            setPadding(padding, padding, padding, padding)
        }
        return PromoViewHolder(text)
    }

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        holder.text.setText(R.string.promocode)
    }

    override fun getItemCount() = 1

    class PromoViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
