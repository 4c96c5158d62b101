package app.push

/**
 * @param source where the event was dispatched from
 * @param storeId the id of the store
 * @param currentIsFollowed the current follow state
 */
data class StoreFollowEvent(
    var source: String = "",
    var storeId: String = "",
    var currentIsFollowed: Boolean = false
)
