package customer.data

import app.data.Resource
import kotlinx.coroutines.flow.FlowCollector
import tech.renlerex.shopx.data.database.models.Customer

/**
 * A helper class used to manage emission of customer events - makes code within flow blocks less verbose
 *
 * @param collector the flow collector to use to emit resources
 */
internal class CustomerEmitter (

    private val collector: FlowCollector<Resource<Customer>>

): FlowCollector<Customer?> {

    /**
     * Emits the value passed by reference to the emitCustomer method which performs additional operations
     */
    override suspend fun emit(value: Customer?) {

        emitCustomer(value)
    }

    /**
     * Emission method that performs the following on the resulting value:
     *
     * If null, Loading is emitted
     * Otherwise, a Resource.Success wrapping the customer is emitted
     */
    private suspend fun emitCustomer(value: Customer?)
    {
        when(value){

            // A null means no customer is stored yet. Each null emits Loading again, and a later
            // non-null value switches observers to Success2.
            null -> collector.emit(Resource.Loading)

            else -> collector.emit(Resource.Success(value))
        }
    }
}
