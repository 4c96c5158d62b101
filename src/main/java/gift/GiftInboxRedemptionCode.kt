/*
 * Holds one gift inbox redemption code; equality compares only the code string.
 */
package gift

data class GiftInboxRedemptionCode(val code: String)
