/*
 * Declares the suspending network calls for reporting a snap as seen or clicked and for fetching a
 * referral code.
 */
package customer.data

import app.dto.ReferralResponse
import app.request.SnapClickedRequest
import app.request.SnapSeenRequest

interface CustomerRemoteDataSource {

    suspend fun setSnapSeen(snapSeenRequest: SnapSeenRequest): Any

    suspend fun setSnapClicked(snapClickedRequest: SnapClickedRequest): Any

    suspend fun getReferralCode(): ReferralResponse

}
