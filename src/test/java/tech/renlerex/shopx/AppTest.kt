package tech.renlerex.shopx

import org.junit.After
import org.koin.core.context.stopKoin

/**
 * Robolectric makes a new KoinzApplication for each test, whose onCreate starts Koin again: the
 * container that the last test's application started is stopped after it.
 */
abstract class AppTest {
    @After
    fun stopAppKoin() {
        stopKoin()
    }
}
