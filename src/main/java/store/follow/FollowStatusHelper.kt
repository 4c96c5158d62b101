/*
 * Holds a follow repository but declares no behaviour of its own.
 */
package store.follow

import follow.FollowRepository

class FollowStatusHelper(
    private val repository: FollowRepository
) {

}
