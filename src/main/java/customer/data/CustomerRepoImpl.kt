package customer.data

import app.data.BaseRepository
import app.data.Resource
import app.dto.ReferralResponse
import app.request.SnapClickedRequest
import app.request.SnapSeenRequest
import app.util2.EventFlow
import app.util2.LocationChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.database.models.Store

/**
 * Default implementation of the CustomerRepository interface
 *
 * @param customerLocalDataSource the customer specific datasource
 * @param customerRemoteDataSource the customer specific remote datasource
 * @param networkConnectivityHelper the connectivity helper used to help determine the network status
 * @param appGeneralEventsBus the event bus used to report generic app events
 * @param ioDispatcher the dispatcher to use with IO operations
 *
 */
class CustomerRepoImpl(
    private val customerLocalDataSource: CustomerStoreLocalDataSource,
    private val customerRemoteDataSource: CustomerRemoteDataSource,
    networkConnectivityHelper: LocationChecker,
    appGeneralEventsBus: EventFlow,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO

) : BaseRepository(

    networkConnectivityHelper = networkConnectivityHelper,
    appGeneralEventsBus = appGeneralEventsBus,
    ioDispatcher = ioDispatcher), CustomerRepository
{
    /**
     * Observes the customer's favourite stores kept in the local datasource
     *
     * @return a flow emitting a Success2 resource for every stores list provided by the local datasource
     */
    override fun observeStores():Flow <Resource<List<Store>>> = flow{

        // Stores go through StoresEmitter on this same collector, so every list the local source
        // produces is re-emitted in order without leaving the flow's coroutine. Emitting from
        // another coroutine would break flow's context rule. ioDispatcher is not applied here.
        customerLocalDataSource.getStores().collect(
            StoresEmitter(this)
        )
    }

    /**
     * Observes the customer kept in the local datasource
     *
     * @return a flow emitting Loading while no customer is saved, or a Success2 resource wrapping the customer
     */
    override fun observeCustomer(): Flow<Resource<Customer>> = flow {

        // The outer flow stays active for as long as getCustomer keeps emitting. A null before any
        // customer is saved becomes Loading, not an error.
        customerLocalDataSource.getCustomer().collect (
            CustomerEmitter(this)
        )
    }

    /**
     * Sends a snap seen status for a list of snap ids
     *
     * @param snapSeenRequest list of snap ids to be tagged as seen
     * @return a flow with the resource holding the result of the request
     */
    override fun observeSnapSeen(snapSeenRequest: SnapSeenRequest): Flow<Resource<Any>> = resourceFlow {

        // The request is passed through unchanged, and resourceFlow turns its outcome into the
        // returned Resource.
        customerRemoteDataSource.setSnapSeen(snapSeenRequest)
    }

    /**
     * Sends a snap clicked status for a specific snapUuid
     *
     * @param snapClickedRequest snap id to be tagged as clicked
     * @return a flow with the resource holding the result of the request
     */
    override fun observeSnapClicked(snapClickedRequest: SnapClickedRequest): Flow<Resource<Any>> = resourceFlow {

        // Same wrapping as the snap seen call, with the clicked request instead.
        customerRemoteDataSource.setSnapClicked(snapClickedRequest)
    }

    /**
     * Provides the referral code used for social sharing purposes
     *
     *
     * @return a flow with the resource holding the result of the request
     */
    override fun observeReferralCode(): Flow<Resource<ReferralResponse>> = resourceFlow {

        // This takes no input, so every collection of this flow asks the remote source through the
        // same path.
        customerRemoteDataSource.getReferralCode()
    }
}
