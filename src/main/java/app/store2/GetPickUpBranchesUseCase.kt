/*
 * Finds the nearest open pickup branch of a store for a given position and pairs it with travel
 * details for that branch. Branch updates from the repository drive the flow. For each successful
 * branch list, the nearest open branch is chosen and its preparation-time flow is collected. Those
 * results are forwarded downstream, with the branch attached only to successful ones.
 */
package app.store2

import app.data.Resource
import app.store.details.BranchTravelDetails
import app.stores.data.StoreRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import tech.renlerex.shopx.data.database.models.Branch

class GetPickUpBranchesUseCase(
    private val repository: StoreRepository,
    private val getBranchTravelTimeUseCase: GetStorePickupPreparationUseCase
) {
    /**
     * The same latitude and longitude are used twice: once to ask the repository for branches and
     * once to compute travel details for the chosen branch.
     */
    operator fun invoke(storeId: String, latitude: Double, longitude: Double)
            : Flow<Resource<Pair<Branch?, BranchTravelDetails?>>> {
        return channelFlow {
            repository.observeGiftStoreBranches(
                storeId = storeId,
                lat = latitude,
                lng = longitude
            ).collect { branchesResource ->
                when (branchesResource) {
                    is Resource.Loading -> {
                        send(Resource.Loading)
                    }

                    is Resource.Error -> {
                        send(Resource.Error(branchesResource.exception))
                    }

                    is Resource.Success -> {
                        // A Success with no data or no branch list sends nothing for that update.
                        val branches = branchesResource.data?.branches ?: return@collect
                        if (branches.isEmpty()) {
                            send(Resource.Success(data = Pair(null, null)))
                            return@collect
                        }
                        // Closed branches are dropped, then the lowest
                        // locationDisplacementInMeters wins: open branches at 300 m and 120 m
                        // yield the 120 m one.
                        val nearestBranch = branches
                            .filter { it.isBranchOpen }
                            .minByOrNull { branch -> branch.locationDisplacementInMeters!! }
                        // Reached when every branch is closed; the result matches the empty-list
                        // case.
                        if (nearestBranch == null) {
                            send(Resource.Success(data = Pair(null, null)))
                            return@collect
                        }
                        // This collect runs inside the outer one, so the next branch update is
                        // handled only after this travel-details flow completes; a missing maximum
                        // preparation time is passed as 0.
                        getBranchTravelTimeUseCase.getStoresWithPreparationTime(
                            branchId = nearestBranch.id,
                            lat = latitude,
                            lng = longitude,
                            storePickupPreparationTimeMaxInMinutes = nearestBranch.storePickupPreparationTimeMaxInMinutes ?: 0
                        ).collect { travelDetails ->
                            when (travelDetails) {
                                is Resource.Loading -> {
                                    send(Resource.Loading)
                                }

                                is Resource.Error -> {
                                    send(Resource.Error(travelDetails.exception))
                                }

                                is Resource.Success -> {
                                    // Only a successful travel result carries the branch; loading
                                    // and error states are forwarded without it.
                                    send(
                                        Resource.Success(
                                            data = Pair(
                                                nearestBranch,
                                                travelDetails.data
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
