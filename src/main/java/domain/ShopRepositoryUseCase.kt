/*
 * Returns the experiments repository's user-mission flow for the given request, passing the
 * request straight through.
 */
package domain

import experiments.ExperimentsRepository
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.models.UserMission
import tech.renlerex.shopx.data.models.UserMissionRequest
import app.data.Resource

class ShopRepositoryUseCase(private val repository: ExperimentsRepository) {
    suspend fun fetchResponse(request: UserMissionRequest): Flow<Resource<UserMission>> = repository.observeUserMission(request)
}
