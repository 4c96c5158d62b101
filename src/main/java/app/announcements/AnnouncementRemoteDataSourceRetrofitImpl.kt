/*
 * Loads announcements through CustomerApi.
 */
package app.announcements

import app.customer.api.CustomerApi
import app.data.BaseRemoteDataSource
import app.dto.AnnouncementsResponse

class AnnouncementRemoteDataSourceRetrofitImpl(private val api: CustomerApi) :
    BaseRemoteDataSource(), AnnouncementRemoteDataSource {
    override suspend fun getAnnouncements(): AnnouncementsResponse {
        // safeApiResult, inherited from BaseRemoteDataSource, wraps the call, so failure handling
        // follows that base class.
        return safeApiResult {
            // Asks the mobile carousel endpoint for API version 2.
            api.getMobileCarousel(
                apiVersion = 2
            )
        }
    }
}
