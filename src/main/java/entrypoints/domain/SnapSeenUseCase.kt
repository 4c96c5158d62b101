/*
 * Forwards a snap-seen request to CustomerRepository and returns its resource flow for the caller
 * to collect.
 */
package entrypoints.domain

import app.data.Resource
import app.request.SnapSeenRequest
import customer.data.CustomerRepository
import kotlinx.coroutines.flow.Flow

class SnapSeenUseCase(
    private val customerRepo: CustomerRepository
) {

    fun postSnapSeen(snapSeenRequest: SnapSeenRequest): Flow<Resource<Any>> {
        return customerRepo.observeSnapSeen(snapSeenRequest)
    }
}
