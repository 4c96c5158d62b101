/*
 * Holds a store name and whether its branch is open.
 */
package pickup2

data class PickUpStoreAnalyticsItem(val name: String,
                                    val isBranchOpened: Boolean)
