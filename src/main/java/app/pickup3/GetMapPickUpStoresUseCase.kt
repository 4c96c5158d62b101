package app.pickup3

import android.location.Location
import app.data.Resource
import app.entrypoint.GetIsoCountryCodeUseCase
import app.modifiers.GetPickupMapStoresRequest
import app.modifiers.MapPickUpStoresResponse
import app.modifiers.PickUpStoreItem
import app.ordering.FlowRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Use case that handles the logic for fetching pick-up stores for map display.
 * It fetches the stores from [FlowRepository] and converts the responses
 * into [BranchWithStore] objects.
 */
class GetMapPickUpStoresUseCase(
    private val repository: FlowRepository,
    private val getIsoCountryCodeUseCase: GetIsoCountryCodeUseCase
) {
    // Cache of all branches fetched so far
    private val cachedStores = mutableListOf<BranchWithStore>()

    /**
     * Builds the request for the given [location].
     * An empty string is used when [isoCountryCode] is null.
     */
    fun createRequest(
        isoCountryCode: String?,
        location: Location
    ): GetPickupMapStoresRequest {
        return GetPickupMapStoresRequest(
            countryIsoCode = isoCountryCode.orEmpty(),
            lat = location.latitude.toString(),
            lng = location.longitude.toString()
        )
    }

    /**
     * Throws NullPointerException when no cached entry matches; only branches already emitted by
     * fetchMapStores can be found.
     */
    fun findStore(storeId: String, branchId: String): BranchWithStore {
        return cachedStores.firstOrNull {
            it.store.id == storeId && it.branch.id == branchId
        }!!
    }

    /**
     * Fetches available stores near the provided [location] for map display.
     * @param location The center point to fetch pick-up stores for.
     * @return A flow emitting the result of the operation.
     */
    fun fetchMapStores(
        location: Location
    ): Flow<Resource<Pair<List<BranchWithStore>, Float>>> = flow {
        val iso = getIsoCountryCodeUseCase.resolveCountryCode(location)
        val request = createRequest(iso, location)
        repository.getMapPickUpStores(request).collect(StoreFlowCollector(this))
    }

    /**
     * Inner collector class to handle intermediate states of the repository flow.
     */
    private inner class StoreFlowCollector(
        private val collector: FlowCollector<Resource<Pair<List<BranchWithStore>, Float>>>
    ) : FlowCollector<Resource<MapPickUpStoresResponse>> {

        /**
         * Loading and Error pass straight through and leave the cache untouched.
         */
        override suspend fun emit(value: Resource<MapPickUpStoresResponse>) {
            when (value) {
                is Resource.Loading -> collector.emit(Resource.Loading)
                is Resource.Success -> {
                    val response = value.data
                    // A null response or null stores list gives an empty list.
                    val uniqueResponseStores = response?.stores.toUniqueStores()

                    // Filter response stores against existing cache to avoid duplicates
                    val uniqueMapStores = uniqueResponseStores - cachedStores.toSet()
                    // The cache only grows, so each Success emits just entries not seen before, as
                    // judged by BranchWithStore equality.
                    cachedStores.addAll(uniqueMapStores)

                    // Radius falls back to 50 km when the response or its radius is null.
                    collector.emit(Resource.Success(uniqueMapStores to (response?.radiusInKm ?: 50f)))
                }

                is Resource.Error -> collector.emit(Resource.Error(value.exception))
            }
        }
    }

    /**
     * Extension function to flatten a list of [PickUpStoreItem] into unique [BranchWithStore] pairs.
     */
    fun List<PickUpStoreItem>?.toUniqueStores(): List<BranchWithStore> {
        return this?.flatMap {
            val branches = it.branches

            // Clears branches on the source item, so each BranchWithStore holds its store without
            // branches, and flattening the same list again yields nothing.
            it.branches = null

            // Branches at the same lat/lng collapse into the first one seen.
            branches?.map { branch -> BranchWithStore(branch, it) } ?: emptyList()
        }?.distinctBy { it.branch.lat to it.branch.lng } ?: emptyList()
    }

    companion object
}
