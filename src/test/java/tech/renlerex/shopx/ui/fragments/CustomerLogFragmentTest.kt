/*
 * Seeds the app database with one store and two point operations, then hosts CustomerLogFragment
 * inside a plain FAQActivity and checks the first row its list binds. The writes go through
 * offMain and finish before the activity is built, so the fragment's loader finds both operations.
 * The row is bound by hand from the adapter, so the check does not depend on which views the list
 * happened to lay out.
 */
package tech.renlerex.shopx.ui.fragments

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.renlerex.shopx.AppTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.ui.activities.FAQActivity

@RunWith(RobolectricTestRunner::class)
class CustomerLogFragmentTest : AppTest() {

    @Test
    fun pointsEarnedAreListedNewestFirst() {
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        offMain {
            // As the sync keeps a store: marked visited.
            db.getReviewDao().upsertPreservingStatus(Store().apply { id = "s1"; enName = "Cafe One"; arName = "Cafe One" })
            // createdAt values of 1_000 and 5_000 make op2 the newer one, so newest-first puts its
            // 35 points at position 0.
            db.getActivityDao().upsertAll(
                AddPointsOperation(id = "op1", points = 20, createdAt = 1_000L, storeId = "s1"),
                AddPointsOperation(id = "op2", points = 35, createdAt = 5_000L, storeId = "s1")
            )
        }
        val activity = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        val fragment = CustomerLogFragment()
        // FAQActivity only hosts the fragment. commitNow adds it synchronously, so its view exists
        // on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.log_recycler_view)!!
        // The loader reads the database in the background and hands its result to the main thread.
        waitFor { list.adapter != null }
        list.measure(0, 0)
        // Measures and lays out the list at a fixed 1080×1920 before its adapter is read.
        list.layout(0, 0, 1080, 1920)

        assertEquals(2, list.adapter!!.itemCount)
        // Creates and binds a holder for position 0 directly, so the row read is the adapter's
        // first item whatever the list attached.
        val first = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(0))
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(first, 0)
        val description = first.itemView.findViewById<TextView>(R.id.log_row_desc)!!.text.toString()
        // The newest operation (35 points) comes first, with its store.
        assertTrue(description, description.contains("35") && description.contains("Cafe One"))
    }
}
