/*
 * Reads one Store by ID on a background thread and fills in its tag IDs from a second DAO. It then
 * delivers the result to an optional ResultListener on the main thread.
 */
package app.loaders

import android.os.AsyncTask
import app.util2.CommonUtils
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Store

internal class StoreFetchTask(private var listener: ResultListener?) : AsyncTask<String, Void, Store>() {
    override fun doInBackground(vararg params: String): Store? {
        // When the task is run with no ID, the listener receives null.
        if (params.isEmpty()) {
            return null
        }

        val db = AppDatabase.getInstance(CommonUtils.getAppContext())
        val store = db.getReviewDao().getById(params[0])

        if(store != null) {
            store.storeTagsId = db.getUserDao().getTagIds(store.id)
        }

        return store
    }

    override fun onPostExecute(result: Store?) {
        super.onPostExecute(result)
        listener?.onResult(result)
    }
}
