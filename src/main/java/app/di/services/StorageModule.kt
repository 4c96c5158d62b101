/*
 * Registers every binding as a Koin single, created on the first get() and then shared app-wide.
 * The four DAOs all come from the one AppDatabase binding. The remaining stores read
 * androidContext(), so the Android context must be set on the Koin application before any of them
 * is resolved.
 */
package app.di.services

import android.content.Context
import android.content.SharedPreferences
import app.dao.AnnouncementDao
import app.dao.CustomerDao
import app.dao.LoyaltyItemDao
import app.dao.StoreDao
import app.prefs.OrderingKeyValueStore
import app.prefs.OrderingKeyValueStoreSharedPrefsImpl
import app.prefs.RecentSearchesStore
import app.prefs.RecentSearchesStoreImpl
import app.prefs.SyncTimestampStore
import app.prefs.SyncTimestampStoreImpl
import app.prefs.WhatsNextPromoTimerStore
import app.prefs.WhatsNextPromoTimerStoreImpl
import app.prefs.UserKeyValueStore
import app.prefs.UserKeyValueStoreSharedPrefsImpl
import kotlinx.coroutines.Dispatchers
import tech.renlerex.shopx.data.database.general.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's local key-value stores. The user and ordering stores share the app's common
 * preferences file ("shared", the one the rest of the app reads) and do their I/O on Dispatchers.IO.
 */
object StorageModule {
    val module: Module = module {
        single<SharedPreferences> {
            androidContext().getSharedPreferences("shared", Context.MODE_PRIVATE)
        }
        // The unqualified get() resolves to the SharedPreferences single above, the only one in
        // this module.
        single<UserKeyValueStore> { UserKeyValueStoreSharedPrefsImpl(get(), Dispatchers.IO) }
        single<OrderingKeyValueStore> { OrderingKeyValueStoreSharedPrefsImpl(get(), Dispatchers.IO) }
        single<RecentSearchesStore> { RecentSearchesStoreImpl(androidContext()) }
        single<SyncTimestampStore> { SyncTimestampStoreImpl(androidContext()) }
        single { AppDatabase.getInstance(androidContext()) }
        // Each DAO interface is bound to the getter on its line of the same AppDatabase; changing
        // a getter changes what every injector of that interface receives.
        single<AnnouncementDao> { get<AppDatabase>().getAchievementDao() }
        single<CustomerDao> { get<AppDatabase>().getCartDao() }
        single<StoreDao> { get<AppDatabase>().getReviewDao() }
        single<LoyaltyItemDao> { get<AppDatabase>().getLoyaltyItemDao() }
        single<WhatsNextPromoTimerStore> { WhatsNextPromoTimerStoreImpl(androidContext()) }
    }
}
