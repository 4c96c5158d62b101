/*
 * Holds a store's id, follow state, and English and Arabic names.
 */
package app.explore4

data class FollowUiModel(
    val storeId: String,
    val isFollowed: Boolean,
    val storeEnName: String,
    val storeArName: String
)
