/*
 * Keeps the customer's saved payment cards, loading them on creation and on refreshCards, and
 * deletes cards through OrderApi. A successful delete also removes the card from the cached list
 * and republishes it, so observers of cardsResource see the shorter list without a reload.
 */
package app.ordering3

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.delivery2.OrderApi
import app.payment2.PaymentCard
import androidx.lifecycle.MediatorLiveData as MutableResourceLiveData
import data.resource.Resource
import payment.PaymentCardsDetails
import okhttp3.ResponseBody as ApiError

class PaymentCardViewModel : ViewModel() {
    val cardsResource: MutableResourceLiveData<Resource<PaymentCardsDetails?>> = MutableResourceLiveData()
    /**
     * The view model creates its own OrderApi instead of receiving one.
     */
    private val paymentRepository: OrderApi = OrderApi()
    private val paymentResource: MutableResourceLiveData<Resource<ApiError?>> = MutableResourceLiveData()

    init {
        loadCards()
    }

    fun deleteCard(paymentCard: PaymentCard): LiveData<Resource<ApiError?>> {
        // Every call returns the same paymentResource, so an observer of one delete also receives
        // the results of later deletes.
        paymentResource.addSource(paymentRepository.deletePaymentCard(paymentCard.id!!)) { result: Resource<ApiError?> ->
            if (result.isSuccess) {
                // The cache is updated before the result is published, so cardsResource changes
                // first.
                removeCardFromCache(paymentCard)
            }
            paymentResource.value = result
        }
        return paymentResource
    }

    private fun loadCards() {
        cardsResource.addSource(paymentRepository.fetchPaymentCards()) { result: Resource<PaymentCardsDetails?> ->
            cardsResource.value = result
        }
    }

    private fun removeCardFromCache(paymentCard: PaymentCard) {
        // The card list is cast to MutableList and the card is removed in place, matched through
        // PaymentCard equality, then the list is wrapped in a new success Resource.
        val data: MutableList<PaymentCard>? = cardsResource.value?.getData()?.cards as MutableList<PaymentCard>?

        data?.remove(paymentCard)
        val paymentCardsDetails = PaymentCardsDetails(data!!)
        cardsResource.value = Resource.success(paymentCardsDetails)
    }

    fun refreshCards() {
        loadCards()
    }
}
