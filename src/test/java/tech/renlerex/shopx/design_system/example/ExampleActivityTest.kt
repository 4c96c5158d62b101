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
        navigation.menu.performIdentifierAction(R.id.navGrid, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.gridTitle), toolbar.title)
        assertEquals(
            "app.screens.BindingFragment",
            activity.supportFragmentManager.findFragmentById(R.id.contentFrame)!!.javaClass.name
        )
    }
}
