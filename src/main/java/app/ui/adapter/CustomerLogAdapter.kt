/*
 * Binds a customer's operation history to a RecyclerView. The fragment hands over one
 * CustomerLogData object, and the adapter keeps it until the next call replaces it. Each holder
 * reads its own operation from that object and uses the object's store and loyalty item maps to
 * find names. All rows share one layout and one view type; the binder chooses the text by the
 * runtime class of each entry and shows or hides the expiry line for each row. No rows appear
 * until setOperationsAndStores has been called.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LogRowBinding
import app.model2.Timestamped
import app.util2.formatTimestamp
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.data.database.models.RedeemRewardOperation
import tech.renlerex.shopx.ui.fragments.CustomerLogFragment

/**
 * The customer's log: one row per operation, as CustomerLogFragment hands them over (newest
 * first). Points added show the points and the store; redeemed rewards show the reward and the
 * store. Stores and loyalty items are looked up by id in the maps that come with the operations.
 */
class CustomerLogAdapter : RecyclerView.Adapter<CustomerLogAdapter.LogViewHolder>() {

    /**
     * Stays null until the first setOperationsAndStores call; getItemCount then reports 0 and
     * onBindViewHolder returns early.
     */
    private var data: CustomerLogFragment.CustomerLogData? = null

    /**
     * Swaps in the whole data object and redraws every row, with no diffing against the previous
     * list.
     */
    fun setOperationsAndStores(data: CustomerLogFragment.CustomerLogData) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data?.operations?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder =
        LogViewHolder(LogRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        // Returns early when no data has been set yet.
        val logData = data ?: return
        holder.bind(logData.operations[position], logData)
    }

    class LogViewHolder(private val binding: LogRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(operation: Timestamped, logData: CustomerLogFragment.CustomerLogData) {
            val context = binding.root.context
            // Every row shows its creation time, whatever type of operation it is, using
            // DATE_FORMAT.
            binding.date.text = formatTimestamp(operation.createdAt, DATE_FORMAT)
            // Holders are reused, so the expiry line is hidden first. Otherwise a row that last
            // showed an expiring points entry would keep that line on a redeem row.
            binding.expireDate.visibility = View.GONE
            // Any other Timestamped type keeps its date but gets a blank description.
            when (operation) {
                is AddPointsOperation -> {
                    // A store id missing from the map, or a store without a name, gives an empty
                    // store name rather than null.
                    val storeName = logData.storeHashMap[operation.storeId]?.getName().orEmpty()
                    binding.description.text =
                        context.getString(R.string.koinz_points_at_store, operation.points.toString(), storeName)
                    // When expiresAt is null, the expiry line stays hidden from the reset above.
                    operation.expiresAt?.let { expiresAt ->
                        val date = formatTimestamp(expiresAt, DATE_FORMAT)
                        // An operation marked expired says so; otherwise it shows when it will.
                        binding.expireDate.text = if (operation.expired == 1) {
                            // Only the value 1 counts as expired; every other value shows the
                            // upcoming expiry.
                            context.getString(R.string.expired_on, date)
                        } else {
                            context.getString(R.string.expires, date)
                        }
                        binding.expireDate.visibility = View.VISIBLE
                    }
                }
                is RedeemRewardOperation -> {
                    // The item and store names each fall back to an empty string when their id is
                    // not in the map.
                    val itemName = logData.loyaltyItemHashMap[operation.loyaltyItemId]?.name.orEmpty()
                    val storeName = logData.storeHashMap[operation.storeId]?.getName().orEmpty()
                    // Empty parts are dropped before joining. For example, a known item with an
                    // unknown store gives just the redeemed label and the item name, joined by one
                    // " - ", with no trailing separator.
                    binding.description.text = listOf(
                        context.getString(R.string.gift_redeemed), itemName, storeName
                    ).filter { it.isNotEmpty() }.joinToString(" - ")
                }
                else -> binding.description.text = ""
            }
        }
    }

    companion object {
        /**
         * Gives day, abbreviated month name, year, then a 12-hour time with an AM/PM marker.
         */
        private const val DATE_FORMAT = "dd MMM yyyy, hh:mm a"
    }
}
