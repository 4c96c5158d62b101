/*
 * Holds screen target name strings, each starting with target_screen_, as properties of one
 * object. Most are public @JvmField vars that Java code can read and overwrite directly. Three are
 * private and are read only through the getters at the end.
 */
package app.analytics2

object ScreenTargetNames {

    @JvmField
    var howItWorksScreen = "target_screen_how_it_works"

    /**
     * Tab screens follow target_screen_tab_ plus the owning side (customer or store) and the tab,
     * e.g. customer plus home gives target_screen_tab_customer_home.
     */
    @JvmField
    var customerHomeTabScreen = "target_screen_tab_customer_home"

    @JvmField
    var customerInboxTabScreen = "target_screen_tab_customer_inbox"

    @JvmField
    var customerNearbyTabScreen = "target_screen_tab_customer_nearby"

    @JvmField
    var storeMyPointsTabScreen = "target_screen_tab_store_my_points"

    @JvmField
    var storeMenuItemsTabScreen = "target_screen_tab_store_menu_items"

    @JvmField
    var storeAboutTabScreen = "target_screen_tab_store_about"

    @JvmField
    var leaderboardScreen = "target_screen_leaderboard"

    /**
     * Popup screens place popup right after the prefix, as target_screen_popup_ plus the popup's
     * subject.
     */
    @JvmField
    var lockedGiftPopupScreen = "target_screen_popup_locked_gift"

    @JvmField
    var redeemGiftScreen = "target_screen_redeem_gift"

    @JvmField
    var leaderboardGiftsPopupScreen = "target_screen_popup_leaderboard_gifts"

    /**
     * Private, so outside code reads it only via getNewPointsPopupScreen and cannot reassign it.
     */
    private var newPointsPopupScreen = "target_screen_popup_new_points"

    private var newPointsResponsePopupScreen = "target_screen_popup_new_points_response"

    @JvmField
    var storeChatThreadScreen = "target_screen_store_chat_thread"

    @JvmField
    var redeemGiftPopupScreen = "target_screen_popup_redeem_gift"

    @JvmField
    var loginWithPhoneScreen = "target_screen_login_with_phone"

    private var loginContinueScreen = "target_screen_login_continue"

    @JvmField
    var signupAccountTypeScreen = "target_screen_signup_account_type"

    @JvmField
    var signupRegularFormScreen = "target_screen_signup_regular_form"

    @JvmField
    var signupContinueFormScreen = "target_screen_signup_continue_form"

    @JvmField
    var signupMissingDataPopupScreen = "target_screen_popup_signup_missing_data"

    @JvmField
    var contactUsPopupScreen = "target_screen_popup_contact_us"

    @JvmField
    var announcementPopupScreen = "target_screen_popup_announcement"

    @JvmField
    var helpScreen = "target_screen_help"

    @JvmField
    var customerLogScreen = "target_screen_customer_log"

    @JvmField
    var customerEditProfileScreen = "target_screen_customer_edit_profile"

    @JvmField
    var helpPopupScreen = "target_screen_popup_help"

    //  Functions

    fun getNewPointsPopupScreen() = newPointsPopupScreen

    /**
     * Returns the value at call time, and the private var can change only from inside this object.
     */
    fun getNewPointsResponsePopupScreen() = newPointsResponsePopupScreen

    fun getLoginContinueScreen() = loginContinueScreen
}
