/*
 * Holds the arguments of the all-stores screen and turns user actions into one-shot UI events sent
 * through the base view model. setArgsData must run before getArgsData, or getArgsData throws
 * IllegalStateException. The arguments take one of two shapes, a data URL list or a tile filter
 * list. A selected store opens delivery or pickup details depending on whether it has delivery
 * fees.
 */
package app.entrypoints3

import android.location.Location
import app.model.StoreUiModel
import app.util2.EventFlow
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

class EntryPointsAllStoresViewModel(appGeneralEventsBus: EventFlow) : BaseViewModel<EntryPointsUiState>(
    appGeneralEventsBus,
    EntryPointsUiState()
) {

    /**
     * Null until setArgsData succeeds; each later successful call replaces the previous value.
     */
    private var argsData: ArgsData? = null

    fun onExploreAll() {
        sendSingleEvent(ExploreAllStoresEvent)
    }

    /**
     * @param store the store which was clicked
     * This function will make a decision on what event to emit on the basis of [store.hasDeliveryFees]
     * */
    fun onStoreSelected(store: StoreUiModel) {
        if (store.hasDeliveryFees)
            // Only the id travels here, while the pickup branch also passes the store name as
            // UiText.
            sendSingleEvent(OpenDeliveryStoreDetails(store.id))
        else
            sendSingleEvent(OpenPickupStoreDetails(store.id, store.getName()))
    }

    /**
     * Stores the screen arguments: a non-null [dataUrl] takes precedence,
     * otherwise both [tileKey] and [orderType] must be non-null.
     * */
    fun setArgsData(
        title: String,
        location: Location?,
        deliverySubDistrict: DeliverySubDistrict?,
        dataUrl: String?,
        tileKey: String?,
        orderType: String?,
        showFollowedStoresUi: Boolean
    ) {
        if (dataUrl != null) {
            // With dataUrl "x" and tileKey "t" both set, this branch wins and tileKey and
            // orderType are dropped.
            argsData = ArgsData.DefaultSeeAllArgsData(
                title = title,
                currentLocation = location,
                deliverySubDistrict = deliverySubDistrict,
                showFollowedStoresUi = showFollowedStoresUi,
                dataUrl = dataUrl
            )
        } else if(tileKey != null && orderType != null) {
            // showFollowedStoresUi is not kept in this shape, so it is lost for tile filter lists.
            argsData = ArgsData.TilesFiltersArgsData(
                title = title,
                currentLocation = location,
                deliverySubDistrict = deliverySubDistrict,
                tileKey = tileKey,
                orderType = orderType
            )
        } else {
            // Reached when dataUrl is null and either tileKey or orderType is null; argsData keeps
            // its previous value.
            throw IllegalArgumentException("Provide either a non-null dataUrl or both of a non-null tileKey & non-null orderType")
        }
    }

    fun getArgsData(): ArgsData {
        return checkNotNull(argsData) { "You didn't set the args data yet! Have you called EntryPointsAllStoresViewModel#setArgsData(...)?" }
    }

    /**
     * Sealed, so a `when` over the two shapes is exhaustive; only location and sub-district are
     * shared, and each shape declares title itself.
     */
    sealed interface ArgsData {

        val deliverySubDistrict: DeliverySubDistrict?

        val currentLocation: Location?

        data class DefaultSeeAllArgsData(
            val title: String,
            override val currentLocation: Location?,
            override val deliverySubDistrict: DeliverySubDistrict?,
            val showFollowedStoresUi: Boolean,
            val dataUrl: String
        ) : ArgsData

        data class TilesFiltersArgsData(
            val title: String,
            override val currentLocation: Location?,
            override val deliverySubDistrict: DeliverySubDistrict?,
            val tileKey: String,
            val orderType: String
        ) : ArgsData
    }
}
