package gift

/** The code a gift is redeemed with in store, as the callers name it. */
typealias GiftRedemptionCode = GiftInboxRedemptionCode
