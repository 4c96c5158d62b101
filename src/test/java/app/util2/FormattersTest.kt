/*
 * Checks the app's text helpers with fixed inputs, including null inputs, which yield an empty
 * string, and an unknown calling code, which yields null.
 */
package app.util2

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.renlerex.shopx.AppTest

/** The text rules screens apply to what the user typed or the server sent. */
@RunWith(RobolectricTestRunner::class)
class FormattersTest : AppTest() {

    @Test
    fun typedNamesLoseRepeatedSpacesAndGreetByTheFirstWord() {
        // The two spaces collapse into one.
        assertEquals("Mona Ali", normalizeSpaces("Mona  Ali"))
        assertEquals("Mona", getFirstWord("Mona Ali"))
        // A null name yields an empty string, not null.
        assertEquals("", getFirstWord(null))
    }

    @Test
    fun typedNumbersLoseSpacesAndDashes() {
        // Both the space and the dash are removed and the digits stay in order.
        assertEquals("01012345678", "010 1234-5678".removeSpacesAndDashes())
    }

    @Test
    fun callingCodesMapToTheirCountryAndUnknownOnesToNone() {
        // Both the "+" prefix and the "00" prefix are accepted.
        assertEquals("eg", countryFromCallingCode("+20"))
        assertEquals("sa", countryFromCallingCode("00966"))
        // "+1" is not mapped, so the result is null.
        assertNull(countryFromCallingCode("+1"))
    }

    @Test
    fun decimalsDropTrailingZerosAndMissingPartsLeaveNoSeparator() {
        // 3.10 drops its trailing zero and becomes 3.1.
        assertEquals("3.1", BigDecimal("3.10").formatDecimal())
        assertEquals("Cairo", joinWithSeparator("Cairo", null))
        // A null price gives an empty string with no currency.
        assertEquals("", formatPriceWithCurrency(null, "EG"))
    }
}
