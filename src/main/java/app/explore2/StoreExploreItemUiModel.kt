/*
 * Holds one store as the explore list shows it, identified by its id. isFollowed and
 * followersCount are var, so they can change on an existing instance without copying it.
 */
package app.explore2

import tech.renlerex.shopx.base.view.Entity

data class StoreExploreItemUiModel(
    val id: String,
    val englishName: String,
    val arabicName: String,
    val storeImage: String,
    val coverImage: String,
    val countryISOCode: String,
    var isFollowed: Boolean,
    var followersCount: Int,
    val branchesNumber: Int,
    val tags: List<StoreTagUiModel>?,
    val category: StoreCategoryUiModel?,
    val status: Int
) : Entity {
    override fun entityId(): String {
        return id
    }
}
