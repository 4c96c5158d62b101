/*
 * Starts ExampleActivity and checks which fragment its content frame opens with. It then picks
 * each drawer item and checks the toolbar title and the fragment now in the frame, comparing
 * fragments by class name.
 */
package tech.renlerex.shopx.design_system.example

import androidx.appcompat.widget.Toolbar
import tech.renlerex.shopx.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.R
import android.os.Looper
import com.google.android.material.navigation.NavigationView

@RunWith(RobolectricTestRunner::class)
class ExampleActivityTest : AppTest() {

    @Test
    fun drawerSwitchesBetweenTheDesignSystemPages() {
        val activity = Robolectric.buildActivity(ExampleActivity::class.java).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals(
            "app.colorpicker.ui.ColorPickerFragment",
            activity.supportFragmentManager.findFragmentById(R.id.contentFrame)!!.javaClass.name
        )

        val navigation = activity.findViewById<NavigationView>(R.id.navigationView)!!
        // Each triple is a menu item, the title string it should set and the fragment class it
        // should show.
        for ((item, title, page) in listOf(
            Triple(R.id.navGrid, R.string.gridTitle, "app.screens.BindingFragment"),
            Triple(R.id.navMap, R.string.mapTitle, "icon.picker.IconsFragment"),
            Triple(R.id.navHome, R.string.homeTitle, "app.email.EmailFragment"),
        )) {
            // Runs the item as a tap on it would. The main looper is then idled so the fragment
            // transaction has committed before the checks.
            navigation.menu.performIdentifierAction(item, 0)
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(activity.getString(title), toolbar.title)
            assertEquals(page, activity.supportFragmentManager.findFragmentById(R.id.contentFrame)!!.javaClass.name)
        }
    }
}
