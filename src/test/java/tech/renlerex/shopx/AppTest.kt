package tech.renlerex.shopx

import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric makes a new KoinzApplication for each test, whose onCreate starts Koin again: the
 * container that the last test's application started is stopped after it.
 */
abstract class AppTest {
    /** On a device the utilcode library's provider initialises it before any screen; Robolectric starts no provider. */
    @Before
    fun initUtils() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopAppKoin() {
        stopKoin()
    }
}
