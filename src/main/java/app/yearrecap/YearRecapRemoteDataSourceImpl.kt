/*
 * Loads the year recap from YearlyReviewApi, with the call wrapped in safeApiResult from
 * BaseRemoteDataSource.
 */
package app.yearrecap

import app.data.BaseRemoteDataSource
import app.yearrecap.api.YearlyReviewApi
import recap.YearRecapResponse

class YearRecapRemoteDataSourceImpl(private val api: YearlyReviewApi) :
    BaseRemoteDataSource(),
    YearRecapRemoteDataSource {

    override suspend fun getYearRecap(): YearRecapResponse {
        // The !! makes a null result throw NullPointerException instead of returning.
        return safeApiResult { api.fetchYearlyReview() }!!
    }
}
