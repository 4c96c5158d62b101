package app.push

/**
 * @param storeId the store id corresponding to the gift redeemed.
 * @param giftId  the gift id corresponding to the gift redeemed.
 */
class GiftSelectedEvent(val storeId: String, val giftId: String) {}
