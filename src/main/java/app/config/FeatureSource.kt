package app.config

import app.remoteconfig2.WhatsNextRemoteConfig
import app.remoteconfig2.WhatsNextWelcomeOfferTimerRemoteConfig

/**
 * The remote feature switches and experiment settings the view models read. Koin hands out
 * FeatureFlags.SessionManagerCompanion, which reads each value from the active remote config on
 * every call.
 */
interface FeatureSource {
    fun isRatingDistanceExperimentEnabled(): Boolean
    fun isRatingDistanceEnabled(): Boolean
    fun isFriendsListReminderEnabled(): Boolean
    fun isFeatureEnabled(): Boolean
    fun isRemoteFeatureEnabled(): Boolean
    fun isPickupFeatureEnabled(): Boolean
    fun isOrderTrackingEnabled(): Boolean
    fun isStoreStatsEnabled(): Boolean
    fun isOnlineGiftsEnabled(): Boolean
    fun isJalrotiaReminderEnabled(): Boolean
    fun isPickupMapEnabled(): Boolean
    fun isReferralEnabled(): Boolean
    fun isReferralPromoEnabled(): Boolean
    fun referralEnabled(): Boolean
    fun storiesEnabled(): Boolean
    fun getStoriesExperimentVariant(): String

    /** The carousel switch and where it shows ("OrderingTab" ...). */
    fun isEnabled(): Boolean
    fun getSource(): String

    /** The "for you" experiment: on/off and its variant name. */
    fun isExperimentEnabled(): Boolean
    fun experimentVariant(): String

    fun referralConfig(): ReferralConfig
    fun reminderConfig(): ReminderConfig
    fun signupConfig(): SignupConfig
    fun promoConfig(): PromoConfig
    fun getPromoConfig(): PromoConfig
    fun storeCardFeature(): StoreCardFeature
    fun getLoyaltyConfig(): LoyaltyConfig
    fun getFollowExperimentConfig(): FollowExperimentConfig
    fun getFeatureFlags(): PickupFeatureFlags
    fun getConfig(): RawConfig
    fun getWhatsNextConfig(): WhatsNextRemoteConfig
    fun getWhatsNextTimerConfig(): WhatsNextWelcomeOfferTimerRemoteConfig
    val whatsNextWelcomeOfferTimerRemoteConfig: WhatsNextWelcomeOfferTimerRemoteConfig
    fun getTimerSeconds(): Int
    fun getVariantConfig(): Int
    fun getDeliveryConfig(): Int
    fun getVariant(): String
    fun getSessionCount(): Int
    fun getRemoteConfigValue(): String
}
