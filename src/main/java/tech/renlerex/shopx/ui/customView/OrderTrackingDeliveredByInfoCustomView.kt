/*
 * Shows who delivers an order and whether the courier can be called, and toggles the tracking info
 * layout. bind stores the courier info, picks the delivered-by text and sets up the dial icon.
 * setTracking reads that stored courier, so it only shows the layout after bind has supplied a
 * non-null courier. clTrackOrder exposes the same layout that setTracking shows or hides.
 */
package tech.renlerex.shopx.ui.customView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.setGone
import app.analytics.setVisible
import app.binding.DeliveredByInfoBinding
import app.util2.CommonUtils
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.OrderCourierInfo as CourierInfo

class OrderTrackingDeliveredByInfoCustomView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

  private val binding: DeliveredByInfoBinding
  private val layout: LinearLayout
  private var courierInfo: CourierInfo? = null
  /**
   * Returns the same layoutInfo view whose visibility setTracking controls.
   */
  internal val clTrackOrder: LinearLayout
    get() = layout

  init {
    binding = DeliveredByInfoBinding.inflate(LayoutInflater.from(context), this, true)
    layout = binding.layoutInfo
  }

  private fun bindDeliveredBy(store: Store, courierInfo: CourierInfo?) {
    // There are three cases. A named courier shows the delivery time and the courier's name. A
    // courier without a name shows a fixed courier label. No courier at all shows the store's
    // name.
    if (courierInfo?.name != null) {
      setVisible(binding.tvDeliveryTime)
      binding.tvDriverName.text = context.getString(R.string.delivered_by_us)
      binding.tvDeliveredBy.text = courierInfo.name
    } else {
      setGone(binding.tvDeliveryTime)
      binding.tvDriverName.text = context.getString(R.string.delivered_by)
      if (courierInfo != null) {
        binding.tvDeliveredBy.text = context.getString(R.string.koinz_courier)
      } else {
        binding.tvDeliveredBy.text = store.name
      }
    }
  }

  @SuppressLint("MissingPermission")
  private fun setPhoneNumber(courierInfo: CourierInfo?) = if (!courierInfo?.phoneNumber.isNullOrEmpty()) {
    binding.ivDeliveryIcon.visibility = View.VISIBLE
    binding.ivDeliveryIcon.setOnClickListener { CommonUtils.dialPhone(context, courierInfo!!.phoneNumber!!) }
  } else {
    binding.ivDeliveryIcon.visibility = View.GONE
  }

  @SuppressLint("MissingPermission")
  fun bind(store: Store, deliveryInfo: CourierInfo?) {
    this.courierInfo = deliveryInfo
    bindDeliveredBy(store, deliveryInfo)
    setPhoneNumber(deliveryInfo)
  }

  fun setTracking(trackingNumber: String?) {
    // The layout shows only when there is a non-empty tracking number and bind has already stored
    // a courier. Otherwise it is hidden.
    if (!trackingNumber.isNullOrEmpty() && courierInfo != null) setVisible(binding.layoutInfo)
    else setGone(binding.layoutInfo)
  }

}
