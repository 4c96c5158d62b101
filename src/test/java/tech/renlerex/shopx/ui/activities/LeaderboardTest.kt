package tech.renlerex.shopx.ui.activities

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.LeaderboardPopupOperation
import tech.renlerex.shopx.data.database.models.Store

/** The leaderboard popup asks the server for the customer's rank in the store and shows it. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTest : ServerTest() {
    @Test
    fun popupShowsTheCustomersRankInTheStore() {
        buyEspressos(signedInCustomer("1002223333", "Omar"), 4)
        // Signed in last, so the device keeps this customer's session; 60 points put them second.
        buyEspressos(signedInCustomer(), 2)
        val store = Store().apply { id = "st-bean"; enName = "Bean House" }
        val operation = LeaderboardPopupOperation("st-bean", System.currentTimeMillis())

        val popup = Robolectric.buildActivity(
            PopupLeaderboard::class.java,
            PopupLeaderboard.createIntent(RuntimeEnvironment.getApplication(), operation, store)
        ).setup().get()

        val rank = popup.findViewById<TextView>(R.id.tv_rank)!!
        val expected = popup.getString(R.string.hash_rank, 2)
        waitFor { rank.text.toString() == expected }
        assertEquals(expected, rank.text.toString())
    }
}
