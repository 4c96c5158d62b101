/*
 * Fetches the paginated stores behind a data URL from the entry-points repository and passes its
 * resource-wrapped flow back unchanged.
 */
package app.entrypoint

import app.data.Resource
import app.entrypoints4.EntryPointsRepo
import app.promotion.EntryPointsStoreDto
import kotlinx.coroutines.flow.Flow

class GetEntryPointsUseCase(
    private val entryPointsRepo: EntryPointsRepo,
) {

    fun getEntryPoints(dataUrl: String): Flow<Resource<List<EntryPointsStoreDto>>> {
        return run {
            entryPointsRepo.getPaginatedStores(dataUrl)
        }
    }
}
