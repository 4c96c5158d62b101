/*
 * formatCount leaves 999 whole, shows 1500 as 1.5k and 2,500,000 as 2.5M, with one decimal kept.
 */
package app.util2

import tech.renlerex.shopx.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NumberFormatTest : AppTest() {

    @Test
    fun countsBelowAThousandStayWholeAndLargerOnesTakeTheirUnit() {
        assertEquals("999", formatCount(999))
        assertEquals("1.5k", formatCount(1500))
        assertEquals("2.5M", formatCount(2_500_000))
    }
}
