/*
 * Store display data whose entity identity is the store id, with follow state and follower count
 * left mutable.
 */
package app.explore

import tech.renlerex.shopx.base.view.Entity

data class StoreUiModel(
    val id: String,
    val enName: String,
    val arName: String,
    val storeImage: String?,
    val coverImage: String?,
    var isFollowed: Boolean,
    var followersCount: Int,
    val backgroundColor: String?
) : Entity {
    override fun entityId(): String {
        return id
    }
}
