/*
 * Checks that a snap-seen request, made with no sign-in helper called first, ends its flow with an
 * error that carries UnauthorizedApiException instead of throwing out of collection.
 */
package customer.data

import app.data.Resource
import app.request.SnapSeenRequest
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.base.data.UnauthorizedApiException

/** The network client from the app's Koin modules against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ServerErrorTest : ServerTest() {
    @Test
    fun signedOutSnapSeenReachesTheCallerAsUnauthorizedError() {
        // GlobalContext.get() needs Koin to be started before the test body runs, and this test
        // starts none itself.
        val repo = GlobalContext.get().get<CustomerRepository>()

        // toList collects until the flow completes, so the flow must finish after the error. Only
        // the snap id is set; the other four fields are null.
        val results = runBlocking { repo.observeSnapSeen(SnapSeenRequest("snap-1", null, null, null, null)).toList() }

        // The flow must emit exactly two items. The first is not inspected, and the second must be
        // the error.
        assertEquals(2, results.size)
        assertTrue(results[1] is Resource.Error)
        assertTrue((results[1] as Resource.Error).exception is UnauthorizedApiException)
    }
}
