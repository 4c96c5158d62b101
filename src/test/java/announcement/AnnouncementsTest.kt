package announcement

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.popup.PopupQueue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import foryou.NewForYouFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.RoutingItem
import tech.renlerex.shopx.ui.activities.AppAnnouncementPopupActivity
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.StoreMainActivity

/**
 * The main screen shows the server's announcements as popups one after another, and in the For
 * You carousel, keeping the time of the sync for the next one; a popup once shown does not pop up
 * again.
 */
@RunWith(RobolectricTestRunner::class)
class AnnouncementsTest : ServerTest() {
    @After
    fun clearConfig() = FirebaseRemoteConfig.getInstance().clearValues()

    @Test
    fun mainScreenShowsTheServersAnnouncementsAsPopupsAndCarousel() {
        // The popup queue lives as long as the process: popups an earlier test's main screen left are dropped.
        PopupQueue.getInstance().clear()
        PopupQueue.getInstance().showNext()
        FirebaseRemoteConfig.getInstance().setValue("for_you_screen", "ForYou")
        signedInCustomer()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("shared", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("home_tab_availability", true).commit()
        val intent = CustomerMainActivity.newIntent(RuntimeEnvironment.getApplication(), "FOR_YOU")
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java, intent).setup().get()

        val first = nextScreenAfter(main)!!
        assertEquals(AppAnnouncementPopupActivity::class.java.name, first.component?.className)
        assertEquals("an-1", first.getParcelableExtra<RoutingItem>("app_announcement")!!.id)
        // Closing one popup shows the next.
        val popup = Robolectric.buildActivity(AppAnnouncementPopupActivity::class.java, first).setup()
        popup.get().findViewById<View>(R.id.iv_close_icon)!!.performClick()
        popup.pause().stop().destroy()
        assertEquals("an-2", nextScreenAfter(main)!!.getParcelableExtra<RoutingItem>("app_announcement")!!.id)

        val forYou = main.supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as NewForYouFragment
        val list = forYou.binding.recyclerView
        assertTrue(waitFor {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            val row = list.findViewHolderForAdapterPosition(0) as AnnouncementsCarouselAdapter.CarouselViewHolder?
            row?.binding?.carouselPager?.adapter?.itemCount == 3
        })
        assertTrue(prefs.getLong("announcement_synced_at", 0) > 0)
        // The first page shows the first announcement: tapping it opens its store.
        assertTrue(waitFor { forYou.childFragmentManager.findFragmentByTag("f0")?.view != null })
        val page = forYou.childFragmentManager.findFragmentByTag("f0") as AnnouncementFragment
        ((page.requireView() as ViewGroup).getChildAt(0)).performClick()
        val store = nextScreenAfter(main)!!
        assertEquals(StoreMainActivity::class.java.name, store.component?.className)
        assertEquals("st-bean", store.getParcelableExtra<Store>("store")!!.id)
    }

    @Test
    fun aLaterStartOfTheMainScreenDoesNotPopUpTheShownAnnouncementsAgain() {
        PopupQueue.getInstance().clear()
        PopupQueue.getInstance().showNext()
        signedInCustomer()
        val first = Robolectric.buildActivity(CustomerMainActivity::class.java).setup()
        repeat(3) {
            val popup = Robolectric.buildActivity(AppAnnouncementPopupActivity::class.java, nextScreenAfter(first.get())).setup()
            popup.get().findViewById<View>(R.id.iv_close_icon)!!.performClick()
            popup.pause().stop().destroy()
        }
        first.pause().stop().destroy()

        val later = Robolectric.buildActivity(CustomerMainActivity::class.java).setup().get()
        // Of what the screen starts (its permission request) within 5 s, none is a popup.
        val started = shadowOf(later.application)
        assertFalse(waitFor(100) {
            generateSequence { started.nextStartedActivity }.any { it.component?.className == AppAnnouncementPopupActivity::class.java.name }
        })
    }
}
