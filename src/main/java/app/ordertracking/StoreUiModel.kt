/*
 * Holds the two store name strings, enName and arName, that the mapper copies from a Store.
 */
package app.ordertracking

data class StoreUiModel(
    val enName: String,
    val arName: String
)
