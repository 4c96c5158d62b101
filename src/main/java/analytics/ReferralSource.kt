/*
 * Pairs the referral kind with its fixed label string in value.
 */
package analytics

//Referral
enum class ReferralSource(val value: String) {
    WhatsNextReferral("Referral What's Next")
}
