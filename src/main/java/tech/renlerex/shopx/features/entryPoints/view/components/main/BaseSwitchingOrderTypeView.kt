/*
 * Base for custom views that switch between order fulfillment types and keep the chosen delivery
 * zone. A host registers an OrderingTypeSelector, then calls configure, whose type assignment runs
 * the subclass's onSelectedTypeChanged hook. After that, a zone picked in the delivery-zone sheet
 * flows through selectDeliverySubDistrict. That method tells the selector, re-applies the type,
 * notifies it and stores the zone. Each type and zone change is written to OrderingKeyValueStore
 * in a coroutine on the parent view's lifecycle scope, so the writes do not block the caller.
 */
package tech.renlerex.shopx.features.entryPoints.view.components.main

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.analytics.UiText
import app.callbacks.MessageListener
import app.prefs.OrderingKeyValueStore
import app.util2.CommonUtils
import dialogs.DeliveryZoneSheet
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import tech.renlerex.shopx.base.view.BaseCustomView
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import order.FulfillmentType

abstract class BaseSwitchingOrderTypeView(
    context: Context,
    attrs: AttributeSet?
) : BaseCustomView(
    context, attrs
) {

    interface OrderingTypeSelector {
        fun onOrderTypeSelected(orderType: FulfillmentType)
        fun onDeliverySubDistrictSelected(deliverySubDistrict: DeliverySubDistrict)
    }

    private val orderKeyValueStore: OrderingKeyValueStore by inject()

    /**
     * Recomputed on every read from the current deliverySubDistrict, so it follows zone changes
     * without a separate refresh.
     */
    protected val deliveryLocationText get() = CommonUtils.selectLocalizedText(
        deliverySubDistrict?.enName, deliverySubDistrict?.arName)

    var selectedType: FulfillmentType? = null
        set(value) {
            // The backing field is set before the hook runs, so subclasses that read selectedType
            // inside onSelectedTypeChanged see the new value. A null type reaches the hook but is
            // not saved.
            field = value
            onSelectedTypeChanged(value)

            saveLastSelectedOrderType()
        }

    var deliverySubDistrict: DeliverySubDistrict? = null
    var pickUpAddressText: String? = null

    private var orderingTypeSelector: OrderingTypeSelector? = null

    fun setOrderingTypeSelectorInterface(orderingTypeSelectorInterface: OrderingTypeSelector) {
        orderingTypeSelector = orderingTypeSelectorInterface
    }

    /**
     * Zone and pickup text are assigned before selectedType, because that assignment fires
     * onSelectedTypeChanged, which then sees both. configure does not call the selector.
     */
    open fun configure(
        selectedOrderType: FulfillmentType,
        deliverySubDistrict: DeliverySubDistrict?,
        awaitingLocation: Boolean,
        pickUpAddress: UiText
    ) {
        this.deliverySubDistrict = deliverySubDistrict
        pickUpAddressText = pickUpAddress.resolve(context)

        this.selectedType = selectedOrderType
    }

    override fun onAttached() {
    }

    /**
     * Order matters: the selector hears the zone first, then the type is re-applied (hook plus
     * save), then the selector hears the type, and the zone is saved last.
     */
    protected fun selectDeliverySubDistrict(subDistrict: DeliverySubDistrict) {
        deliverySubDistrict = subDistrict
        orderingTypeSelector?.onDeliverySubDistrictSelected(subDistrict)

        // Re-apply the current type so the view refreshes for the new zone
        selectedType = selectedType
        notifyOrderTypeSelected()

        saveLastSelectedDeliveryZone()
    }

    protected fun notifyOrderTypeSelected() {
        selectedType?.let {
            orderingTypeSelector?.onOrderTypeSelected(it)
        }
    }

    /**
     * The sheet opens with the current zone passed in. Only its onItemChanged callback acts.
     */
    protected fun showDeliveryZonePicker() {
        (context as AppCompatActivity).let { contextA ->
            DeliveryZoneSheet
                .newInstanceForSelection(deliverySubDistrict, object: MessageListener {
                    override fun onTextSubmitted(choice: String) {}
                    override fun onItemChanged(obj: Any, id: Int) {
                        // Only DeliverySubDistrict choices act; any other object and the id are
                        // ignored.
                        when (obj) {
                            is DeliverySubDistrict -> selectDeliverySubDistrict(obj)
                        }
                    }
                    override fun onTitleChanged(bottomSheetClassName: String) {}
                })
                .show(contextA.supportFragmentManager, DeliveryZoneSheet.tag)
        }
    }

    protected abstract fun onSelectedTypeChanged(selectedType: FulfillmentType?)

    private fun saveLastSelectedDeliveryZone() {
        deliverySubDistrict?.let { v ->
            parentViewLifecycleOwner.lifecycleScope.launch {
                orderKeyValueStore.setLastDeliverySubDistrict(v)
            }
        }
    }

    private fun saveLastSelectedOrderType() {
        selectedType?.let { v ->
            parentViewLifecycleOwner.lifecycleScope.launch {
                orderKeyValueStore.setLastSelectedOrderType(v)
            }
        }
    }
}
