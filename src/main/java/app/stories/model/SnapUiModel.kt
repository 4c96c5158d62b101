/*
 * Describes one story snap, image or video, from a store, with mutable seen, session-seen and
 * follow flags; its entity identity is the snap id alone.
 */
package app.stories.model

import tech.renlerex.shopx.base.view.Entity

data class SnapUiModel(
    val id: String,
    val storeId: String,
    val storeLogo: String,
    val storeEnName: String,
    val storeArName: String,
    val isVideo: Boolean,
    val mediaUrl: String,
    var seen: Boolean,
    var sessionSeen:Boolean = false,
    val screenTimeLimit: Long,
    var isFollowed: Boolean,
    val isFollowable: Boolean,
    val isOrderAvailable : Boolean,
    val updatedAt: String,
) : Entity {
    override fun entityId() = id
}
