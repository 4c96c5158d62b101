/*
 * Single shared entry point that starts AsyncTask-based sync and fetch tasks. The two sync methods
 * hand their operations to a new task on the thread pool executor, so batches can run in parallel.
 * Store fetches use execute, so they queue on AsyncTask's default serial executor. Callers obtain
 * the object through getInstance, because the constructor is private.
 */
package app.converters

import android.os.AsyncTask
import app.loaders.AddPointsTask
import app.loaders.LeaderboardPopupTask
import app.loaders.ResultListener
import app.loaders.StoreFetchTask
import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.data.database.models.LeaderboardPopupOperation

class OperationSyncer private constructor() {

    fun syncAddPointsOperations(vararg models: AddPointsOperation) {
        // An AsyncTask instance can run only once, so each call builds a new task. The spread
        // operator passes the vararg array on as the task's parameters.
        AddPointsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *models)
    }

    fun syncLeaderboardPopupOperations(vararg models: LeaderboardPopupOperation) {
        LeaderboardPopupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *models)
    }

    fun runTask(listener: ResultListener?, storeId: String?) {
        // execute uses AsyncTask's default serial executor, so store fetches started anywhere in
        // the app run one after another. The listener and a possibly null storeId go to the task
        // unchanged.
        StoreFetchTask(listener).execute(storeId)
    }

    companion object {
        private var instance: OperationSyncer? = null
            private set

        /**
         * The first check avoids locking once the instance exists. The second check, inside the
         * lock, stops two threads that both saw null from building two instances.
         */
        val getInstance: OperationSyncer
            get() {
                if (instance == null) {
                    synchronized(this) {
                        if (instance == null) {
                            instance = OperationSyncer()
                        }
                    }
                }
                return instance!!
            }
    }
}
