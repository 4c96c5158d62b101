/*
 * Follow operations for callers. followStore emits Resource-wrapped responses over a Flow, while
 * disableAutoFollow returns nothing.
 */
package follow

import app.data.Resource
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.models.FollowStoreResponse

interface FollowRepository {

    fun followStore(storeId: String, followStatus: Boolean): Flow<Resource<FollowStoreResponse>>
    fun disableAutoFollow(enable: Boolean)
}
