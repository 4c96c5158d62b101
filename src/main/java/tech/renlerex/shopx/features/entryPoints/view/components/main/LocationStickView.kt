/*
 * Displays a compact bar that names the current delivery area or pickup address, with an optional
 * search button. configure passes its values to BaseSwitchingOrderTypeView, which supplies
 * selectedType and the two location texts. onSelectedTypeChanged redraws the icons and text for
 * the given type. Tapping the bar opens the delivery zone picker only while delivery is selected.
 */
package tech.renlerex.shopx.features.entryPoints.view.components.main

import app.analytics.UiText
import app.analytics.setInvisible
import app.analytics.setVisible
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.binding.ViewLocationStickBinding
import order.FulfillmentType
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

internal class LocationStickView(
    context: Context,
    attrs: AttributeSet?,
) : BaseSwitchingOrderTypeView(context, attrs) {

    private var binding: ViewLocationStickBinding = ViewLocationStickBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttached() {
        super.onAttached()
        // Listeners are set again on every attach, replacing the previous ones.
        setupClickListeners()
    }

    override fun onSelectedTypeChanged(orderType: FulfillmentType?) {
        // A null type leaves every view as it was.
        if (orderType != null) {
            // Any type other than DELIVERY is drawn as pickup.
            if (orderType == FulfillmentType.DELIVERY) {
                binding.rightIcon.setImageResource(R.drawable.user_greeting_option_delivery)
                binding.subtitleText.setText(R.string.delivery_to_with_colon)
                binding.leftIcon.setVisible()
                binding.titleText.text = deliveryLocationText
            } else {
                binding.rightIcon.setImageResource(R.drawable.ic_location_mini_primary)
                binding.subtitleText.setText(R.string.pickup_from_with_colon)
                binding.leftIcon.setInvisible()
                binding.titleText.text = pickUpAddressText
            }
        }
    }

    override fun configure(
        selectedOrderType: FulfillmentType,
        deliveryLocation: DeliverySubDistrict?,
        isSearchVisible: Boolean,
        pickUpAddress: UiText,
    ) {
        // The same flag shows the search button and is sent to the base as awaitingLocation.
        super.configure(
            selectedOrderType = selectedOrderType,
            deliverySubDistrict = deliveryLocation,
            awaitingLocation = isSearchVisible,
            pickUpAddress = pickUpAddress
        )
        binding.search.isVisible = isSearchVisible
    }

    fun setSearchClickListener(onClickListener: (String) -> Unit) {
        binding.search.setOnClickListener { onClickListener("search") }
    }

    private fun setupClickListeners() {
        binding.container.setOnClickListener {
            // In pickup mode a tap on the bar does nothing.
            if (selectedType == FulfillmentType.DELIVERY) {
                showDeliveryZonePicker()
            }
        }
    }
}
