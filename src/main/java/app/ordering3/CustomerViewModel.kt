/*
 * Exposes the stored customer record: CustomerRepo is created once in init with the application,
 * and every getCustomer call returns that same LiveData instance.
 */
package app.ordering3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.delivery2.CustomerRepo
import tech.renlerex.shopx.data.database.models.Customer

class CustomerViewModel(application: Application) : AndroidViewModel(application) {
    private val customer: LiveData<Customer>

    init {
        val customerRepo: CustomerRepo = CustomerRepo(application)
        customer = customerRepo.getCustomer()
    }

    fun getCustomer(): LiveData<Customer> {
        return customer
    }
}
