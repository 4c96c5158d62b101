package store.follow

import app.data.Resource
import kotlinx.coroutines.flow.Flow
import follow.FollowRepository
import tech.renlerex.shopx.data.models.BravoBexResponse

class StoreFollowUseCase(
    private val repository: FollowRepository
) {

    /**
     * followStatus goes straight to bravoBex; the flow reports loading, success or error.
     */
    fun observeFollowStatus(
        storeId: String,
        followStatus: Boolean
    ): Flow<Resource<BravoBexResponse>> {
        return repository.bravoBex(storeId, followStatus)
    }
}
