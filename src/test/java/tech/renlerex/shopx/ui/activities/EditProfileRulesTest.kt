/*
 * Robolectric test that starts the app as a signed-in customer through the splash screen, then
 * opens the profile edit screen with an intent built from the splash activity. It makes two
 * invalid saves in turn and checks the field error each one raises, then checks that no dialog
 * appeared and that the account on the server still has no email.
 */
package tech.renlerex.shopx.ui.activities

import android.content.Intent
import android.widget.EditText
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest

/**
 * The checks the profile edit screen makes before saving: an email that is not one, or a new
 * password whose confirmation differs, is marked on its field and nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileRulesTest : ServerTest() {
    @Test
    fun badEmailOrUnconfirmedPasswordIsNotSaved() {
        signedInCustomer()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        nextScreenAfter(splash)
        val edit = Robolectric.buildActivity(CustomerEditProfile::class.java, Intent(splash, CustomerEditProfile::class.java)).setup().get()
        val name = edit.findViewById<EditText>(R.id.et_name)!!
        val email = edit.findViewById<EditText>(R.id.et_email)!!
        // Wait until the saved name is filled in, so the edits below are made on the loaded form
        // and not before it.
        waitFor { name.text.isNotEmpty() }

        // The text has no domain after the at sign, so the email check rejects it.
        email.setText("mona@")
        edit.findViewById<android.view.View>(R.id.btn_save)!!.performClick()
        assertNotNull(email.error)

        // A well-formed email, so only the differing confirmation can stop this save.
        email.setText("mona@mail.example")
        edit.findViewById<EditText>(R.id.et_password)!!.setText("secret2")
        edit.findViewById<EditText>(R.id.et_confirm_password)!!.setText("secret3")
        edit.findViewById<android.view.View>(R.id.btn_save)!!.performClick()
        assertNotNull(edit.findViewById<EditText>(R.id.et_confirm_password)!!.error)

        assertNull(ShadowDialog.getLatestDialog())
        // The server's record for this phone number still has a null email, so neither click sent
        // an update.
        assertNull(call("POST", "api/customer/get-account-type", """{"country_code":"+20","phone_number":"1001234567"}""")
            .asJsonObject["customer"].asJsonObject["email"])
    }
}
