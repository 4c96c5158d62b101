/*
 * Pairs a payment card with an accompanying message in one response.
 */
package app.payment2

data class AddCardResponse(
    val card: PaymentCard,
    val message: String
)
