package app.delivery2

import android.os.Looper
import androidx.lifecycle.LiveData
import app.analytics2.Analytics
import app.api.ApiBuilder
import app.result.HttpErrorResult
import app.util2.LocationChecker
import data.resource.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.ServerTest

/** The network client against the stand-in server: a store read, and a server error as the app's error result. */
@RunWith(RobolectricTestRunner::class)
class StoreDetailsRepositoryTest : ServerTest() {
    @Before
    fun setUp() {
        // The request logger reports through Analytics, which the app's start initializes.
        Analytics.getInstance().initialize(RuntimeEnvironment.getApplication())
        // ApiBuilder resolves the connectivity check through Koin.
        val checker = module { single { LocationChecker() } }
        if (GlobalContext.getOrNull() == null) startKoin { modules(checker) } else loadKoinModules(checker)
    }

    /** Runs the main looper until the request has answered. */
    private fun <T> await(liveData: LiveData<Resource<T>>): Resource<T> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = liveData.value
            if (value != null && !value.isLoading) return value
            Thread.sleep(20)
        }
        throw AssertionError("no answer from the server")
    }

    @Test
    fun storeDetailsComeFromTheServer() {
        val result = await(StoreDetailsRepository().fetchStoreFromServer("st-bean"))

        assertTrue(result.isSuccess)
        assertEquals("st-bean", result.data!!.store!!.id)
        assertEquals("Bean House", result.data!!.store!!.enName)
    }

    @Test
    fun unknownStoreReachesTheCallerAsHttpError() {
        val result = await(StoreDetailsRepository().fetchStoreFromServer("st-missing"))

        assertTrue(result.isError)
        assertEquals(404, (result.error as HttpErrorResult).responseCode)
    }
}
