/*
 * Loads a single Store by storeId from the review DAO on the loader's background thread. Unlike
 * StoreFetchTask, it leaves storeTagsId unfilled.
 */
package app.loaders

import android.content.Context
import androidx.loader.content.AsyncTaskLoader
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Store

class StoreLoader(private val mContext: Context, private val storeId: String) : AsyncTaskLoader<Store>(mContext) {

    override fun loadInBackground(): Store?  = context.let {
        AppDatabase.getInstance(it).getReviewDao().getById(storeId)
    }
}
