package follow

import tech.renlerex.shopx.data.models.BravoBexResponse

interface FollowRemoteDataSource {

    suspend fun setAutoFollow(enable: Boolean)

    /**
     * Suspends. Unlike setAutoFollow, this hands the API response back to the caller.
     */
    suspend fun bravoBex(storeId: String, followStatus: Boolean): BravoBexResponse

}
