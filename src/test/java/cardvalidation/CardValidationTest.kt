/*
 * Calls each card validator directly. Every validator returns a pair of whether the input failed
 * and the error to show, so a pass is (false, null) and a failure carries one specific error.
 */
package cardvalidation

import com.lannotix.fortpaymentsdk.domain.model.CardBrand
import com.lannotix.fortpaymentsdk.domain.model.FortError
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

/** The rules the card form checks before a card payment is sent. */
class CardValidationTest {
    /**
     * The result every validator gives for a valid input.
     */
    private val ok = Pair(false, null)
    /**
     * A fixed "today" of 15 June 2026 keeps the expiry results the same whatever day the test
     * runs.
     */
    private val june2026 = Calendar.getInstance().apply { set(2026, Calendar.JUNE, 15) }

    @Test
    fun cardNumberMustPassTheChecksum() {
        // Spaces between the groups are accepted.
        assertEquals(ok, LuhnValidator("4111 1111 1111 1111").validate())
        // Changing only the last digit breaks the checksum.
        assertEquals(Pair(true, FortError.INVALID_CARD_NUMBER), LuhnValidator("4111111111111112").validate())
    }

    @Test
    fun expiryIsRefusedWhenMalformedOrPast() {
        // The current month and year are still valid.
        assertEquals(ok, ExpiryValidator(june2026, 6, 2026).validate())
        assertEquals(Pair(true, FortError.INVALID_CARD_EXPIRY_MONTH), ExpiryValidator(june2026, 13, 2027).validate())
        // 2025 is before 2026, so the year is refused on its own.
        assertEquals(Pair(true, FortError.INVALID_CARD_EXPIRY_YEAR), ExpiryValidator(june2026, 5, 2025).validate())
        // A valid month in the current year but before June fails on the full date.
        assertEquals(Pair(true, FortError.INVALID_CARD_EXPIRY_DATE), ExpiryValidator(june2026, 5, 2026).validate())
    }

    @Test
    fun cvcLengthFollowsTheCardBrand() {
        // Visa takes 3 digits, so 4 is refused, and Amex needs 4, so 3 is refused.
        assertEquals(ok, CvcLengthValidator("123", CardBrand.VISA).validate())
        assertEquals(Pair(true, FortError.INVALID_CVC_LENGTH_OTHERS), CvcLengthValidator("1234", CardBrand.VISA).validate())
        assertEquals(Pair(true, FortError.INVALID_CVC_LENGTH_AMEX), CvcLengthValidator("123", CardBrand.AMEX).validate())
    }

    @Test
    fun anEmptyRequiredFieldIsRefused() {
        // An empty value returns the error the validator was given.
        assertEquals(Pair(true, FortError.EMPTY_CARD_CVC), RequiredFieldValidator("", FortError.EMPTY_CARD_CVC).validate())
    }
}
