/*
 * Checks three ways the brands list can fail to show normally: an unknown promo code, a timer
 * whose stored time has already passed, and location that is refused. Every test goes through
 * `open`, which signs a customer in and, unless told otherwise, grants fine location and sets an
 * enabled GPS provider with a last known fix. It then starts the activity for the given code with
 * the title "Promo". Results are read either from the view model's `currentState` or from the
 * binding's views.
 */
package tech.renlerex.shopx.experiments.whatsNext.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import app.prefs.WhatsNextPromoTimerSettings
import app.prefs.WhatsNextPromoTimerStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import whatsnext.presentation.WhatsNextBrandsListUiState
import tech.renlerex.shopx.ServerTest

/** What the brands list does with a promo the server doesn't know, a run-out timer and no location. */
@RunWith(RobolectricTestRunner::class)
class BrandsListRulesTest : ServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * When `located` is false, no permission is granted and no fix is set, so the activity has to
     * ask for location; `deniedLocationShowsTheErrorState` depends on that request existing.
     */
    private fun open(code: String, located: Boolean = true): WhatsNextBrandsListActivity {
        signedInCustomer()
        if (located) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).apply {
                setProviderEnabled(LocationManager.GPS_PROVIDER, true)
                setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.06; longitude = 31.22 })
            }
        }
        return Robolectric.buildActivity(WhatsNextBrandsListActivity::class.java, WhatsNextBrandsListActivity.newIntent(app, code, "Promo")).setup().get()
    }

    @Test
    fun unknownPromoCodeHidesTheList() {
        val activity = open("BEANXX")
        // For a code the server does not know, the state settles on `Failure` and the list is
        // hidden.
        assertTrue(waitFor { activity.viewModel.currentState == WhatsNextBrandsListUiState.Failure })
        assertEquals(View.GONE, activity.binding.itemsList.visibility)
    }

    @Test
    fun runOutPromoStartsNoTimer() {
        // The last value is set one second before now, whereas GiftsTest stores a minute ahead and
        // sees the timer; here the timer stays hidden.
        GlobalContext.get().get<WhatsNextPromoTimerStore>().saveSettings(
            WhatsNextPromoTimerSettings("BEANCB", "5% cashback", "5", 60_000, System.currentTimeMillis() - 1_000)
        )
        val activity = open("BEANCB")
        assertEquals(View.GONE, activity.binding.countdownTimer.visibility)
    }

    @Test
    fun deniedLocationShowsTheErrorState() {
        val activity = open("BEANCB", located = false)
        // The customer turns the system's location question down.
        val asked = shadowOf(activity).lastRequestedPermission!!
        // Answers with the activity's own request code and marks every permission it asked for as
        // denied, so the denial is matched to that request.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(waitFor { activity.viewModel.currentState == WhatsNextBrandsListUiState.Error })
        assertEquals(View.GONE, activity.binding.itemsList.visibility)
    }
}
