/*
 * Shows ModifierSelection entries as data-bound rows inflated from row_item_quanity; addItems
 * feeds the list and each row's entry is handed to its ItemBinding.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.ModifierSelection

open class BundleMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only grows: nothing here removes entries, so the list holds everything from every addItems
     * call.
     */
    private val items: MutableList<ModifierSelection> = ArrayList()

    protected class BundleMenuViewHolder(private var binding: ItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bundleMenuItem: ModifierSelection) {
            binding.setItem(bundleMenuItem)
        }
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each entry twice; the
     * whole list is then redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addItems(bundleMenuItems: List<ModifierSelection>) {
        this.items.addAll(bundleMenuItems)
        notifyDataSetChanged()
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates BundleMenuViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BundleMenuViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil
            .inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.row_item_quanity, parent, false)
        return BundleMenuViewHolder(binding as ItemBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
