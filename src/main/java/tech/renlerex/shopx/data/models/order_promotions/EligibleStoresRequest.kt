package tech.renlerex.shopx.data.models.order_promotions

/** The body asking which stores a promo code is valid in, as the callers name it. */
typealias EligibleStoresRequest = GetEligibleStoresRequest
