/*
 * Shows a location line with a label saying whether it is a pickup address or a delivery area.
 * setAddress fills the line from an Address under the pickup label, and setLocation fills it from
 * a DeliverySubDistrict under the deliver-to label. Each records its kind in addressType. Taps on
 * the location text reach the listener set by setOnAddressClickListener, and setEnabled attaches
 * or detaches that listener.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.location.Address
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.OrderingTypeLocationBinding
import app.util2.CommonUtils
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

class OrderingLocationWithTypeCustomView : ConstraintLayout {
    private val binding : OrderingTypeLocationBinding
    /**
     * Stays -1 until setAddress or setLocation runs, then holds ADDRESS_DETAILS or LOCATION.
     */
    private var addressType : Int = -1
    /**
     * setEnabled reads this lateinit field, so setOnAddressClickListener must run before
     * setEnabled, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnClickListener

    companion object{
        const val ADDRESS_DETAILS = 0
        const val LOCATION = 1
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = OrderingTypeLocationBinding.inflate(LayoutInflater.from(context), this, true)
        addressType = -1
    }

    fun setAddress(address: Address?) {
        addressType = ADDRESS_DETAILS
        if(address != null){
            // Prefers subAdminArea, then adminArea, then an empty string; a null address keeps the
            // previous text, but the label still switches to pickup.
            val mainLocationText =
                if(address.subAdminArea != null){
                    address.subAdminArea
                } else if(address.adminArea != null){
                    address.adminArea
                } else{
                    ""
                }
            binding.locationText.text = mainLocationText
        }
        binding.orderingTypeText.setText(R.string.pickup_from_with_colon)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if(enabled){
            // Re-enabling attaches the stored listener directly, which has the same effect as the
            // wrapping lambda set in setOnAddressClickListener.
            binding.locationText.setOnClickListener(listener)
        }else{
            binding.locationText.setOnClickListener(null)
        }
    }

    fun setLocation(deliverySubDistrict: DeliverySubDistrict) {
        addressType =
            LOCATION
        // CommonUtils picks one of the sub-district's two names for display.
        binding.locationText.text = CommonUtils.selectLocalizedText(deliverySubDistrict.enName, deliverySubDistrict.arName)
        binding.orderingTypeText.setText(R.string.deliver_to_with_colon)
    }

    fun setOnAddressClickListener(l: OnClickListener) {
        listener = l
        binding.locationText.setOnClickListener {
            l.onClick(it)
        }
    }

}
