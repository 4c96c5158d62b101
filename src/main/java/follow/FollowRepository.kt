package follow

import app.data.Resource
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.models.BravoBexResponse

interface FollowRepository {

    /**
     * The result arrives as a Flow of Resource, so callers read it by collecting.
     */
    fun bravoBex(storeId: String, followStatus: Boolean): Flow<Resource<BravoBexResponse>>
    fun disableAutoFollow(enable: Boolean)
}
