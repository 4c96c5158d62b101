/*
 * Loads, off the main thread, the LeaderboardPopupOperation that the contact DAO returns for the
 * storeId given at construction. A null result from the DAO is delivered as is.
 */
package app.loaders

import android.content.Context
import androidx.loader.content.AsyncTaskLoader
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.LeaderboardPopupOperation

internal class LeaderboardPopupLoader(mContext: Context, private val storeId: String) : AsyncTaskLoader<LeaderboardPopupOperation>(mContext) {

    override fun loadInBackground(): LeaderboardPopupOperation? = context.let {
        AppDatabase.getInstance(it).getContactDao().getForStore(storeId)
    }
}
