package store.follow

import app.data.Resource
import kotlinx.coroutines.flow.Flow
import follow.FollowRepository
import tech.renlerex.shopx.data.models.FollowStoreResponse

class StoreFollowUseCase(
    private val repository: FollowRepository
) {

    /**
     * followStatus goes straight to followStore; the flow reports loading, success or error.
     */
    fun observeFollowStatus(
        storeId: String,
        followStatus: Boolean
    ): Flow<Resource<FollowStoreResponse>> {
        return repository.followStore(storeId, followStatus)
    }
}
