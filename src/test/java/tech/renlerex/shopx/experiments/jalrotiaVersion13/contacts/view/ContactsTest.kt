/*
 * PhoneBook answers contact queries from a list shared through its companion. fill replaces that
 * list, registers the provider under the contacts authority and grants READ_CONTACTS, so it must
 * run before a screen reads contacts. The first test buys, syncs and opens the contacts screen
 * with the synced customer, operation and store. It then picks both contacts, sends, and reads
 * what the server recorded. The second test sends through the server directly and checks that the
 * reminder screen lists the friend.
 */
package tech.renlerex.shopx.experiments.jalrotiaVersion13.contacts.view

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.ContactItemBinding2
import app.dialog.ContactsPresenter
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.ui.activities.buyEspressos
import tech.renlerex.shopx.experiments.jalrotiaVersion13.reminder.view.JalrotiaExperimentReminderActivity
import app.dto.JalrotiaReminderFriendsResponse
import app.usecase.FriendReminderPartitioner
import app.binding.FriendRemindBinding

/** The phone's contacts: (id, name, number) rows the test puts in, served as the contacts provider serves them. */
class PhoneBook : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // Phone-number queries are told apart from contact queries by the URI prefix, and each
        // kind gets its own columns.
        val phones = uri.toString().startsWith(Phone.CONTENT_URI.toString())
        val cursor = MatrixCursor(
            if (phones) arrayOf(Phone.CONTACT_ID, Phone.NUMBER)
            else arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER)
        )
        // A contact query with a deeper path gets an empty cursor.
        if (uri.pathSegments.size > 1 && !phones) return cursor // a contact's photo: none
        for ((id, name, number) in rows) {
            // Contact queries list every row with HAS_PHONE_NUMBER set to "1". Phone queries
            // return only rows whose id equals the first selection argument; the selection text
            // itself is ignored.
            if (!phones) cursor.addRow(arrayOf(id, name, "1")) else if (args?.firstOrNull() == id) cursor.addRow(arrayOf(id, number))
        }
        return cursor
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /**
         * Shared by every PhoneBook instance; fill clears it before adding.
         */
        val rows = mutableListOf<Triple<String, String, String>>()

        fun fill(vararg contacts: Triple<String, String, String>) {
            rows.clear()
            rows.addAll(contacts)
            Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        }
    }
}

/** Sending the points of an order to two friends picked from the phone's contacts. */
@RunWith(RobolectricTestRunner::class)
class ContactsTest : ServerTest() {

    @Test
    fun pointsGoToTheTwoPickedContacts() {
        val token = signedInCustomer()
        buyEspressos(token, 2)
        val synced = call("POST", "api/customer/sync", "{}", token).asJsonObject
        // Half of the operation's remaining points, rounded down: 41 remaining would give 20 each.
        val each = synced["add_points_operations"].asJsonArray[0].asJsonObject["remaining"].asInt / 2
        PhoneBook.fill(Triple("1", "Ali", "+201005550001"), Triple("2", "Sara", "+201005550002"))

        val intent = Intent(RuntimeEnvironment.getApplication(), JalrotiaExperimentContactsActivity::class.java)
            .putExtra("bundle_key_customer", Gson().fromJson(synced["customer"], Customer::class.java))
            .putExtra("bundle_key_add_point_operation", Gson().fromJson(synced["add_points_operations"].asJsonArray[0], AddPointsOperation::class.java))
            .putExtra("store", Gson().fromJson(synced["stores"].asJsonArray[0], Store::class.java))
        val activity = Robolectric.buildActivity(JalrotiaExperimentContactsActivity::class.java, intent).setup().get()
        val binding = activity.binding
        binding.text2.performClick()
        // waitFor's result is asserted, so a list that never shows both contacts fails here.
        assertTrue(waitFor { binding.list1.childCount == 2 })
        // Each row's binding is fetched from the list's current child view at the time of the
        // call.
        fun row(i: Int) = DataBindingUtil.getBinding<ContactItemBinding2>(binding.list1.getChildAt(i))!!
        assertEquals(listOf("Ali", "Sara"), (0 until 2).map { row(it).text.text.toString() })

        row(0).root.performClick()
        // Waits for the first pick to show before the second click; this wait's result is not
        // asserted.
        waitFor { row(0).checkBox.isChecked }
        row(1).root.performClick()
        assertTrue(waitFor { binding.footerLayout.visibility == View.VISIBLE })
        binding.profileImage.performClick()

        // The server is only read once the fragment tagged with ContactsPresenter's simple name
        // has appeared.
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag(ContactsPresenter::class.java.simpleName) != null })
        val sent = call("GET", "api/customer/jalrotia/past-operations", null, token).asJsonArray.map { it.asJsonObject }
        // Both friends are expected in the order they were picked, each with half the points.
        assertEquals(listOf("+201005550001", "+201005550002"), sent.map { (it["receiver_customer"] as JsonObject)["phone_number"].asString })
        assertEquals(listOf(each, each), sent.map { it["points"].asInt })
    }

    @Test
    fun friendsSentPointsAreListedToRemind() {
        val token = signedInCustomer()
        buyEspressos(token, 1)
        val op = call("POST", "api/customer/sync", "{}", token).asJsonObject["add_points_operations"].asJsonArray[0].asJsonObject
        // Sends through the server directly to one number, which no test customer signed up with.
        call("POST", "api/customer/send-jalrotia-points-to-friends",
            """{"store_id":"st-bean","points_operation_id":"${op["id"].asString}","friends_phone_numbers":["+201005550003"]}""", token)
        val past = call("GET", "api/customer/jalrotia/past-operations", null, token).asJsonArray
            .map { Gson().fromJson(it, JalrotiaReminderFriendsResponse::class.java) }
        // The pair splits the past operations by whether the friend uses the app, and both halves
        // go to the screen.
        val (appUsers, others) = FriendReminderPartitioner().partitionByAppUser(past)
        val app = RuntimeEnvironment.getApplication()

        val activity = Robolectric.buildActivity(JalrotiaExperimentReminderActivity::class.java,
            JalrotiaExperimentReminderActivity.newIntent(app, appUsers, others)).setup().get()
        val list = activity.binding.recyclerView
        // A count header, then the friend who has no account yet.
        assertTrue(waitFor { list.childCount == 2 })
        // Child 0 is the header, so the friend's row is child 1.
        val row = DataBindingUtil.getBinding<FriendRemindBinding>(list.getChildAt(1))!!
        assertEquals("+201005550003", row.titleView.text.toString())
    }
}
