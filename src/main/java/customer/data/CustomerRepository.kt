/*
 * Declares observable access to customer data, with each method returning a Flow of Resource
 * values. The snap events and referral code match the calls in CustomerRemoteDataSource, and the
 * stores and customer match the reads in CustomerStoreLocalDataSource.
 */
package customer.data

import app.data.Resource
import app.request.SnapClickedRequest
import app.request.SnapSeenRequest
import app.dto.ReferralResponse
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.database.models.Store

interface CustomerRepository {
    fun observeSnapSeen(snapSeenRequest: SnapSeenRequest): Flow<Resource<Any>>
    fun observeSnapClicked(snapClickedRequest: SnapClickedRequest): Flow<Resource<Any>>
    fun observeReferralCode(): Flow<Resource<ReferralResponse>>
    fun observeStores(): Flow<Resource<List<Store>>>
    fun observeCustomer(): Flow<Resource<Customer>>
}
