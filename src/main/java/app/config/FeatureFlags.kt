/*
 * Exposes remote config values to the rest of the app as typed getters, through two paths. The
 * outer object reads keys through delegated properties with defaults and wraps them in plain
 * getters, several of which are aliases for one value. JSON-valued keys are parsed with Gson and
 * fall back to a default-constructed config object. The nested SessionManagerCompanion answers the
 * FeatureSource interface by reading FirebaseRemoteConfig directly on each call. It uses
 * Firebase's own values for plain keys and default-constructed objects for JSON ones.
 */
package app.config

import app.remoteconfig.ConfigOwner
import app.remoteconfig.remoteBoolean
import app.remoteconfig.remoteInt
import app.remoteconfig.remoteString
import app.remoteconfig2.WhatsNextRemoteConfig
import app.remoteconfig2.WhatsNextWelcomeOfferTimerRemoteConfig
import app.remoteconfig2.Variant
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

/**
 * The app's remote feature switches. Each property is a remote config value whose default is
 * registered with RemoteKonfig when KoinzApplication adds this object as a model; reads go to the
 * active config every time. The key strings are the ones in FeatureFlagKeys.kt, plus a few of this
 * object's own.
 */
object FeatureFlags : ConfigOwner {

    /** The support chat SDK to start: "FreshChat" or "Zendesk". */
    val chatProvider: String by remoteString(MESSAGING_METHOD, "Zendesk")
    private val forceUpdate: Boolean by remoteBoolean(SHOULD_APP_FORCE_UPDATE_KEY, false)
    private val entryPointsVariant: String by remoteString(ENTRY_POINTS_VARIANT_KEY, "")
    private val followStoreEnabled: Boolean by remoteBoolean(FOLLOW_STORE_ENABLED_KEY, false)
    private val pointsBackEnabled: Boolean by remoteBoolean(POINTS_BACK_ENABLED_KEY, false)
    private val authenticationFlow: Boolean by remoteBoolean(AUTHENTICATION_FLOW_KEY, false)
    private val exploreTabEnabled: Boolean by remoteBoolean(EXPLORE_TAB_ENABLED_KEY, false)
    private val carouselVisible: Boolean by remoteBoolean(CAROUSEL_VISIBILITY_KEY, false)
    private val carouselLocation: String by remoteString(CAROUSEL_LOCATION_KEY, "")
    private val newCheckoutEnabled: Boolean by remoteBoolean(NEW_CHECKOUT_ENABLED_KEY, false)
    private val userMission: String by remoteString(USER_MISSION_KEY, "")
    private val timerConfigValue: Int by remoteInt(WHATS_NEXT_V5X0_TIMER_KEY, 0)
    /**
     * Defaults to the string of DirectionsAppearance.NONE, so an unset key maps to the NONE
     * appearance.
     */
    private val directions: String by remoteString(GET_DIRECTIONS_APPEARANCE_KEY, DirectionsAppearance.NONE.value)
    private val ratingDistance: Boolean by remoteBoolean(RATING_DISTANCE, false)
    private val followType: String by remoteString(FOLLOW_TYPE_KEY, "")
    private val localisationEnabled: Boolean by remoteBoolean("enable_localisation", false)
    private val followersEnabled: Boolean by remoteBoolean("enable_followers", false)
    private val addressChangeEnabled: Boolean by remoteBoolean("enable_address_change", false)
    private val jalrotiaReminderEnabled: Boolean by remoteBoolean("enable_garta_ren", false)
    private val reward: String by remoteString("reward_config", "")
    /**
     * Defaults to "points", so an unset loyalty_type key selects the points kind.
     */
    private val loyaltySource: String by remoteString("loyalty_type", "points")
    private val onboardingAddPointsPopupEnabled: Boolean by remoteBoolean(ONBOARDING_ADD_POINTS_POPUP_ENABLED_KEY, false)

    /** This object itself, for callers that reach the flags through an instance. */
    val instance: FeatureFlags get() = this

    fun shouldAppForceUpdate(): Boolean = forceUpdate
    fun getEntryPointsVariant2(): String = entryPointsVariant
    fun currentProvider(): String = chatProvider

    fun isFollowStoreEnabled(): Boolean = followStoreEnabled
    /**
     * A Boolean val named isFollowStoreEnabled gets a JVM getter isFollowStoreEnabled(), which
     * would clash with the function above, so JvmName gives the getter another name; Kotlin
     * callers still use the property name.
     */
    @get:JvmName("followStoreEnabledFlag")
    val isFollowStoreEnabled: Boolean get() = followStoreEnabled
    fun isFollowStoreEnabled2(): Boolean = followStoreEnabled
    /**
     * The same clash with isFollowStoreEnabled2() is resolved the same way; all four follow-store
     * accessors return one value.
     */
    @get:JvmName("followStoreEnabledFlag2")
    val isFollowStoreEnabled2: Boolean get() = followStoreEnabled
    fun isFollowersEnabled(): Boolean = followersEnabled

    fun isPointsBackEnabled(): Boolean = pointsBackEnabled
    fun isPointsBackEnabled2(): Boolean = pointsBackEnabled

    /** Whether points earned before signup may still show as popups after onboarding. */
    val isOnboardingAddPointsPopupEnabled: Boolean get() = onboardingAddPointsPopupEnabled

    /** True for the new sign-up flow. */
    fun readAuthenticationFlow(): Boolean = authenticationFlow
    fun isExploreTabEnabled2(): Boolean = exploreTabEnabled
    fun isCarouselVisible(): Boolean = carouselVisible
    fun getCarouselLocation2(): String = carouselLocation
    fun isEnableLocalisation(): Boolean = localisationEnabled

    /** The new checkout draws bordered, rounded cards. */
    fun isBorderedStyleEnabled(): Boolean = newCheckoutEnabled
    fun isRoundedCornerEnabled(): Boolean = newCheckoutEnabled
    val isAddressChangeEnabled: Boolean get() = addressChangeEnabled
    val isJalrotiaReminderEnabled2: Boolean get() = jalrotiaReminderEnabled

    /** One of DirectionsAppearance's values. */
    val directionsAppearance: String get() = directions

    fun getTimerConfig(): Int = timerConfigValue

    fun isRatingDistance(): Boolean = ratingDistance

    @get:JvmName("userMissionConfigValue")
    val userMissionConfig: UserMissionConfig get() = parse(userMission) ?: UserMissionConfig()
    fun getUserMissionConfig(): UserMissionConfig = userMissionConfig

    /**
     * Parses the current string on every call; a value that fails to parse gives a default
     * RewardConfig.
     */
    fun rewardConfig(): RewardConfig = parse(reward) ?: RewardConfig()

    /** The store loyalty kind: "gifts" or "points". */
    fun getFeatureSource(): RawConfig = RawConfig(loyaltySource)

    /**
     * reified lets the body pass T::class.java to Gson; runCatching turns a parse exception into
     * null, and Gson may also return null, so callers supply a fallback with ?:.
     */
    private inline fun <reified T> parse(json: String): T? =
        runCatching { Gson().fromJson(json, T::class.java) }.getOrNull()

    /** The FeatureSource that Koin hands out, reading the same remote config. */
    object SessionManagerCompanion : FeatureSource {
        // Fetched on each access rather than cached, so every read uses the current
        // FirebaseRemoteConfig instance.
        private val config: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()

        private fun bool(key: String): Boolean = config.getBoolean(key)
        private fun string(key: String): String = config.getString(key)
        // getLong returns a Long, and toInt keeps only the low 32 bits, so 2147483648 would come
        // back as -2147483648.
        private fun int(key: String): Int = config.getLong(key).toInt()
        private inline fun <reified T> json(key: String): T? =
            runCatching { Gson().fromJson(string(key), T::class.java) }.getOrNull()

        @JvmStatic
        fun getInstance(): SessionManagerCompanion = this

        fun getFollowerType(): String = string(FOLLOW_TYPE_KEY)
        fun isNewCheckoutEnabled2(): Boolean = bool(NEW_CHECKOUT_ENABLED_KEY)

        // Both rating-distance checks read one key, so they always agree.
        override fun isRatingDistanceExperimentEnabled() = bool(RATING_DISTANCE)
        override fun isRatingDistanceEnabled() = bool(RATING_DISTANCE)
        override fun isFriendsListReminderEnabled() = bool(ENABLE_JALROTIA_REMINDER_KEY)
        override fun isFeatureEnabled() = bool("feature_enabled")
        // The basket picks its checkout screen by this, as the ordering tab does by the new checkout key.
        override fun isRemoteFeatureEnabled() = bool(NEW_CHECKOUT_ENABLED_KEY)
        override fun isPickupFeatureEnabled() = bool(PICKUP_MAP_ENABLED_KEY)
        override fun isOrderTrackingEnabled() = bool("order_tracking_enabled")
        override fun isStoreStatsEnabled() = bool("store_stats_enabled")
        override fun isOnlineGiftsEnabled() = bool("online_gifts_enabled")
        override fun isJalrotiaReminderEnabled() = bool("enable_garta_ren")
        override fun isPickupMapEnabled() = bool("enable_zalme_ro")
        // Referral is on only when the parsed referral_config says so; unparsable JSON falls back
        // to ReferralConfig(), and referralEnabled gives the same answer.
        override fun isReferralEnabled() = referralConfig().isEnabled()
        override fun isReferralPromoEnabled() = bool(REFERRAL_PROMO_ENABLED_KEY)
        override fun referralEnabled() = referralConfig().isEnabled()
        override fun storiesEnabled() = bool(STORIES_EXPERIMENT_ENABLED_KEY)
        override fun getStoriesExperimentVariant() = string(STORIES_EXPERIMENT_VERSION)
        override fun isEnabled() = bool(CAROUSEL_VISIBILITY_KEY)
        override fun getSource() = string(CAROUSEL_LOCATION_KEY)
        // Any non-empty variant string counts as an enabled experiment; experimentVariant returns
        // that same string.
        override fun isExperimentEnabled() = string(FOR_YOU_SCREEN_KEY).isNotEmpty()
        override fun experimentVariant() = string(FOR_YOU_SCREEN_KEY)
        override fun referralConfig() = json<ReferralConfig>("referral_config") ?: ReferralConfig()
        // The key is built by appending "_config" to the reminder key, so the two stay in step.
        override fun reminderConfig() = json<ReminderConfig>(ENABLE_JALROTIA_REMINDER_KEY + "_config") ?: ReminderConfig()
        override fun signupConfig() = json<SignupConfig>("signup_config") ?: SignupConfig()
        override fun promoConfig() = json<PromoConfig>(WHATS_NEXT_ORDER_NOW_VIEW_KEY) ?: PromoConfig()
        override fun getPromoConfig() = promoConfig()
        override fun storeCardFeature() = json<StoreCardFeature>("store_card_feature") ?: StoreCardFeature()
        override fun getLoyaltyConfig() = json<LoyaltyConfig>("loyalty_config") ?: LoyaltyConfig()
        override fun getFollowExperimentConfig() = json<FollowExperimentConfig>(FOLLOW_TYPE_KEY + "_experiment") ?: FollowExperimentConfig()
        override fun getFeatureFlags() = json<PickupFeatureFlags>("pickup_feature_flags") ?: PickupFeatureFlags()
        override fun getConfig() = RawConfig(string("bravo_bex_config"))
        override fun getWhatsNextConfig() =
            json<WhatsNextRemoteConfig>(WHATS_NEXT_KEY) ?: WhatsNextRemoteConfig(false, Variant.V5x0)
        // Parses WHATS_NEXT_V5X0_TIMER_KEY as JSON, while the outer timerConfigValue reads the
        // same key as an Int; the fallback has zero in both fields.
        override fun getWhatsNextTimerConfig() =
            json<WhatsNextWelcomeOfferTimerRemoteConfig>(WHATS_NEXT_V5X0_TIMER_KEY) ?: WhatsNextWelcomeOfferTimerRemoteConfig(0, 0f)
        // Reads a different key from getWhatsNextTimerConfig, with the same zeroed fallback.
        override val whatsNextWelcomeOfferTimerRemoteConfig: WhatsNextWelcomeOfferTimerRemoteConfig
            get() = json<WhatsNextWelcomeOfferTimerRemoteConfig>(WHATS_NEXT_WELCOME_OFFER_TIMER_KEY)
                ?: WhatsNextWelcomeOfferTimerRemoteConfig(0, 0f)
        // Comes from the V5X0 timer config, not from whatsNextWelcomeOfferTimerRemoteConfig, so a
        // parse failure there gives that config's fallback value.
        override fun getTimerSeconds() = getWhatsNextTimerConfig().timerDuration
        override fun getVariantConfig() = int("store_variant")
        override fun getDeliveryConfig() = int("delivery_variant")
        override fun getVariant() = string(ENTRY_POINTS_VARIANT_KEY)
        override fun getSessionCount() = int("session_count")
        // Returns the raw WHATS_NEXT_KEY string that getWhatsNextConfig parses.
        override fun getRemoteConfigValue() = string(WHATS_NEXT_KEY)
    }
}
