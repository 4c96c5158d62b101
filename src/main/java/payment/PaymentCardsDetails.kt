package payment

/** The saved cards answer of the payment API, as the callers name it. */
typealias PaymentCardsDetails = CustomerLannotixPaymentCardsDetails

/** The payment method chosen last, as the callers name it. */
typealias LastSelectedPaymentMethod = LastSelectedMethod
