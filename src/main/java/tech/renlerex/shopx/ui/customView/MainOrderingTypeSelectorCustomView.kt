/*
 * Shows a pick-up or delivery choice as a radio group with a matching icon, label and location
 * text, and reports user changes to a listener as an Int (0 pick up, 1 delivery). setSelectedType
 * sets the UI from code, and bindCheckListener starts routing radio changes through
 * onCheckedChanged. Because RadioGroup.check fires a bound listener when the checked id changes,
 * calling setSelectedType before bindCheckListener sets the start state without notifying anyone,
 * and calling it afterwards notifies. Location text comes from setAddress or setLocation, and
 * clicks on it go to the listener passed to setChangingLocationListener.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.location.Address
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.OrderTypeSelectorBinding
import app.util2.CommonUtils
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

/**
 * Custom view for switching ordering type between delivery/ pick up
 */

class MainOrderingTypeSelectorCustomView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

  private var orderingTypeListener: OrderingTypeListener? = null
  // -1 until a type is chosen; 0 = pick up, 1 = delivery
  private var selectedType: Int = -1
  private lateinit var binding: OrderTypeSelectorBinding


  init {
    binding = OrderTypeSelectorBinding.inflate(LayoutInflater.from(getContext()), this, false)
    addView(binding.root)
  }

  /**
   * Any id other than the delivery button is treated as pick up, including -1, which the radio
   * group reports when it is cleared.
   */
  private fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
    if (checkedId == R.id.delivery) {
      selectedType = 1
      notifyTypeChanged(1)
      binding.orderIcon.setImageResource(R.drawable.ic_main_delivery)
      binding.orderLabel.setText(R.string.delivery_to_with_colon)
      // The selection icon is only shown for delivery. In pick-up mode only the location text
      // still takes clicks.
      binding.orderLocationSelectionIcon.visibility = View.VISIBLE
    } else {
      selectedType = 0
      notifyTypeChanged(0)
      binding.orderIcon.setImageResource(R.drawable.ic_main_pickup)
      binding.orderLabel.setText(R.string.pickup_from_with_colon)
      binding.orderLocationSelectionIcon.visibility = View.GONE
    }
  }

  private fun notifyTypeChanged(type: Int) {
    orderingTypeListener?.onTypeSelected(type)
  }

  fun setAddress(address: Address?) {
    // Uses subAdminArea if present, else adminArea, else an empty string. A null address leaves
    // the current text unchanged.
    if (address != null) binding.orderLocation.text = if (address.subAdminArea == null) if (address.adminArea == null) "" else address.adminArea else address.subAdminArea
  }


  fun setLocation(deliverySubDistrict: DeliverySubDistrict) {
    binding.orderLocation.text = CommonUtils.selectLocalizedText(deliverySubDistrict.enName, deliverySubDistrict.arName)
  }

  fun setChangingLocationListener(listener: OnClickListener) {
    binding.orderLocation.setOnClickListener { listener.onClick(it) }
    binding.orderLocationSelectionIcon.setOnClickListener { listener.onClick(it) }
  }

  fun setSelectedType(type: Int) {
    selectedType = type
    if (type == 0) {
      binding.orderIcon.setImageResource(R.drawable.ic_main_pickup)
      binding.radioGroup.check(R.id.pickup)
      binding.orderLabel.setText(R.string.pickup_from_with_colon)
      binding.orderLocationSelectionIcon.visibility = View.GONE
    } else {
      binding.orderIcon.setImageResource(R.drawable.ic_main_delivery)
      binding.radioGroup.check(R.id.delivery)
      binding.orderLabel.setText(R.string.delivery_to_with_colon)
      binding.orderLocationSelectionIcon.visibility = View.VISIBLE
    }
  }

  /**
   * A type that was never chosen reads as 0, so callers see pick up by default.
   */
  fun getSelectedType() = if (selectedType == -1) 0 else selectedType

  fun bindCheckListener() {
    binding.radioGroup.setOnCheckedChangeListener { group, checkedId -> onCheckedChanged(group, checkedId) }
  }

  /**
   * Exposes the inflated alert layout so the owner can show or hide it. This view never changes
   * it.
   */
  fun getAlertFarAwayLocation(): ConstraintLayout = binding.alertFarAwayLocation.root

  fun setOrderingTypeSelectorInterface(listener: OrderingTypeListener?) {
    orderingTypeListener = listener
  }

  interface OrderingTypeListener {
    fun onTypeSelected(type: Int)
  }

}
