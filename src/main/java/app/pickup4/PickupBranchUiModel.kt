package app.pickup4

import app.analytics.UiText
import app.modifiers.PickUpStoreItem
import tech.renlerex.shopx.base.view.Entity

/**
 * One branch of a store in the pickup branch list: its names, place, whether it is open and
 * whether the customer has it selected.
 */
data class PickupBranchUiModel(
    val id: String,
    var storeId: String,
    var storeName: String,
    val name: UiText,
    val address: UiText?,
    val lat: Double?,
    val lng: Double?,
    val workingStatus: PickUpStoreItem.StoreStatus?,
    val pickupPrepMin: Int?,
    val pickupPrepMax: Int?,
    val distance: Double?,
    val isSelected: Boolean = false,
    /** The branch closest to the customer among the store's branches. */
    val isNearestBranch: Boolean = false,
) : Entity {
    val isBranchOpen: Boolean
        get() = workingStatus == PickUpStoreItem.StoreStatus.OPENED

    override fun entityId(): String = id
}
