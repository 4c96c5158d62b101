/*
 * Implements the remote promo fetch by calling getTopRankedPromotion on the injected MissionApi,
 * passing that call through the safeApiResult wrapper inherited from BaseRemoteDataSource.
 */
package whatsnext.data

import app.customer.api.MissionApi
import app.data.BaseRemoteDataSource
import tech.renlerex.shopx.data.models.WhatsNextPromo

class WhatsNextRemoteDataSourceRetrofitImpl(
    private val experimentsApi: MissionApi,
) : BaseRemoteDataSource(), WhatsNextRemoteDataSource {

    override suspend fun fetchCustomerTopRankedPromo(): WhatsNextPromo {
        return safeApiResult { experimentsApi.getTopRankedPromotion() }
    }
}
