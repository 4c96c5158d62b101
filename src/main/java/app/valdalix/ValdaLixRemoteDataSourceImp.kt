package app.valdalix

import app.data.BaseRemoteDataSource
import app.valdalix.api.YearlyReviewApi
import recap.YearRecapResponse

class ValdaLixRemoteDataSourceImpl(private val api: YearlyReviewApi) :
    BaseRemoteDataSource(),
    ValdaLixRemoteDataSource {

    override suspend fun getValdaLix(): YearRecapResponse {
        // The API call is passed as a lambda, so safeApiResult controls how it runs.
        return safeApiResult { api.fetchYearlyReview() }!!
    }
}
