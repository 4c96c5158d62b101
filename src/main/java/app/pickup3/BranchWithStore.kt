/*
 * Value pair holding one pickup branch together with one store item.
 */
package app.pickup3

import app.modifiers.PickUpStoreItem
import app.modifiers.PickupStoreBranch

data class BranchWithStore(val branch: PickupStoreBranch, val store: PickUpStoreItem)
