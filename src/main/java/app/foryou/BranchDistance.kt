/*
 * Pairs a branch with a distance and a travel type, and uses the branch id as its entity id.
 */
package app.foryou

import tech.renlerex.shopx.base.view.Entity
import tech.renlerex.shopx.data.database.models.Branch

data class BranchDistance(
    val branch: Branch,
    val distance: Int,
    val travelType: String
) : Entity {
    override fun entityId(): String = branch.id

    override fun toString(): String =
        "Branch(branch=$branch, distance=$distance, travelType=$travelType)"
}
