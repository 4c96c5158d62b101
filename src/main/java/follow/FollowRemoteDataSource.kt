/*
 * Contract for the remote follow calls: switching auto-follow and setting one store's follow
 * status.
 */
package follow

import tech.renlerex.shopx.data.models.FollowStoreResponse

interface FollowRemoteDataSource {

    suspend fun setAutoFollow(enable: Boolean)

    suspend fun followStore(storeId: String, followStatus: Boolean): FollowStoreResponse

}
