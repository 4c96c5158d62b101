package tech.renlerex.shopx

import com.blankj.utilcode.util.Utils
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import app.basket.BasketManager
import app.session.UserSession
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.ProfileFragment
import sync.SyncManager
import tech.renlerex.shopx.data.database.general.AppDatabase
import java.util.concurrent.Executors

/**
 * Robolectric makes a new KoinzApplication for each test, whose onCreate starts Koin again: the
 * container that the last test's application started is stopped after it.
 */
abstract class AppTest {
    /** On a device the utilcode library's provider initialises it before any screen; Robolectric starts no provider. */
    @Before
    fun initUtils() {
        Utils.init(RuntimeEnvironment.getApplication())
        // The JVM keeps the database that an earlier test's application opened; this one opens its own.
        AppDatabase.clearInstance()
        // Nor is an earlier test's sync still running: its answer went to a main looper that is gone.
        SyncManager.resetInProgress()
        // Nor the push or deep link an earlier test's splash screen kept for its process, which this one's main screen would open again.
        UserSession.clear()
        // Nor the order an earlier test's order card handed the basket to pay again, which hides a later checkout's promo code.
        BasketManager::class.java.getDeclaredField("currentOrder").apply { isAccessible = true }.set(BasketManager.getInstance(), null)
    }

    @After
    fun stopAppKoin() {
        stopKoin()
    }

    /** Runs the block on a thread of its own and gives its result: Room refuses queries on the main thread. */
    fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /** Runs the main looper until the condition holds (network answers arrive on other threads), at most [tries] / 20 s. */
    fun waitFor(tries: Int = 200, condition: () -> Boolean): Boolean {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** Taps the view as a person does: a touch at its middle, through its window. */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The main screen's More (profile) tab, once it is resumed. */
    fun moreTab(main: FragmentActivity): ProfileFragment {
        assertTrue(waitFor { main.supportFragmentManager.fragments.any { it is ProfileFragment && it.isResumed } })
        return main.supportFragmentManager.fragments.first { it is ProfileFragment } as ProfileFragment
    }

    /** A finger's swipe up the window by [by] px from [from], held still before it lets go (no fling); the page settles before the next touch. */
    fun swipeUp(window: View, by: Float, from: Float = 1900f) {
        val start = SystemClock.uptimeMillis()
        val ys = (0..16).map { from - by * it / 16 }
        fun touch(action: Int, at: Long, y: Float) = window.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, 540f, y, 0))
        ys.forEachIndexed { i, y -> touch(if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, 20L * i, y) }
        touch(MotionEvent.ACTION_UP, 20L * ys.size + 400, ys.last())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }
}
