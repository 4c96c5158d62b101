/*
 * Provides one shared Room database, built on first request and held in a companion field until
 * clearInstance closes and drops it. The build registers a chain of schema migrations and a
 * destructive fallback. When that fallback fires, a callback logs and reports the event and clears
 * the timestamps kept in a SyncTimestampStore obtained through Koin.
 */
package tech.renlerex.shopx.data.database.general

import android.content.Context
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.dao.AddPointsDao
import app.dao.AnnouncementDao
import app.dao.BranchDao
import app.dao.CategoryDao
import app.dao.CustomerDao
import app.dao.ItemDao
import app.dao.LeaderboardPopupDao
import app.dao.LoyaltyItemDao
import app.dao.RecentLocationDao
import app.dao.RecentSearchDao
import app.dao.RedeemRewardDao
import app.dao.ReviewCategoryDao
import app.dao.ReviewTagDao
import app.dao.StatisticsDao
import app.dao.StoreDao
import app.dao.StoreTagDao
import app.dao.StoreWithTagsDao
import app.converters.DatabaseMigrations
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.prefs.SyncTimestampStore

abstract class AppDatabase : RoomDatabase() {

    companion object : KoinComponent {

        /*
        Log tag
         */
        private val TAG = AppDatabase::class.simpleName

        /*
        Unique instance of the app-database
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Resolved through Koin only the first time its value is read, which here happens inside
         * the destructive-migration callback.
         */
        private val koinDatabaseLazy: Lazy<SyncTimestampStore> = inject()

        /**
         * Initialize app-database within the Application context
         */
        fun getInstance(context: Context): AppDatabase {
            // Double-checked locking: the unlocked read serves the common case, and the second
            // check inside synchronized stops two threads that both saw null from building two
            // databases. @Volatile makes the stored reference visible to all threads.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AppDatabase.buildDatabase(context).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {

            // The application context is used so the database never holds on to an Activity or
            // Service passed in by the caller.
            val builder = Room
                .databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "shopx"
                )

            // All migrations are added to the same builder, and Room chains them to find a path
            // from the installed schema version to the target one. For example, a device on
            // version 3 upgrading to 5 runs migration3To4 and then migration4To5.
            DatabaseMigrations.let { databaseMigrations ->
                builder.addMigrations(databaseMigrations.migration1To2).apply {
                    addMigrations(databaseMigrations.migration2To3)
                    addMigrations(databaseMigrations.migration3To4)
                    addMigrations(databaseMigrations.migration4To5)
                    addMigrations(databaseMigrations.migration5To6)
                    addMigrations(databaseMigrations.migration6To7)
                    addMigrations(databaseMigrations.migration7To8)
                    addMigrations(databaseMigrations.migration8To9)
                    addMigrations(databaseMigrations.migration9To10)
                    addMigrations(databaseMigrations.migration10To11)
                    addMigrations(databaseMigrations.migration11To12)
                    addMigrations(databaseMigrations.migration12To13)
                    addMigrations(databaseMigrations.migration13To14)
                    addMigrations(databaseMigrations.migration14To15)
                    addMigrations(databaseMigrations.migration15To16)
                    addMigrations(databaseMigrations.migration16To17)
                    addMigrations(databaseMigrations.migration17To18)
                    addMigrations(databaseMigrations.migration18To19)
                    addMigrations(databaseMigrations.migration19To20)
                    addMigrations(databaseMigrations.migration21To22)
                    addMigrations(databaseMigrations.migration22To23)
                    addMigrations(databaseMigrations.migration24To25)
                }
            }

            builder
                .fallbackToDestructiveMigration()
                .addCallback(object : RoomDatabase.Callback() {
                    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                        val exception =
                            IllegalStateException(
                                "AppDatabase had to destructively migrate. DB version: ${db.version}"
                            )

                        Log.w(
                            TAG,
                            "onDestructiveMigration",
                            exception
                        )

                        FirebaseCrashlytics.getInstance().recordException(exception)

                        // The timestamps are cleared so that the sync and announcement state start
                        // over along with the emptied tables.
                        koinDatabaseLazy.value.apply {
                            clearLastUpdatedTime()
                            clearAnnouncementRefreshAt()
                            clearAnnouncementSyncedAt()
                        }

                    }
                })

            return builder.build()

        }

        /**
         * Closes the database only if it is still open, then clears the field so the next
         * getInstance call builds a new one. Nothing happens when no instance exists.
         */
        fun clearInstance() {

            INSTANCE?.let { notNullDatabase ->
                if (notNullDatabase.isOpen)
                    notNullDatabase.close()
                INSTANCE = null
            }

        }

    }

    /**
     * Room generates the body of each accessor, and the return type alone decides which DAO is
     * handed out, whatever the method name says.
     */
    abstract fun getAchievementDao(): AnnouncementDao

    abstract fun getContactDao(): LeaderboardPopupDao

    abstract fun getUserDao(): StoreWithTagsDao

    abstract fun getActivityDao(): AddPointsDao

    abstract fun getStoreDao(): StoreTagDao

    abstract fun getReviewDao(): StoreDao

    abstract fun getOfferDao(): ReviewCategoryDao

    abstract fun getPointsDao(): ReviewTagDao

    abstract fun getProductDao(): StatisticsDao

    abstract fun getNotificationDao(): RedeemRewardDao

    abstract fun getAlarmDao(): BranchDao

    abstract fun getCartDao(): CustomerDao

    abstract fun getCategoryDao(): ItemDao

    abstract fun getBookmarkDao(): CategoryDao

    abstract fun getDealDao(): RecentLocationDao

    abstract fun getHistoryDao(): RecentSearchDao

    abstract fun getLoyaltyItemDao(): LoyaltyItemDao

}
