/*
 * Forwards a snap-clicked request to CustomerRepository and returns its resource flow for the
 * caller to collect.
 */
package entrypoints.domain

import app.data.Resource
import app.request.SnapClickedRequest
import customer.data.CustomerRepository
import kotlinx.coroutines.flow.Flow

class SnapClickedUseCase(private val customerRepo: CustomerRepository) {

    fun postSnapClicked(snapClickedRequest: SnapClickedRequest): Flow<Resource<Any>> {
        return customerRepo.observeSnapClicked(snapClickedRequest)
    }
}
