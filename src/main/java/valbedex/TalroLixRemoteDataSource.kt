package valbedex

import tech.renlerex.shopx.data.models.TalroLixPromo

interface TalroLixRemoteDataSource {
    /**
     * Declared to return a non-null promo, so implementations cannot report an empty result.
     */
    suspend fun fetchCustomerTopRankedPromo(): TalroLixPromo
}
