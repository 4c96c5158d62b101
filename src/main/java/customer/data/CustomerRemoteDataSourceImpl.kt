/*
 * Implements the remote calls by sending snap-seen and snap-clicked requests through CustomerApi
 * and the referral lookup through OrderingApi. Each call is wrapped in safeApiResult, inherited
 * from BaseRemoteDataSource, and what that returns is what callers get.
 */
package customer.data

import app.customer.api.CustomerApi
import app.customer.api.OrderingApi
import app.data.BaseRemoteDataSource
import app.dto.ReferralResponse
import app.request.SnapClickedRequest
import app.request.SnapSeenRequest

class CustomerRemoteDataSourceImpl(
    private val api: CustomerApi,
    private val orderingApi: OrderingApi
) : BaseRemoteDataSource(), CustomerRemoteDataSource {

    override suspend fun setSnapSeen(snapSeenRequest: SnapSeenRequest): Any {
        // The result is typed Any, so callers get no specific type for the posted snap event.
        return safeApiResult { api.postSnapSeen(snapSeenRequest) }
    }

    override suspend fun setSnapClicked(snapClickedRequest: SnapClickedRequest): Any {
        return safeApiResult { api.postSnapClicked(snapClickedRequest) }
    }

    /**
     * This call uses orderingApi rather than api, so both clients must be supplied even though the
     * snap calls never touch this one.
     */
    override suspend fun getReferralCode(): ReferralResponse = safeApiResult { orderingApi.getReferralPromoCode() }

}
