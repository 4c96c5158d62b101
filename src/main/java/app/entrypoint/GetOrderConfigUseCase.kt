/*
 * Exposes the ordering setup as an order selection state by returning the entry-points
 * repository's ordering-info flow unchanged.
 */
package app.entrypoint

import app.data.Resource
import app.dto.OrderSelectionState
import app.entrypoints4.EntryPointsRepo
import kotlinx.coroutines.flow.Flow

class GetOrderConfigUseCase(
    private val repository: EntryPointsRepo,
) {
    fun getOrderConfig(): Flow<Resource<OrderSelectionState>> {
        return repository.getOrderingInfo()
    }
}
