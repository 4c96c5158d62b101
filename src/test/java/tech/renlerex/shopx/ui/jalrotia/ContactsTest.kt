/*
 * Runs the send-points screen against the test server: one espresso purchase gives the customer
 * points, and the sync answer supplies the customer, first operation and first store, passed as
 * intent extras. A two-entry phone book fills the list. The test picks the first contact, sends,
 * and checks through the server that only that contact received points.
 */
package tech.renlerex.shopx.ui.jalrotia

import android.content.Intent
import app.binding.ContactItemBinding
import app.dialog.ContactsPresenter
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.experiments.jalrotiaVersion13.contacts.view.PhoneBook
import tech.renlerex.shopx.ui.activities.buyEspressos

/** The send-points screen lists the phone's contacts, and sends the points to the one picked. */
@RunWith(RobolectricTestRunner::class)
class ContactsTest : ServerTest() {

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pointsGoToTheContactPickedFromTheList() {
        val token = signedInCustomer()
        buyEspressos(token, 1)
        val synced = call("POST", "api/customer/sync", "{}", token).asJsonObject
        // Filled before the activity is built, so the list holds exactly these two contacts, in
        // this order.
        PhoneBook.fill(Triple("7", "Omar", "+201005550007"), Triple("8", "Hana", "+201005550008"))

        val intent = Intent(RuntimeEnvironment.getApplication(), ContactsActivity::class.java)
            .putExtra("bundle_key_customer", Gson().fromJson(synced["customer"], Customer::class.java))
            .putExtra("bundle_key_add_point_operation", Gson().fromJson(synced["add_points_operations"].asJsonArray[0], AddPointsOperation::class.java))
            .putExtra("store", Gson().fromJson(synced["stores"].asJsonArray[0], Store::class.java))
            .putExtra("bundle_key_rate", "5")
        val activity = Robolectric.buildActivity(ContactsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_contacts)!!

        assertTrue(waitFor { list.childCount == 2 })
        // Rows follow the phone book's order: Omar is first, so the tap on child 0 picks him.
        assertEquals(listOf("Omar", "Hana"), (0 until 2).map { ContactItemBinding.bind(list.getChildAt(it)).tvName.text.toString() })
        // The count label is contacts_d formatted with the 2 listed contacts.
        assertEquals(activity.getString(R.string.contacts_d, 2), activity.findViewById<android.widget.TextView>(R.id.tv_contacts)!!.text.toString())

        // Picking Omar fills in the note; Send, on a phone's screen, sends him the points.
        tap(list.getChildAt(0))
        tap(activity.findViewById(R.id.civ_send)!!)
        // The send is counted as finished once a fragment tagged with ContactsPresenter's simple
        // class name appears.
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag(ContactsPresenter::class.java.simpleName) != null })
        val sent = call("GET", "api/customer/jalrotia/past-operations", null, token).asJsonArray.map { it.asJsonObject }
        // A single operation, to Omar's number, shows the points went only to the picked contact.
        assertEquals(listOf("+201005550007"), sent.map { it["receiver_customer"].asJsonObject["phone_number"].asString })
    }
}
