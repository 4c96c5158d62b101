/*
 * Exposes the stored customer as LiveData by asking the database singleton's cart DAO for its live
 * record.
 */
package app.delivery2

import android.content.Context
import androidx.lifecycle.LiveData
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Customer

class CustomerRepo(private val context: Context) {
    fun getCustomer(): LiveData<Customer> = AppDatabase.getInstance(context).getCartDao().getLive()
}
