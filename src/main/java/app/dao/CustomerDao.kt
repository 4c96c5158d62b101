/*
 * Customer storage offering the current customer as a direct read, a LiveData and a Flow.
 */
package app.dao

import androidx.lifecycle.LiveData

import kotlinx.coroutines.flow.Flow

import tech.renlerex.shopx.data.database.models.Customer

abstract class CustomerDao : BaseDao<Customer>() {
    abstract fun getCurrent(): Customer

    abstract fun getLive(): LiveData<Customer>

    abstract fun getFlow(): Flow<Customer>
}
