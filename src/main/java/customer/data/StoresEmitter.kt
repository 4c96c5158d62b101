package customer.data

import app.data.Resource
import kotlinx.coroutines.flow.FlowCollector
import tech.renlerex.shopx.data.database.models.Store

/**
 * A helper class used to manage emission of store list events - makes code within flow blocks less verbose
 *
 * @param collector the flow collector to use to emit resources
 */
internal class StoresEmitter (

    private val collector: FlowCollector<Resource<List<Store>>>

): FlowCollector<List<Store>> {

    /**
     * Emits the value passed by reference to the emitStores method which performs additional operations on the
     * provided value
     */
    override suspend fun emit(value: List<Store>) {

        emitStores(value)
    }

    /**
     * Emission method that wraps the resulting value in a Resource.Success and emits it
     */
    private suspend fun emitStores(value: List<Store>)
    {
        // An empty list still becomes Success2, not Loading. Only CustomerEmitter treats a missing
        // value as Loading.
        collector.emit(Resource.Success(value))
    }
}
