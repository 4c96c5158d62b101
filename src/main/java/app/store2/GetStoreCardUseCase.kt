/*
 * Builds gift cards for the user's for-you stores, telling for each whether its points already
 * unlock a loyalty item or which item comes next. For each successful store list, every store's
 * loyalty item is collected in turn. The StoreGiftState objects are filled in place, and the
 * accumulated list is emitted once all inner flows finish.
 */
package app.store2

import app.data.Resource
import app.stores.data.StoreRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tech.renlerex.shopx.data.models.StoreGiftState

class GetStoreCardUseCase(
    private val userForYouStoresUseCase: GetForYouStoresUseCase,
    private val repository: StoreRepository
) {
    operator fun invoke(): Flow<Resource<List<StoreGiftState>>> {
        return flow {
            // Loading and error results from the store source are ignored, so nothing is emitted
            // for them.
            userForYouStoresUseCase.getForYouStores().collect { storeIds ->
                when (storeIds) {
                    is Resource.Success -> {
                        val stateList = mutableListOf<StoreGiftState>()
                        storeIds.data?.forEach { giftState ->
                            repository.observeLoyaltyItem(giftState.store.id).collect { item ->
                                when (item) {
                                    is Resource.Success -> {
                                        // With 50 store points and a 40-point item, the gift for
                                        // 50 points is looked up; with 30 points, the 40-point
                                        // item becomes nextGift.
                                        item.data?.let { loyaltyItem ->
                                            if (giftState.store.points >= loyaltyItem.points) {
                                                repository.observeLoyaltyItemByPoints(
                                                    giftState.store.id,
                                                    giftState.store.points
                                                ).collect { gift ->
                                                    if (gift is Resource.Success) {
                                                        // The state object from the store list is changed in
                                                        // place before being added, so holders of that
                                                        // object see the unlocked gift too.
                                                        giftState.unlockedGift = gift.data
                                                        stateList.add(giftState)
                                                    }
                                                }
                                            } else {
                                                giftState.nextGift = loyaltyItem
                                                stateList.add(giftState)
                                            }
                                        }
                                    }

                                    else -> {}
                                }
                            }
                        }
                        // Runs only after every per-store collect has completed; toList hands out
                        // a copy of the accumulated list.
                        emit(Resource.Success(stateList.toList()))
                    }

                    else -> {

                    }
                }
            }
        }
    }
}
