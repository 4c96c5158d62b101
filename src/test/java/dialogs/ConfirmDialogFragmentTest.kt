/*
 * Runs two checks on dialog fragments hosted by FAQActivity. The confirm dialog's retry button
 * must call the listener and remove the dialog, and an action sheet shown before the activity is
 * recreated must be gone afterwards. Every click and recreation is followed by idling the main
 * looper, so fragment transactions finish before the asserts.
 */
package dialogs

import android.os.Looper
import android.view.View
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.AppTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.activities.FAQActivity

@RunWith(RobolectricTestRunner::class)
class ConfirmDialogFragmentTest : AppTest() {

    @Test
    fun retryIsHandedBackToTheScreenAndTheDialogCloses() {
        val activity = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        var confirmed = false
        val dialog = ConfirmDialogFragment()
        // The listener is set before show, and a captured local var records whether onConfirm ran.
        dialog.setListener(object : ConfirmDialogFragment.Listener {
            override fun onConfirm() {
                confirmed = true
            }
        })
        dialog.show(activity.supportFragmentManager, "confirm")
        shadowOf(Looper.getMainLooper()).idle()

        // The button is searched in the dialog's own window, not in the activity's layout.
        dialog.dialog!!.findViewById<View>(R.id.btn_try_again)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(confirmed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("confirm"))
    }

    @Test
    fun anActionSheetOpenWhenTheScreenTurnsIsClosed() {
        val screen = Robolectric.buildActivity(FAQActivity::class.java).setup()
        // An empty dismiss listener is enough; the sheet only needs some listener attached before
        // the recreation.
        ActionDialogFragment.Builder().setDismissListener { }.build()
            .show(screen.get().supportFragmentManager, "action")
        shadowOf(Looper.getMainLooper()).idle()

        // The framework makes the sheet again without its listeners, which the turn loses.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // This lookup runs on the recreated activity's manager, so null means the restored sheet
        // was removed.
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("action"))
    }
}
