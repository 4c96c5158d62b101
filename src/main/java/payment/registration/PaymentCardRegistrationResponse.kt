/*
 * Holds the email and registration ID returned by card registration.
 */
package payment.registration

data class PaymentCardRegistrationResponse(
    val email: String, val registeration_id: String
)
