/*
 * Passes the repository's pick map filters flow through unchanged as store categories.
 */
package app.pickup3

import app.data.Resource
import app.ordering.FlowRepository
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.models.StoreCategory

class StoreListUseCase(
    private val repository: FlowRepository,
) {

    fun observeBranches(): Flow<Resource<List<StoreCategory>>> {
        return repository.getPickMapFilters()
    }

}
