/*
 * Provides a two-option switch between delivery and pickup whose selection is held in
 * BaseSwitchingOrderTypeView. Tapping an option sets selectedType and calls
 * notifyOrderTypeSelected, and onSelectedTypeChanged then checks the matching option and rewrites
 * the titles. On construction the view arranges to register an activity result launcher with its
 * host activity. configure uses that launcher once to open ChooseDeliveryZoneActivity when
 * delivery is selected without a location, and a returned DeliverySubDistrict is applied through
 * selectDeliverySubDistrict.
 */
package tech.renlerex.shopx.features.entryPoints.view.components.main

import app.analytics.UiText
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.binding.OrderTypeBinding
import order.FulfillmentType
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.ui.activities.ChooseDeliveryZoneActivity

internal class SwitchOrderTypeView(
    context: Context,
    attrs: AttributeSet?,
) : BaseSwitchingOrderTypeView(context, attrs) {

    private var binding: OrderTypeBinding
    /**
     * This is null in edit mode and until the host lifecycle reaches CREATED, and configure does
     * not launch anything while it is null.
     */
    private var orderTypeLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Limits the automatic zone chooser to at most one launch for each view instance.
     */
    private var gpsFailedShown: Boolean = false

    init {
        binding = OrderTypeBinding.inflate(LayoutInflater.from(context), this, true)
        registerActivityResult()
    }

    private fun registerActivityResult() {
        // The layout preview has no AppCompatActivity host to cast to.
        if (isInEditMode) {
            return
        }
        val activity = context as AppCompatActivity
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Registration waits for an event seen in the CREATED state, because
                // registerForActivityResult must not be called once the activity is STARTED. The
                // observer then removes itself, so the launcher is registered only once.
                if (source.lifecycle.currentState == Lifecycle.State.CREATED) {
                    orderTypeLauncher =
                        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), { result ->
                            if (result.resultCode != 105 || result.data == null) {
                                return@registerForActivityResult
                            }
                            (result.data!!.getParcelableExtra<Parcelable>("delivery_sub_district")
                                    as? DeliverySubDistrict)?.let {
                                selectDeliverySubDistrict(it)
                            }
                        })
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onAttached() {
        super.onAttached()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.firstOrderType.setOnClickListener {
            selectedType = FulfillmentType.DELIVERY
            notifyOrderTypeSelected()
        }
        binding.secondOrderType.setOnClickListener {
            selectedType = FulfillmentType.PICKUP
            notifyOrderTypeSelected()
        }
    }

    override fun onSelectedTypeChanged(orderType: FulfillmentType?) {
        // A null type unchecks both options.
        binding.firstOrderType.setChecked(orderType == FulfillmentType.DELIVERY)
        binding.secondOrderType.setChecked(orderType == FulfillmentType.PICKUP)
        @DrawableRes val iconRes = if (orderType == FulfillmentType.DELIVERY) {
            R.drawable.ic_user_greeting_arrow_down
        } else {
            // The value 0 removes the end drawable, so only delivery shows the arrow.
            0
        }
        binding.firstTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconRes, 0)
        val location = if (orderType == FulfillmentType.DELIVERY) {
            deliveryLocationText
        } else {
            pickUpAddressText
        }
        binding.firstTitle.text = location
        binding.secondTitle.setText(if (orderType == FulfillmentType.DELIVERY) R.string.deliver_to_with_colon else R.string.pickup_from_with_colon)
    }

    override fun configure(
        selectedOrderType: FulfillmentType,
        deliveryLocation: DeliverySubDistrict?,
        isSearchVisible: Boolean,
        pickUpAddress: UiText,
    ) {
        super.configure(
            selectedOrderType = selectedOrderType,
            deliverySubDistrict = deliveryLocation,
            awaitingLocation = isSearchVisible,
            pickUpAddress = pickUpAddress
        )
        // Suppose the first configure call arrives with DELIVERY and a null location after the
        // launcher exists. The chooser then opens with the source gps_failed, and later calls skip
        // it. If configure runs before registration, nothing opens and the flag stays false, so a
        // later call can still open the chooser.
        if (!gpsFailedShown && orderTypeLauncher != null && selectedOrderType == FulfillmentType.DELIVERY && deliveryLocation == null) {
            val intent = ChooseDeliveryZoneActivity.create(context, null, "gps_failed")
            orderTypeLauncher?.launch(intent)
            gpsFailedShown = true
        }
        binding.search.isVisible = isSearchVisible
    }

    fun setLocationClickListener(onPickupClickListener: () -> Unit) {
        // The image always triggers the pickup callback. A tap on the container opens the delivery
        // zone picker in delivery mode and runs the callback otherwise.
        binding.firstImage.setOnClickListener {
            onPickupClickListener()
        }
        binding.container.setOnClickListener {
            if (selectedType == FulfillmentType.DELIVERY) {
                showDeliveryZonePicker()
            } else {
                onPickupClickListener()
            }
        }
    }

    fun setSearchClickListener(onClickListener: (String) -> Unit) {
        binding.search.setOnClickListener { onClickListener("search") }
    }
}
