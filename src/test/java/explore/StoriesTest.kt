package explore

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.binding.StoreAsStoryBinding
import com.google.android.exoplayer2.C
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import entrypoints.EntryPointsFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.SplashActivity
import tech.renlerex.shopx.widgets.customVeilRecycler.VeilRecyclerFrameView
import java.time.Duration

/**
 * A story row on the home screen opens that store's stories; its snaps play in turn, each shown
 * snap is marked seen on the server, and tapping the store action marks it clicked; the stories' videos are
 * preloaded into the app's video cache; the row shows its stores again when the home screen scrolls back to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class StoriesTest : ServerTest() {
    /**
     * The app runs in its default process, where WorkManager (which the manifest's startup provider
     * initialises; the story player preloads videos with it) runs work at once.
     */
    @Before
    fun startInDefaultProcess() {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        // Robolectric starts no provider: the manifest's startup provider starts as on a device.
        val startup = app.packageManager.getProviderInfo(ComponentName(app, InitializationProvider::class.java), PackageManager.GET_META_DATA)
        Robolectric.buildContentProvider(InitializationProvider::class.java).create(startup)
    }

    @After
    fun clearConfig() = FirebaseRemoteConfig.getInstance().clearValues()

    /** Each test is a new process of the app: screens that earlier tests in this JVM left open hear none of its events. */
    @Before
    fun newEventBus() = EventBus::class.java.getDeclaredField("defaultInstance").run { isAccessible = true; set(null, null) }

    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    private fun snap(token: String, storeId: String, index: Int, flag: String) =
        call("GET", "api/customer/store-stories?store_id=$storeId", null, token).asJsonObject["snaps"].asJsonArray[index].asJsonObject[flag].asBoolean

    /** Opens the home screen of a signed-in customer in Cairo with stories on; the story row. */
    private fun storyRows(): Pair<CustomerMainActivity, RecyclerView> {
        FirebaseRemoteConfig.getInstance().setValue("whats_next_onboarding_timer", 1)
        FirebaseRemoteConfig.getInstance().setValue("stories_experiment_enabled", true)
        FirebaseRemoteConfig.getInstance().setValue("stories_variant", "stories_v1x1")
        deviceInCairo()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java, nextScreenAfter(splash)).setup().get()
        assertTrue(waitFor { main.supportFragmentManager.findFragmentById(R.id.fl_fragment_container) is EntryPointsFragment })
        val list = main.supportFragmentManager.findFragmentById(R.id.fl_fragment_container)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        var section: StoriesSectionView? = null
        assertTrue(waitFor { section = list.find(StoriesSectionView::class.java); section != null })
        val rows = section!!.findViewById<VeilRecyclerFrameView>(R.id.rv_stories)!!.getRecyclerView()
        assertTrue(waitFor { rows.childCount > 0 })
        // The placeholders give way to the story rows.
        assertTrue(waitFor { rows.isShown })
        return main to rows
    }

    private fun MainStoryFragment.shown() = childFragmentManager.fragments.filterIsInstance<StoryDisplayFragment>().first { it.isResumed }

    private fun StoryDisplayFragment.tapNext() {
        val time = SystemClock.uptimeMillis()
        binding.viewOverlay.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1000f, 500f, 0))
        binding.viewOverlay.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1000f, 500f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun aStoryRowPlaysTheStoresSnapsInTurnAndMarksThemOnTheServer() {
        val token = signedInCustomer()
        val (main, rows) = storyRows()
        DataBindingUtil.getBinding<StoreAsStoryBinding>(rows.getChildAt(0))!!.storyContainer.performClick()

        // The stories open over the home screen; the nearest store's first snap is seen.
        var stories: MainStoryFragment? = null
        assertTrue(waitFor { stories = main.supportFragmentManager.fragments.filterIsInstance<MainStoryFragment>().firstOrNull(); stories != null })
        assertTrue(waitFor(100) { snap(token, "st-bean", 0, "seen") })
        // A tap moves on to its next snap, and after its last one to the next store's stories.
        stories!!.shown().tapNext()
        assertTrue(waitFor(100) { snap(token, "st-bean", 1, "seen") })
        stories!!.shown().tapNext()
        assertTrue(waitFor(100) { snap(token, "st-grill", 0, "seen") })

        // The store action is clicked.
        stories!!.shown().binding.cardContainer.performClick()
        assertTrue(waitFor(100) { snap(token, "st-grill", 0, "clicked") })
    }

    @Test
    fun aLaterStoryRowStartsAtItsOwnStore() {
        val token = signedInCustomer()
        val (main, rows) = storyRows()
        rows.scrollToPosition(1)
        assertTrue(waitFor { rows.findViewHolderForAdapterPosition(1) != null })
        val row = DataBindingUtil.getBinding<StoreAsStoryBinding>(rows.findViewHolderForAdapterPosition(1)!!.itemView)!!
        assertEquals("st-grill", row.data!!.storeId)
        row.storyContainer.performClick()
        assertTrue(waitFor { main.supportFragmentManager.fragments.any { it is MainStoryFragment } })
        assertTrue(waitFor(100) { snap(token, "st-grill", 0, "seen") })
        assertFalse(snap(token, "st-bean", 0, "seen"))
    }

    @Test
    fun theStoryRowShowsItsStoresAgainWhenTheHomeScrollsBackToIt() {
        signedInCustomer()
        val home = storyRows().first.supportFragmentManager.findFragmentById(R.id.fl_fragment_container)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Scrolled out of the window (to the end as the stores load) and back, the row shows its stores, not its placeholders again.
        assertTrue(waitFor { home.scrollToPosition(home.adapter!!.itemCount - 1); home.find(StoriesSectionView::class.java) == null })
        home.scrollToPosition(0)
        assertTrue(waitFor { home.find(StoriesSectionView::class.java)?.findViewById<VeilRecyclerFrameView>(R.id.rv_stories)?.getRecyclerView()?.isShown == true })
    }

    @Test
    fun theNextStoresVideoIsPreloadedIntoTheAppsCache() {
        signedInCustomer()
        val (main, rows) = storyRows()
        rows.scrollToPosition(1)
        assertTrue(waitFor { rows.findViewHolderForAdapterPosition(1) != null })
        DataBindingUtil.getBinding<StoreAsStoryBinding>(rows.findViewHolderForAdapterPosition(1)!!.itemView)!!.storyContainer.performClick()
        var stories: MainStoryFragment? = null
        assertTrue(waitFor { stories = main.supportFragmentManager.fragments.filterIsInstance<MainStoryFragment>().firstOrNull(); stories != null })

        // The next store's video snap is whole in the app's cache, as the server serves it, before its page shows.
        val url = server.baseUrl() + "media/stories/sweet-1.mp4"
        val size = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes().size.toLong() }
        assertTrue(waitFor { KoinzApplication.cache!!.getCachedBytes(url, 0, C.LENGTH_UNSET.toLong()) == size })
        // Moving on shows its page, which preloads its video too (the player cannot decode this payload; the page stays).
        stories!!.shown().tapNext()
        assertTrue(waitFor { stories!!.shown().requireArguments().getInt("IndexOfSelectedStory") == 2 })
        val work = WorkManager.getInstance(main)
        assertTrue(waitFor { work.getWorkInfosForUniqueWork("VideoPreloadWorker").get().single().state == WorkInfo.State.SUCCEEDED })
    }
}
