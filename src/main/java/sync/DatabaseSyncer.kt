/*
 * Saves one server sync response into the local database and shared preferences, then decides
 * which points popups to show. sync queues runSync on this instance's executor. runSync calls
 * saveSyncData, posts a success or failure StatusEvent, clears SyncManager's in-progress flag,
 * then updates the badge and handles unseen points. handleUnseenPoints splits the sorted points
 * operations into ones to post and ones to mark seen, using filterFirstPerStore and
 * excludeFiltered on the same array.
 */
package sync

import android.content.Context
import android.util.Log
import app.analytics.AppUtils
import app.analytics.CustomerPrefs
import app.config.FeatureFlags
import app.popup.AddPointsPopup
import app.popup.PopupQueue
import app.push.StatusEvent
import app.session.BaseAuthActivity
import app.sync.SyncPayload
import app.util.flattenStoreTags
import app.util2.CommonUtils
import com.blankj.utilcode.util.ActivityUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import events.EventBus
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.data.database.models.LeaderboardPopupOperation
import tech.renlerex.shopx.data.database.models.Store
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class DatabaseSyncer(private val db: AppDatabase, private val syncResponse: SyncPayload) {

    /**
     * Each DatabaseSyncer owns its own thread, so its work runs off the thread that calls sync.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()

    /**
     * Keeps operations with leaderboardJoined exactly 1 and seen and expired exactly 0, and each
     * match must carry a storeId. Null input returns null so the caller skips the write; an empty
     * array gives an empty result.
     */
    private fun toLeaderboardPopups(addPointsOperations: Array<AddPointsOperation>?): Array<LeaderboardPopupOperation>? {
        if (addPointsOperations == null) return null

        val list = ArrayList<LeaderboardPopupOperation>()
        for (op in addPointsOperations) {
            if (op.leaderboardJoined == 1 && op.seen == 0 && op.expired == 0) {
                list.add(LeaderboardPopupOperation(op.storeId!!, op.createdAt))
            }
        }
        return list.toTypedArray()
    }

    /**
     * All operations are enqueued before the queue is started once; null input neither enqueues
     * nor starts it.
     */
    private fun postPointsPopups(addPointsOperations: List<AddPointsOperation>?) {
        if (addPointsOperations == null) return

        for (op in addPointsOperations) {
            PopupQueue.getInstance().enqueue(AddPointsPopup(300, op))
        }

        PopupQueue.getInstance().start()
    }

    /**
     * Keeps up to limit operations from each run of equal storeId, tracking only the previous id;
     * for example, storeIds A,A,B,A with limit 1 keep the first A, then B, then the last A. An
     * operation with a null storeId counts against the current run, and one at the very start is
     * kept because count starts at 0.
     */
    private fun filterFirstPerStore(sorted: Array<AddPointsOperation>?, limit: Int): ArrayList<AddPointsOperation> {
        val filtered = ArrayList<AddPointsOperation>()
        if (sorted != null) {
            var lastStoreID = ""
            var count = 0
            for (op in sorted) {
                if (lastStoreID != op.storeId && op.storeId != null) {
                    lastStoreID = op.storeId!!
                    count = 1
                    filtered.add(op)
                } else {
                    if (count < limit) {
                        filtered.add(op)
                        count++
                    }
                }
            }
        }
        return filtered
    }

    /**
     * Walks sorted and filtered in step, so filtered must be an in-order subsequence of sorted, as
     * filterFirstPerStore produces. If an entry of filtered never matches, every later operation
     * is kept.
     */
    private fun excludeFiltered(sorted: Array<AddPointsOperation>?, filtered: ArrayList<AddPointsOperation>): Array<AddPointsOperation> {
        val remaining = ArrayList<AddPointsOperation>()
        if (sorted != null) {
            var filtereIndex = 0
            for (op in sorted) {
                if (filtereIndex < filtered.size && op == filtered[filtereIndex]) {
                    filtereIndex++
                } else {
                    remaining.add(op)
                }
            }
        }
        return remaining.toTypedArray()
    }

    /**
     * StatusEvent(1) is posted only when all of saveSyncData finished. Any exception stops the
     * remaining writes, is reported, and becomes StatusEvent(0).
     */
    private fun runSync(context: Context) {
        try {
            saveSyncData(syncResponse, context)
            EventBus.getInstance().post(StatusEvent(1))
        } catch (t: Exception) {
            FirebaseCrashlytics.getInstance().recordException(t)
            Log.e(TAG, "Error handling sync", t)
            Log.d(TAG, " SYNC :: CATCH IN SAVING :: " + t.message)
            EventBus.getInstance().post(StatusEvent(0))
        }

        // The flag is cleared whatever the save outcome, so SyncManager can accept a new sync
        // while the badge and popup steps below still run. Those steps also run after a failed
        // save.
        SyncManager.resetInProgress()

        updateBadge(syncResponse, context)
        handleUnseenPoints()
    }

    private fun saveSyncData(response: SyncPayload, context: Context) {
        response.statistics?.let { db.getProductDao().saveAll(it) }

        response.customer?.let { db.getCartDao().upsertAll(it) }

        CustomerPrefs.saveCustomer(context, response.customer)

        if (response.stores != null) {
            db.getReviewDao().upsertPreservingStatus(*response.stores!!)
        }

        // save store config (tags)
        if (response.storeTags != null) {
            db.getStoreDao().upsertAll(*response.storeTags!!)
        }
        db.getStoreDao().deleteByIds(db, "storetag", response.deletedStoreTags)

        val storeTags = flattenStoreTags(response.stores)
        db.getUserDao().upsertAll(*storeTags.toTypedArray())

        // save branches
        if (response.branches != null) {
            db.getAlarmDao().upsertAll(*response.branches!!)
        }
        db.getAlarmDao().deleteByIds(db, "branch", response.deletedBranches)
        // save categories
        if (response.categories != null) {
            db.getBookmarkDao().upsertAll(*response.categories!!)
        }
        db.getBookmarkDao().deleteByIds(db, "category", response.deletedCategories)
        // save items
        if (response.items != null) {
            db.getCategoryDao().upsertAll(*response.items!!)
        }
        db.getCategoryDao().deleteByIds(db, "item", response.deletedItem)

        // save loyalty items
        if (response.loyaltyItems != null) {
            db.getLoyaltyItemDao().upsertAll(*response.loyaltyItems!!)
        }
        if (response.deletedLoyaltyItems != null) {
            // Loyalty items are marked deleted instead of being removed by id like the other
            // sections.
            db.getLoyaltyItemDao().markDeleted(*response.deletedLoyaltyItems!!)
        }

        // save add point operations
        if (response.addPointsOperations != null) {
            db.getActivityDao().upsertAll(*response.addPointsOperations!!)
        }

        db.getActivityDao().deleteByIds(db, "addPointsOperation", response.deletedPointsOperations)

        // save leaderboard popup operations
        toLeaderboardPopups(response.addPointsOperations)?.let {
            db.getContactDao().upsertAll(*it)
        }

        // save redeem reward operations
        if (response.redeemRewardOperation != null) {
            db.getNotificationDao().upsertAll(*response.redeemRewardOperation!!)
        }

        // save review category
        if (response.reviewCategories != null) {
            db.getOfferDao().upsertAll(*response.reviewCategories!!)
        }
        db.getOfferDao().deleteByIds(db, "reviewCategory", response.deletedReviewCategories)

        // save review tags
        if (response.reviewTags != null) {
            db.getPointsDao().upsertAll(*response.reviewTags!!)
        }
        db.getPointsDao().deleteByIds(db, "reviewTag", response.deletedReviewTags)

        updateWidgetStores(context, response.stores)

        // Preference edits are applied last, so last_updated_time, which startSyncFromPrefs sends
        // on the next sync, only advances when every write before it succeeded.
        val preferences = context.getSharedPreferences("shared", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        if (response.giftInbox != null) {
            editor.putInt("number_unseen_messages_gift_inbox", response.giftInbox!!.numberOfUnseenMessages)
        }
        if (response.lastUpdatedTime != null) {
            editor.putLong("last_updated_time", response.lastUpdatedTime!!.toLong())
        }
        editor.apply()

    }

    /**
     * Failures here are only logged and do not change the status already posted.
     */
    private fun updateBadge(response: SyncPayload, context: Context) {
        try {
            if (response.giftInbox != null) {
                CommonUtils.showResourceToast(context, response.giftInbox!!.numberOfUnseenMessages)
            }
        } catch (e: Exception) {
            Log.d(TAG, "App Icon Badge Failed")
        }

    }

    /**
     * A null array still updates availability by passing null; otherwise the stores are copied
     * into a list in their given order.
     */
    private fun updateWidgetStores(context: Context, stores: Array<Store>?) {
        if (stores == null) {
            AppUtils.saveHomeTabAvailability(context, null)
            return
        }

        val storeUids = ArrayList<Store>()
        for (store in stores) {
            storeUids.add(store)
        }
        AppUtils.saveHomeTabAvailability(context, storeUids)
    }

    /**
     * The given objects are changed in place and then written back in one upsert.
     */
    private fun markSeen(unseenAddPoints: Array<AddPointsOperation>) {
        for (op in unseenAddPoints) {
            op.seen = 1
        }
        db.getActivityDao().upsertAll(*unseenAddPoints)
    }

    private fun handleUnseenPoints() {
        // Pre-signup unseen operations are marked seen only when this flag is off. Nothing happens
        // when customer or signupTime is null.
        if (!FeatureFlags.isOnboardingAddPointsPopupEnabled) {
            var presignupPoints = syncResponse.customer?.signupTime?.toLong()?.let {
                db.getActivityDao().getPresignupUnseen(it) }

            if (presignupPoints != null) {
                Log.d(TAG, "presignupUnseenPointsOperation = $presignupPoints")
                markSeen(presignupPoints)
            }
        }

        val active = db.getActivityDao().getAllSorted()

        // With limit 1, one operation per storeId run is kept for posting, and the rest become
        // unseenPoints.
        val toBePosted = filterFirstPerStore(active, 1)
        val unseenPoints = excludeFiltered(active, toBePosted)

        val act = ActivityUtils.getTopActivity()
        // When the top activity is a BaseAuthActivity, this sync marks nothing seen and posts
        // nothing.
        if (act !is BaseAuthActivity) {
            markSeen(unseenPoints)

            // Operations still active at the current time are appended after the per-store ones
            // before posting.
            val unexpired = db.getActivityDao().getActive(System.currentTimeMillis())
            if (unexpired != null) {
                toBePosted.addAll(unexpired)
            }

            postPointsPopups(toBePosted)
        }
    }

    /**
     * This returns at once, and the save, the flag reset and the popups happen later on the
     * executor.
     */
    fun sync(context: Context) {
        executor.execute { runSync(context) }
    }

    companion object {
        private val TAG = DatabaseSyncer::class.simpleName
    }
}
