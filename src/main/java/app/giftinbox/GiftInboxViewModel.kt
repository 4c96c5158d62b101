/*
 * Carries gift redemption results to the dialog: each redeemGift call attaches the repository's
 * LiveData for that id to one MediatorLiveData, whose values are exposed read-only.
 */
package app.giftinbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.delivery2.GiftRepository
import data.resource.Resource
import gift.GiftRedemptionCode

class GiftInboxViewModel : ViewModel() {
    private val repository = GiftRepository.getOrCreateInstance()!!

    private val _redemptionResult = MediatorLiveData<Resource<GiftRedemptionCode>>()
    val redemptionResult: LiveData<Resource<GiftRedemptionCode>> get() = _redemptionResult

    private fun postResult(result: Resource<GiftRedemptionCode>) {
        // postValue works from any thread, and quick successive posts merge into the latest one.
        _redemptionResult.postValue(result)
    }

    fun redeemGift(giftInboxMessageId: String) {
        // Sources accumulate, so values from earlier calls are also still forwarded.
        _redemptionResult.addSource(repository.getGiftCode(giftInboxMessageId)) { result ->
            postResult(result)
        }
    }
}
