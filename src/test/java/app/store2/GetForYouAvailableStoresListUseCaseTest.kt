/*
 * Seeds one enabled store and one loyalty item for it in Room, then wraps the app's
 * StoreRepository so that its stores stream emits that store twice. It collects the whole output
 * of the use case and expects one success result per emission.
 */
package app.store2

import app.data.Resource
import app.stores.data.StoreRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.renlerex.shopx.AppTest
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store

/** The For You gifts list: the app's own store repository, whose stores stream here sends its stores twice, as after an update. */
@RunWith(RobolectricTestRunner::class)
class GetForYouAvailableStoresListUseCaseTest : AppTest() {
    @Test
    fun eachStoresEmissionGivesTheEnabledStoresWithGiftsOnce() {
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        // points = 100 and pickupStatus = "service_enabled" make the store one the use case keeps;
        // its loyalty item is linked by the "s1" store id.
        val store = Store().apply { id = "s1"; points = 100; pickupStatus = "service_enabled" }
        // The writes run off the main thread, which Room refuses by default.
        offMain {
            db.getReviewDao().upsertAll(store)
            db.getLoyaltyItemDao().upsertAll(LoyaltyItem("r1", "Coffee", 50, "all", "s1"))
        }
        val app = GlobalContext.get().get<StoreRepository>()
        // Kotlin delegation sends every member to the app's repository except observeStores.
        val twice = object : StoreRepository by app {
            override fun observeStores() = flow {
                emit(Resource.Success(listOf(store)))
                // The pause keeps the two emissions apart in time, as after an update.
                delay(300)
                emit(Resource.Success(listOf(store)))
            }
        }

        // toList returns only once the use case's flow completes, which here follows the end of
        // the two-item stream.
        val results = runBlocking { GetForYouAvailableStoresListUseCase(StoresProvider(twice), app).getAvailableStores().toList() }

        // Exactly two success lists, each holding only s1, so neither emission is dropped or
        // merged with the other.
        assertEquals(listOf(listOf("s1"), listOf("s1")), results.filterIsInstance<Resource.Success<List<Triple<Store, Long, List<LoyaltyItem>>>>>().map { it.data.map { t -> t.first.id } })
    }
}
