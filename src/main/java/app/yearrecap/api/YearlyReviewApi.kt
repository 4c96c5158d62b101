/*
 * Defines a Retrofit call that fetches the yearly review with a suspending GET, returning the full
 * Response so callers can check the status and a body that may be null.
 */
package app.yearrecap.api

import recap.YearRecapResponse
import retrofit2.Response
import retrofit2.http.GET

interface YearlyReviewApi {

    @GET("api/customer/yearly-review")
    suspend fun fetchYearlyReview(): Response<YearRecapResponse?>
}
