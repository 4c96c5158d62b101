/*
 * Mapped follow result; position is mutable, and changing it changes equality and hash.
 */
package app.followstore

data class UiModel(
    val isFollowed: Boolean,
    val followersCount: Int,
    var position: Int
)
