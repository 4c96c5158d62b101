package tech.renlerex.shopx

import com.blankj.utilcode.util.Utils
import android.os.Looper
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.data.database.general.AppDatabase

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
    }

    @After
    fun stopAppKoin() {
        stopKoin()
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads), at most [tries] / 20 s. */
    fun waitFor(tries: Int = 200, condition: () -> Boolean): Boolean {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }
}
