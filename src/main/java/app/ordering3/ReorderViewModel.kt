/*
 * Fetches the details of a past order for reordering and forwards every emitted Resource unchanged
 * into reorderResult. Each loadReorder call adds another source, so earlier order ids keep
 * reaching the same LiveData while they still emit.
 */
package app.ordering3

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.delivery2.ReorderRepository
import data.resource.Resource
import tech.renlerex.shopx.data.models.reordering_models.ReorderOrder

class ReorderViewModel : ViewModel() {
    private var reorderResult: MediatorLiveData<Resource<ReorderOrder?>?> = MediatorLiveData<Resource<ReorderOrder?>?>()
    private fun onReorderResult(result: Resource<ReorderOrder?>?) {
        reorderResult.value = result
    }

    fun loadReorder(orderId: String) {
        reorderResult.addSource(ReorderRepository.fetchReorderDetails(orderId)!!) { result: Resource<ReorderOrder?>? -> onReorderResult(result) }
    }

    fun getReorderResult(): MediatorLiveData<Resource<ReorderOrder?>?> {
        return reorderResult
    }
}
