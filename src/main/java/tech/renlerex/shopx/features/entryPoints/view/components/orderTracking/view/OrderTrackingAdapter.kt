/*
 * Shows pickup orders as a RecyclerView list, one tracking view per row. Each row's tracking view
 * gets the adapter's current location and its order when bound. It is released when the row leaves
 * the window.
 */
package tech.renlerex.shopx.features.entryPoints.view.components.orderTracking.view

import android.annotation.SuppressLint
import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderTrackingItemBinding
import app.modifiers.PickupOrder

/**
 * currentLocation is shared by every row; a row takes the one set when it is bound.
 */
class OrderTrackingAdapter(var currentLocation: Location?): RecyclerView.Adapter<OrderTrackingAdapter.OrderViewHolder>() {

    /**
     * Any assignment, even the same list, refreshes every row.
     */
    var orders: List<PickupOrder>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount() = orders?.count() ?: 0

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        orders?.let {holder.bind(currentLocation, it[position])}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = OrderTrackingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding)
    }

    /**
     * Rebinding a recycled holder resets the view again, so releasing it on detach leaves the next
     * bind a fresh start.
     */
    override fun onViewDetachedFromWindow(holder: OrderViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.binding.orderTrackingView.release()
    }

    class OrderViewHolder(val binding: OrderTrackingItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(currentLocation: Location?, order: PickupOrder) {

            // The key is set and the view reset before the location and order, so the new order is
            // applied after the reset.
            binding.orderTrackingView.key = order.id
            binding.orderTrackingView.reset()
            binding.orderTrackingView.currentLocation = currentLocation
            binding.orderTrackingView.activeOrder = order
        }
    }
}
