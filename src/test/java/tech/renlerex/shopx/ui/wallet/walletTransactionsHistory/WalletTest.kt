package tech.renlerex.shopx.ui.wallet.walletTransactionsHistory

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiBuilder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.Server
import tech.renlerex.shopx.AppTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.activities.LoyaltyCustomer
import tech.renlerex.shopx.ui.activities.idleUntil

/** The wallet screen shows the server's balance and lists the wallet's transactions. */
@RunWith(RobolectricTestRunner::class)
class WalletTest : AppTest() {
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
    fun walletListsTheCashbackAndTheBalance() {
        // 90 spent with the 5% cashback code: 4.50 back to the wallet.
        LoyaltyCustomer(server).buyEspressos(3)

        // The profile screen opens it with no extras.
        val activity = Robolectric.buildActivity(WalletTransactionsHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_history)!!
        // Balance header, first-transaction header and the one transaction.
        idleUntil { list.adapter!!.itemCount == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        val texts = (0 until list.childCount).flatMap { i ->
            listOf(R.id.tv_value, R.id.tv_amount).mapNotNull { list.getChildAt(i).findViewById<TextView>(it)?.text?.toString() }
        }
        assertTrue(texts.toString(), texts.any { it.contains("4.50") && !it.contains("+") })
        assertTrue(texts.toString(), texts.any { it.contains("+4.50") })
    }
}
