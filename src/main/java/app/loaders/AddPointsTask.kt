/*
 * Upserts the given AddPointsOperation rows through the activity DAO on a background thread.
 */
package app.loaders

import android.os.AsyncTask
import app.util2.CommonUtils
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.AddPointsOperation

internal class AddPointsTask : AsyncTask<AddPointsOperation, Void, Void?>() {
    override fun doInBackground(vararg params: AddPointsOperation?): Void? {
        // Only the first element is checked for null before every element is passed to upsertAll.
        if(params[0] != null) {
            AppDatabase.getInstance(CommonUtils.getAppContext()).getActivityDao().upsertAll(*(params as Array<out AddPointsOperation>))
        }
        return null
    }
}
