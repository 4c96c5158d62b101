/*
 * Maps an eligible-store response entry into the list entity, filling gaps where fields may be
 * missing.
 */
package app.store.ui

import tech.renlerex.shopx.data.models.EligibleStoresResponse

class StoreUiMapper {
    /**
     * image falls back to backgroundColor when image is null, then to "" if both are; tags ["a",
     * "b"] become "a, b", while null tags stay null.
     */
    fun toStoreUiModel(store: EligibleStoresResponse.Store) = CountState.StoreUiModel(
        id = store.id,
        name = store.name,
        image = (store.image ?: store.backgroundColor).orEmpty(),
        logo = store.logo,
        tags = store.tags?.joinToString(", "),
        deliveryStatus = store.deliveryStatus,
        pickupStatus = store.pickupStatus
    )
}
