package tech.renlerex.shopx.ui.wallet.walletTransactionsHistory

import android.view.View
import android.widget.TextView
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.RecyclerView
import app.ordering.FlowRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.activities.buyEspressos

/** The wallet screen shows the server's balance and lists the wallet's transactions, also when the balance answers last. */
@RunWith(RobolectricTestRunner::class)
class WalletTest : ServerTest() {
    @Test
    fun walletListsTheCashbackAndTheBalance() {
        // 90 spent with the 5% cashback code: 4.50 back to the wallet.
        buyEspressos(signedInCustomer(), 3)
        // The server's balance answers only when the test lets it through.
        val real = GlobalContext.get().get<FlowRepository>()
        val balance = MediatorLiveData<Any>()
        loadKoinModules(module { factory<FlowRepository> { Proxy.newProxyInstance(FlowRepository::class.java.classLoader, arrayOf(FlowRepository::class.java)) { _, m, args ->
            if (m.name == "getSelectedStore") balance else m.invoke(real, *(args ?: emptyArray())) } as FlowRepository } })

        // The profile screen opens it with no extras.
        val activity = Robolectric.buildActivity(WalletTransactionsHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_history)!!
        // For two seconds the list is laid out with the balance held back: the transactions' page comes first.
        // Nothing has failed: no row offers to try again.
        waitFor(40) { list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            assertFalse((0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.tv_retry)?.isShown == true }); false }
        balance.addSource(real.selectedStore) { balance.value = it }
        // Balance header, first-transaction header and the one transaction.
        waitFor { list.adapter!!.itemCount == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        val texts = (0 until list.childCount).flatMap { i ->
            listOf(R.id.tv_value, R.id.tv_amount).mapNotNull { list.getChildAt(i).findViewById<TextView>(it)?.text?.toString() }
        }
        assertTrue(texts.toString(), texts.any { it.contains("4.50") && !it.contains("+") })
        assertTrue(texts.toString(), texts.any { it.contains("+4.50") })
    }
}
