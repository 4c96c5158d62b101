/*
 * Holds a store-follow repository and a private result mediator with no source attached, and
 * extends ErrorViewModel.
 */
package app.ordering3

import androidx.lifecycle.MediatorLiveData
import app.delivery2.StoreFollowRepository
import data.resource.Resource
import tech.renlerex.shopx.data.models.FollowStoreResponse

class FollowOnBoardingViewModel(
    private val followOnBoardRepository: StoreFollowRepository
) : ErrorViewModel() {
    private val followOnBoardingLiveData = MediatorLiveData<Resource<FollowStoreResponse>>()
}
