/*
 * Groups a store's snaps into one story with a mutable lastStoryPointIndex; its entity identity is
 * the store id, not any snap id.
 */
package app.stories.model

import tech.renlerex.shopx.base.view.Entity

data class StoryUiModel(
    val storeId: String,
    val storeName: String,
    val storeEnName: String,
    val storeArName: String,
    val storeImage: String,
    val seen: Boolean,
    var lastStoryPointIndex: Int,
    val snaps: List<SnapUiModel>,
    val isFirstItem: Boolean = false,
    val storeThumbnail: String,
    val isOrderAvailable : Boolean
) : Entity {
    override fun entityId() = storeId
}
