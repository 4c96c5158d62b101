/*
 * Pairs a store's name model with an order's type string for the tracking screen.
 */
package app.ordertracking

data class OrderStaticData(
    val storeUiModel: StoreUiModel,
    val orderType: String
)
