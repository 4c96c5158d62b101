package tech.renlerex.shopx.data.models.basket_models

/** A gift in the basket, as some callers name it. */
typealias BasketLoyaltyItem = LoyaltyBasketItem
