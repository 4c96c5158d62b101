/*
 * Sends follow changes through CustomerApi. followStore runs its call inside safeApiResult and
 * returns that result. setAutoFollow calls the API directly with no wrapper, so any exception
 * reaches its caller.
 */
package follow

import app.customer.api.CustomerApi
import app.data.BaseRemoteDataSource
import app.request.DisableAutoFollowRequest
import app.request.FollowStatusRequest
import tech.renlerex.shopx.data.models.FollowStoreResponse

class FollowRemoteDataSourceImpl(
    private val api: CustomerApi
) : FollowRemoteDataSource, BaseRemoteDataSource() {

    override suspend fun setAutoFollow(enable: Boolean) {
        // The enable flag is passed unchanged into a DisableAutoFollowRequest.
        val request = DisableAutoFollowRequest(enable)
        api.setAutoFollowStatus(request)
    }

    override suspend fun followStore(
        storeId: String,
        followStatus: Boolean
    ): FollowStoreResponse {
        return safeApiResult {
            val request = FollowStatusRequest(followStatus)
            api.updateFollowStatusSuspend(storeId, request)
        }
    }
}
