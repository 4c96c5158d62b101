/*
 * Referral labels where the Null entry carries a null value instead of a string.
 */
package analytics

enum class NullableReferralSource(val value: String?) {
    WhatsNextReferral("Referral What's Next"),
    Null(null)
}
