package app.customer.stores

import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.database.models.Store

// This data class combines the two related entities.
data class CustomerWithStores(
    val customer: Customer?,
    val stores: List<Store?>?
)
