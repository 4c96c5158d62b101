/*
 * Names four gift and promo code variants, each label being the exact text carried for it.
 */
package app.analytics3

/**
 * Configuration of redemption/promo variants
 */
    enum class GiftPromoVariant(val label: String) {

        WITH_GIFT("with gift"),
        WITHOUT_GIFT("without gift"),
        PROMO_WITH_REMINDER("promo code with reminder"),
        PROMO_WITH_TIMER("promo code with timer")
    }
