package referral

import app.data.Resource
import app.dto.ReferralResponse
import customer.data.CustomerRepository
import kotlinx.coroutines.flow.Flow

/**
 * Light adapter that exposes CustomerRepository.observeReferralCode() as a Flow<Resource<ReferralResponse>>.
 */
class FriendsFlowSource(
    private val repo: CustomerRepository
) {

    /**
     * Returns the repository's flow as is, with no mapping, caching or extra calls, so collectors
     * receive exactly what CustomerRepository emits.
     */
    fun getFriendsFlow(): Flow<Resource<ReferralResponse>> {
        return repo.observeReferralCode()
    }
}
