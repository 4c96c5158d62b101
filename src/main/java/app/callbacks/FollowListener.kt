/*
 * Reports a store's new follow state together with its list position.
 */
package app.callbacks

interface FollowListener {

    fun onFollowChanged(storeId: String, isFollowed: Boolean, position: Int)
}
