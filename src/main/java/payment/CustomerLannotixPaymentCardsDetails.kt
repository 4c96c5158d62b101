/*
 * Holds a list of payment cards in a reassignable cards property.
 */
package payment

import app.payment2.PaymentCard

data class CustomerLannotixPaymentCardsDetails(var cards: List<PaymentCard>)
