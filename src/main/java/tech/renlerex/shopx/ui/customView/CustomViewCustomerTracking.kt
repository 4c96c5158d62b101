/*
 * A ConstraintLayout row showing a store name and an order-tracking status. The constructor
 * inflates and attaches the binding, and storeName writes into its title. showTrackingStatus maps
 * a status string plus the pickup flag to a text and an icon resource. setPickup must be called
 * before showTrackingStatus for the flag to take effect.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CustomViewCustomerTrackingBinding
import app.order.status.OrderingTabTrackingResourceInfo

class CustomViewCustomerTracking : ConstraintLayout {
    val binding: CustomViewCustomerTrackingBinding

    /**
     * Defaults to true, so statuses are resolved as pickup until setPickup(false) is called.
     */
    private var pickup: Boolean = true

    var storeName: String = ""
        set(value) {
            binding.titleText.setText(value)
            field = value
        }

    fun setPickup(pickup: Boolean) {
        this.pickup = pickup
    }

    internal fun showTrackingStatus(status: String?) {
        // The flag is read only at this call, so changing pickup afterwards does not refresh a
        // status already shown.
        setViewData(OrderingTabTrackingResourceInfo.fromOrderStatus(status, pickup))
    }

    private fun setViewData(info: OrderingTabTrackingResourceInfo) {
        binding.subtitleText.setText(info.textRes)
        binding.trailingIcon.setImageResource(info.imageRes)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = CustomViewCustomerTrackingBinding.inflate(inflater, this, true)
    }
}
