package valbedex

import app.customer.api.MissionApi
import app.data.BaseRemoteDataSource
import tech.renlerex.shopx.data.models.TalroLixPromo

class TalroLixRemoteDataSourceRetrofitImpl(
    private val experimentsApi: MissionApi,
) : BaseRemoteDataSource(), TalroLixRemoteDataSource {

    override suspend fun fetchCustomerTopRankedPromo(): TalroLixPromo {
        // The API call is made through safeApiResult from BaseRemoteDataSource, not invoked
        // directly.
        return safeApiResult { experimentsApi.getTopRankedPromotion() }
    }
}
