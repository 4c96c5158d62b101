/*
 * Holds string keys as read-only top-level properties, each delegated to StringKeyDelegate, whose
 * getter returns the string passed to its constructor. Reading POINTS_BACK_ENABLED_KEY therefore
 * yields "enable_points_back". Every read returns that same literal, so callers depend on the
 * literal, not on the Kotlin name.
 */
package app.config

val POINTS_BACK_ENABLED_KEY: String by StringKeyDelegate("enable_points_back")

val FOLLOW_STORE_ENABLED_KEY: String by StringKeyDelegate("enable_follow_store")

val ONBOARDING_ADD_POINTS_POPUP_ENABLED_KEY: String by StringKeyDelegate("enable_onboarding_add_points_popup")

val EXPLORE_TAB_ENABLED_KEY: String by StringKeyDelegate("enable_explore_tab")

val PICKUP_MAP_ENABLED_KEY: String by StringKeyDelegate("enable_pickup_map")

val CAROUSEL_LOCATION_KEY: String by StringKeyDelegate("carousel_location")

val CAROUSEL_VISIBILITY_KEY: String by StringKeyDelegate("carousel_visibility")

val USER_MISSION_KEY: String by StringKeyDelegate("user_mission")

val ENABLE_JALROTIA_REMINDER_KEY: String by StringKeyDelegate("enable_jalrotia_reminder")

val WHATS_NEXT_KEY: String by StringKeyDelegate("whats_next")

/**
 * The Kotlin name and the literal differ here, so renaming the property leaves the key unchanged,
 * while editing the string changes what callers read.
 */
val WHATS_NEXT_ORDER_NOW_VIEW_KEY: String by StringKeyDelegate("whats_next_onboarding_screen")

val WHATS_NEXT_V5X0_TIMER_KEY: String by StringKeyDelegate("whats_next_onboarding_timer")

val WHATS_NEXT_WELCOME_OFFER_TIMER_KEY: String by StringKeyDelegate("whats_next_welcome_offer_timer")

val FOR_YOU_SCREEN_KEY: String by StringKeyDelegate("for_you_screen")

/**
 * The key string "new_ordering_tab_variance" shares no wording with the property name, so search
 * by the literal when tracing its use.
 */
val ENTRY_POINTS_VARIANT_KEY: String by StringKeyDelegate("new_ordering_tab_variance")

val AUTHENTICATION_FLOW_KEY: String by StringKeyDelegate("new_v3_signup")

val FOLLOW_TYPE_KEY: String by StringKeyDelegate("follow_brand_type")

val STORIES_EXPERIMENT_ENABLED_KEY: String by StringKeyDelegate("stories_experiment_enabled")

val REFERRAL_PROMO_ENABLED_KEY: String by StringKeyDelegate("referral_promo")

val NEW_SEARCH_KEY: String by StringKeyDelegate("show_new_explore")

val NEW_CHECKOUT_ENABLED_KEY: String by StringKeyDelegate("new_checkout_enabled")

val JALROTIA_NEW_VERSION_KEY: String by StringKeyDelegate("jalrotia_13")

val GET_DIRECTIONS_APPEARANCE_KEY: String by StringKeyDelegate("get_directions_appearance")

val SHOULD_APP_FORCE_UPDATE_KEY: String by StringKeyDelegate("app_force_update")

/**
 * This property and the next three lack the _KEY suffix but are built the same way and also return
 * their literal.
 */
val STORIES_EXPERIMENT_VERSION: String by StringKeyDelegate("stories_variant")

val MESSAGING_METHOD: String by StringKeyDelegate("messaging_method")

val GIFT_PROGRESS: String by StringKeyDelegate("gift_progress")

val RATING_DISTANCE: String by StringKeyDelegate("rating_distance")
