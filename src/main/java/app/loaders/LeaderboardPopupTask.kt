/*
 * Upserts LeaderboardPopupOperation rows through the contact DAO on a background thread. It is the
 * write counterpart of LeaderboardPopupLoader, which reads through the same DAO.
 */
package app.loaders

import android.os.AsyncTask
import app.util2.CommonUtils
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.LeaderboardPopupOperation

internal class LeaderboardPopupTask : AsyncTask<LeaderboardPopupOperation, Void, Void?>() {
    override fun doInBackground(vararg params: LeaderboardPopupOperation?): Void? {
        if(params[0] != null) {
            AppDatabase.getInstance(CommonUtils.getAppContext()).getContactDao().upsertAll(*(params as Array<out LeaderboardPopupOperation>))
        }
        return null
    }
}
