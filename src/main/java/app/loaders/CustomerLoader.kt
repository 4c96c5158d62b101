/*
 * Loads the current Customer from the cart DAO on the loader's background thread, using the
 * loader's own context to open the database.
 */
package app.loaders

import android.content.Context
import androidx.loader.content.AsyncTaskLoader
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Customer

internal class CustomerLoader(mContext: Context) : AsyncTaskLoader<Customer>(mContext) {

    override fun loadInBackground(): Customer = context.let {
        AppDatabase.getInstance(it).getCartDao().getCurrent()
    }
}
