/*
 * Serves the loyalty gift item from the local data source as a Resource stream. Every source value
 * passes through GiftItemCollector, which turns an item into Success and a null into Loading, so
 * this stream never emits an Error.
 */
package app.loyalty

import app.data.BaseRepository
import app.data.Resource
import app.util2.EventFlow
import app.util2.LocationChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import tech.renlerex.shopx.data.database.models.LoyaltyItem

class LoyaltyItemRepoImpl(
    private val loyaltyItemLocalDataSource: LoyaltyItemLocalDataSource,
    networkConnectivityHelper: LocationChecker,
    appGeneralEventsBus: EventFlow,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepository(networkConnectivityHelper, appGeneralEventsBus, ioDispatcher), LoyaltyItemRepo {
    override fun getGreatestOrClosestAvailableGift(): Flow<Resource<LoyaltyItem?>> = flow {
        // from local db
        loyaltyItemLocalDataSource.getLoyaltyItem().apply {
            // This collects for as long as the source flow runs, forwarding each wrapped value to
            // the outer flow's collector.
            collect(GiftItemCollector(this@flow))
        }
    }

    // A missing item is reported as loading
    private class GiftItemCollector(
        private val collector: FlowCollector<Resource<LoyaltyItem?>>
    ) : FlowCollector<LoyaltyItem?> {
        override suspend fun emit(value: LoyaltyItem?) {
            value?.let {
                collector.emit(Resource.Success(it))
            }?: kotlin.run {
                collector.emit(Resource.Loading)
            }
        }
    }

}
