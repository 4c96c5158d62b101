package customer.data

import app.api.ApiBuilder
import app.data.Resource
import app.request.SnapSeenRequest
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import server.Server
import tech.renlerex.shopx.AppTest
import tech.renlerex.shopx.base.data.UnauthorizedApiException

/** The network client from the app's Koin modules against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ServerErrorTest : AppTest() {
    private lateinit var server: Server

    @Before
    fun startServer() {
        server = Server.start(0)
        ApiBuilder.baseUrlOverride = server.baseUrl()
    }

    @After
    fun stopServer() {
        ApiBuilder.baseUrlOverride = null
        server.stop()
    }

    @Test
    fun signedOutSnapSeenReachesTheCallerAsUnauthorizedError() {
        val repo = GlobalContext.get().get<CustomerRepository>()

        val results = runBlocking { repo.observeSnapSeen(SnapSeenRequest("snap-1", null, null, null, null)).toList() }

        assertEquals(2, results.size)
        assertTrue(results[1] is Resource.Error)
        assertTrue((results[1] as Resource.Error).exception is UnauthorizedApiException)
    }
}
