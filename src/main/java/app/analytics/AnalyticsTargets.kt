/*
 * Builds one fixed lookup table that maps screen and control keys to the event-name strings used
 * for analytics. The companion object creates the single instance through the private constructor
 * and then fills targetNames by calling buildTargetNames on that instance, so the table is
 * complete as soon as the companion is first used. Keys come in two kinds: runtime simple names of
 * screen classes, read through ::class.java.simpleName, and constant strings for actions, buttons,
 * list items and app lifecycle moments. Callers read the shared map directly, and nothing in this
 * class adds to it or removes from it after construction.
 */
package app.analytics

import dialogs.ContactSupportBottomSheet
import dialogs.ContactUsBottomSheetFragment
import dialogs.GiftBasketBottomSheet
import dialogs.MapLockedLoyaltyItemDialogFragment
import dialogs.MissingDataBottomSheetFragment
import dialogs.PickupMenuItemOrderingBottomSheetFragment
import app.delivery.GiftInboxFragment
import app.delivery.LeaderBoardFragment
import app.delivery.StoreContainerFragment
import app.delivery.StoreListFragment
import app.giftinbox.GiftInboxDialog
import foryou.NewForYouFragment

import java.util.HashMap

import tech.renlerex.shopx.ui.activities.AppAnnouncementPopupActivity
import tech.renlerex.shopx.ui.activities.BasketCheckoutPickupActivity
import tech.renlerex.shopx.ui.activities.BasketItemsReviewActivity
import tech.renlerex.shopx.ui.activities.CustomerEditProfile
import tech.renlerex.shopx.ui.activities.CustomerInboxActivity
import tech.renlerex.shopx.ui.activities.FAQActivity
import tech.renlerex.shopx.ui.activities.HowItWorks
import tech.renlerex.shopx.ui.activities.PickupIntroductionTutorialActivity
import tech.renlerex.shopx.ui.activities.PopupLeaderBoardGifts
import tech.renlerex.shopx.ui.activities.PopupLeaderboard
import tech.renlerex.shopx.ui.activities.PopupNewPoints
import tech.renlerex.shopx.ui.activities.StoreAboutActivity
import tech.renlerex.shopx.ui.activities.StoreRedeem
import tech.renlerex.shopx.ui.authentication.landing.LandingPageActivity
import tech.renlerex.shopx.ui.authentication.login.LoginActivity
import tech.renlerex.shopx.ui.authentication.signupAccountType.SignupAccountTypeActivity
import tech.renlerex.shopx.ui.authentication.signupOptionalData.SignupOptionalDataActivity
import tech.renlerex.shopx.ui.authentication.signupRegular.SignupRegularActivity
import tech.renlerex.shopx.ui.fragments.CustomerLogFragment
import tech.renlerex.shopx.ui.fragments.MyPointsFragment
import tech.renlerex.shopx.ui.fragments.StoreMenuFragment
import tech.renlerex.shopx.ui.fragments.tracking.CustomerTrackingActivity

/**
 * Maps screen class names and target keys to analytics event names.
 */
class AnalyticsTargets private constructor() {

    /**
     * Both properties are initialized top to bottom, once, the first time the class is used.
     * Nothing runs again after that, so the table reflects only what buildTargetNames put in at
     * that moment.
     */
    public companion object {

        /**
         * This line must stay above targetNames. The next property calls buildTargetNames on this
         * instance, and companion properties are initialized in declaration order. If this line
         * moved below, instance would not yet be set when that call runs.
         */
        public val instance = AnalyticsTargets()
        /**
         * This is the single table that every caller shares. It is a public, mutable
         * java.util.HashMap, so a put from any caller changes the names all other callers see.
         * Lookup is by exact, case-sensitive string. A key that was never added gives null from
         * get, so callers must handle a missing event name.
         */
        public val targetNames:HashMap<String, String> = instance.buildTargetNames()

    }//end companion object

    /**
     * Fills a fresh map and returns it. It takes no parameters and reads no state, so each call
     * yields an equal, separate map. Because put replaces any earlier value for the same key, each
     * key should appear only once; a repeated key keeps only its last value and silently drops the
     * earlier one.
     */
    private fun buildTargetNames():HashMap<String, String> {

        // Created with the default capacity. The map grows several times while the entries below
        // are added, but this happens only once, during companion initialization.
        val targetNames = HashMap<String, String>()
        //screens
        targetNames.put(LandingPageActivity::class.java.simpleName , "target_screen_login_with_phone")
        // The key is the unqualified class name. LoginActivity::class.java.simpleName yields
        // "LoginActivity", so targetNames["LoginActivity"] returns "target_screen_login_continue".
        // A screen that looks itself up by its own javaClass.simpleName matches this entry.
        // Renaming the class changes the key while the event name stays the same.
        targetNames.put(LoginActivity::class.java.simpleName , "target_screen_login_continue")
        targetNames.put(SignupAccountTypeActivity::class.java.simpleName , "target_screen_signup_account_type")
        targetNames.put(SignupRegularActivity::class.java.simpleName , "target_screen_signup_regular_form")
        targetNames.put(SignupOptionalDataActivity::class.java.simpleName , "target_screen_signup_continue_form")
        targetNames.put(ContactSupportBottomSheet::class.java.simpleName , "target_screen_popup_help")
        targetNames.put(NewForYouFragment::class.java.simpleName , "target_screen_tab_customer_home")
        targetNames.put(CustomerLogFragment::class.java.simpleName , "target_screen_customer_log")
        targetNames.put(CustomerEditProfile::class.java.simpleName , "target_screen_customer_edit_profile")
        targetNames.put(MyPointsFragment::class.java.simpleName , "target_screen_tab_store_my_points")
        targetNames.put(StoreMenuFragment::class.java.simpleName , "target_screen_tab_store_menu_items")
        targetNames.put(StoreAboutActivity::class.java.simpleName , "target_screen_tab_store_about")
        targetNames.put(LeaderBoardFragment::class.java.simpleName , "target_screen_leaderboard")
        targetNames.put(PopupLeaderBoardGifts::class.java.simpleName , "target_screen_popup_leaderboard_gifts")
        targetNames.put(PopupLeaderboard::class.java.simpleName , "screen_popup_leaderboard_welcome")
        targetNames.put(StoreRedeem::class.java.simpleName , "target_screen_redeem_gift")
        targetNames.put(HowItWorks::class.java.simpleName , "target_screen_how_it_works")
        targetNames.put(FAQActivity::class.java.simpleName , "target_screen_help")
        targetNames.put(CustomerInboxActivity::class.java.simpleName , "target_screen_tab_customer_inbox")
        // simpleName drops the package. Two screen classes with the same short name in different
        // packages would therefore share one key, and the later put would decide the event name
        // for both.
        targetNames.put(StoreListFragment::class.java.simpleName , "target_screen_tab_customer_nearby")
        targetNames.put(ContactUsBottomSheetFragment::class.java.simpleName , "target_screen_popup_contact_us")
        targetNames.put(AppAnnouncementPopupActivity::class.java.simpleName , "target_screen_popup_announcement")
        // No class reference backs this screen, so its key is a literal constant. A caller must
        // pass exactly "TARGET_SCREEN_CUSTOMER_SIDE_MENU" to get
        // "target_screen_customer_side_menu"; any other casing or spelling returns null.
        targetNames.put("TARGET_SCREEN_CUSTOMER_SIDE_MENU" , "target_screen_customer_side_menu")
        targetNames.put(GiftInboxFragment::class.java.simpleName , "target_screen_store_chat_thread")
        targetNames.put(GiftInboxDialog::class.java.simpleName , "target_screen_popup_redeem_gift")
        // The stored value keeps mixed case ("facebookKit"), so event names in this table are not
        // all lower case. Callers get them back exactly as written here.
        targetNames.put("TARGET_SCREEN_FACEBOOKKIT_PHONE_VALIDATION" , "target_screen_facebookKit_phone_validation")
        targetNames.put("" , "screen_walkthrough_1")
        targetNames.put("" , "screen_walkthrough_2")
        targetNames.put("" , "screen_walkthrough_3")
        targetNames.put("" , "screen_walkthrough_4")
        targetNames.put(MissingDataBottomSheetFragment::class.java.simpleName , "target_screen_popup_signup_missing_data")
        targetNames.put(PopupNewPoints::class.java.simpleName , "target_screen_popup_new_points")
        targetNames.put(MapLockedLoyaltyItemDialogFragment::class.java.simpleName , "target_screen_popup_locked_gift")
        // Class-name keys and literal keys live in one flat namespace. A literal key added here
        // must not equal the simple name of any screen class used above, or one put would replace
        // the other.
        targetNames.put("TARGET_SCREEN_POPUP_NEW_POINTS_RESPONSE" , "target_screen_popup_new_points_response")
        targetNames.put("" , "target_screen_popup_find_stores_choose_city")
        targetNames.put("" , "target_screen_popup_signup_choose_birthday")
        targetNames.put("" , "target_screen_popup_signup_phone_choose_country")


        //pickup screens
        targetNames.put(PickupIntroductionTutorialActivity::class.java.simpleName, "target_screen_pickup_intro")
        // Fragments, bottom sheets and activities are keyed the same way: only the short class
        // name counts. For example, "StoreContainerFragment" gives "target_screen_pickup_menu".
        targetNames.put(StoreContainerFragment::class.java.simpleName, "target_screen_pickup_menu")
        targetNames.put(PickupMenuItemOrderingBottomSheetFragment::class.java.simpleName, "target_screen_pickup_menu_item")
        targetNames.put(BasketItemsReviewActivity::class.java.simpleName, "target_screen_pickup_basket")
        targetNames.put(GiftBasketBottomSheet::class.java.simpleName, "target_screen_pickup_loyalty_items")
        targetNames.put(BasketCheckoutPickupActivity::class.java.simpleName, "target_screen_pickup_confirm_order")
        // CustomerTrackingActivity is imported from a fragments.tracking package, but only its
        // simple name "CustomerTrackingActivity" becomes the key. Moving the class to another
        // package has no effect on lookup.
        targetNames.put(CustomerTrackingActivity::class.java.simpleName, "target_screen_pickup_order_tracking")




        //actions
        targetNames.put("actionView" , "action_view")
        // The five action keys are camelCase literals that map to snake_case names; for example,
        // "actionScroll" gives "action_scroll". Their casing differs from the upper-case target
        // constants below, and lookups must match it exactly.
        targetNames.put("actionScroll" , "action_scroll")
        targetNames.put("actionClick" , "action_click")
        targetNames.put("actionTyping" , "action_typing")
        targetNames.put("actionDismiss" , "action_dismiss")

        //specific targets
        targetNames.put("TARGET_BUTTON_LOGINWITHPHONE_CHOOSE_COUNTRY" , "target_button_loginWithPhone_choose_country")
        // Each specific target key is the upper-case form of its event name, while the value
        // restores camelCase segments. For example, "TARGET_BUTTON_LOGINWITHPHONE_HELP" gives
        // "target_button_loginWithPhone_help". Lowercasing the key would give "loginwithphone"
        // instead, so the value cannot be computed from the key and each pair has to be listed.
        targetNames.put("TARGET_BUTTON_LOGINWITHPHONE_HELP" , "target_button_loginWithPhone_help")
        targetNames.put("TARGET_BUTTON_LOGINWITHPHONE_NEXT" , "target_button_loginWithPhone_next")
        targetNames.put("TARGET_BUTTON_HELPPOPUP_CONTACT_US" , "target_button_helpPopup_contact_us")
        targetNames.put("TARGET_BUTTON_HELPPOPUP_SKIP" , "target_button_helpPopup_skip")
        targetNames.put("TARGET_LISTITEM_HELP_QUESTION" , "target_listItem_help_question")
        targetNames.put("TARGET_BUTTON_LOGINCONTINUE_LOGIN" , "target_button_loginContinue_login")
        targetNames.put("TARGET_BUTTON_LOGINCONTINUE_LOGIN_WITH_FACEBOOK" , "target_button_loginContinue_login_with_facebook")
        targetNames.put("TARGET_BUTTON_SIGNUPACCOUNTTYPE_FACEBOOK_SIGNUP" , "target_button_signupAccountType_facebook_signup")
        targetNames.put("TARGET_BUTTON_SIGNUPACCOUNTTYPE_REGULAR_SIGNUP" , "target_button_signupAccountType_regular_signup")
        targetNames.put("TARGET_BUTTON_SIGNUPREGULARFORM_NEXT" , "target_button_signupRegularForm_next")
        targetNames.put("TARGET_BUTTON_SIGNUPCONTINUEFORM_SIGNUP" , "target_button_signupContinueForm_signup")
        targetNames.put("TARGET_BUTTON_SIGNUPCONTINUEFORM_MALE" , "target_button_signupContinueForm_male")
        targetNames.put("TARGET_BUTTON_SIGNUPCONTINUEFORM_FEMALE" , "target_button_signupContinueForm_female")
        targetNames.put("TARGET_TEXTVIEW_SIGNUPCONTINUEFORM_CHOOSE_DISTRICT" , "target_textView_signupContinueForm_choose_district")
        targetNames.put("TARGET_TEXTVIEW_SIGNUPCONTINUEFORM_CHOOSE_BIRTH_DATE" , "target_textView_signupContinueForm_choose_birth_date")
        targetNames.put("TARGET_TEXTVIEW_SIGNUPCONTINUEFORM_TERMS_CONDITIONS" , "target_textView_signupContinueForm_terms_conditions")
        targetNames.put("TARGET_LISTVIEW_CHOOSEDISTRICT_COUNTRIES" , "target_listView_chooseDistrict_countries")
        targetNames.put("TARGET_LISTVIEW_CHOOSEDISTRICT_CITIES" , "target_listView_chooseDistrict_cities")
        targetNames.put("TARGET_LISTVIEW_CHOOSEDISTRICT_DISTRICTS" , "target_listView_chooseDistrict_districts")
        targetNames.put("TARGET_LISTITEM_CHOOSEDISTRICT_DISTRICT" , "target_listItem_chooseDistrict_district")
        targetNames.put("TARGET_LISTITEM_CHOOSEDISTRICT_CITY" , "target_listItem_chooseDistrict_city")
        targetNames.put("TARGET_LISTITEM_CHOOSEDISTRICT_COUNTRY" , "target_listItem_chooseDistrict_country")
        targetNames.put("TARGET_AREA_LOCATIONS_NUMBERS" , "target_area_locations_numbers")
        targetNames.put("TARGET_AREA_GIFTS_NUMBERS" , "target_area_gifts_numbers")
        // Keys such as TARGET_CARD_STORE and TARGET_CAROUSEL_TILE carry no screen segment. The
        // same event name comes back whichever screen looks them up, so this table alone does not
        // record where the event came from.
        targetNames.put("TARGET_CARD_STORE" , "target_card_store")
        targetNames.put("TARGET_CAROUSEL_TILE" , "target_carousel_tile")
        targetNames.put("TARGET_EDITTEXT_CUSTOMERHOME_SEARCH" , "target_editText_customerHome_search")
        targetNames.put("TARGET_LISTITEM_USERPROFILE" , "target_listItem_userProfile")
        targetNames.put("TARGET_LISTITEM_SHOPXID" , "target_listItem_shopxID")
        targetNames.put("TARGET_LISTITEM_PRIVACYPOLICY" , "target_listItem_privacyPolicy")
        targetNames.put("TARGET_LISTITEM_CONTACTUS" , "target_listItem_contactUs")
        targetNames.put("TARGET_LISTITEM_FINDUS" , "target_listItem_findUs")
        targetNames.put("TARGET_BUTTON_LOGOUT" , "target_button_logout")
        targetNames.put("TARGET_BUTTON_MISSINGDATAPOPUP_SKIP" , "target_button_missingDataPopup_skip")
        targetNames.put("TARGET_BUTTON_MISSINGDATAPOPUP_OKAY" , "target_button_missingDataPopup_okay")
        targetNames.put("TARGET_IMAGEVIEW_STOREABOUT_FACEBOOK" , "target_imageView_storeAbout_facebook")
        targetNames.put("TARGET_IMAGEVIEW_STOREABOUT_TWITTER" , "target_imageView_storeAbout_twitter")
        targetNames.put("TARGET_LISTITEM_BRANCH" , "target_listItem_branch")
        targetNames.put("TARGET_LISTITEM_BRANCHPHONE" , "target_listItem_branchPhone")
        targetNames.put("TARGET_BUTTON_CODEVERIFY_CONTACTUS" , "target_button_codeVerify_contactUs")
        targetNames.put("TARGET_BUTTON_CODEVERIFY_SKIP" , "target_button_codeVerify_skip")
        targetNames.put("TARGET_BUTTON_COUNTRY" , "target_button_country")
        targetNames.put("TARGET_BUTTON_CITY" , "target_button_city")
        targetNames.put("TARGET_BUTTON_NEWPOINTSPOPUP_DISMISS" , "target_button_newPointsPopup_dismiss")
        targetNames.put("TARGET_BUTTON_NEWPOINTSPOPUP_SEND" , "target_button_newPointsPopup_send")
        targetNames.put("TARGET_BUTTON_NEWPOINTSPOPUP_COMMENT" , "target_button_newPointsPopup_comment")
        targetNames.put("TARGET_BUTTON_NEWPOINTSPOPUP_RATE" , "target_button_newPointsPopup_rate")
        targetNames.put("TARGET_BUTTON_NEWPOINTSPOPUP_SENDANDSHARE" , "target_button_newPointsPopup_sendAndShare")
        // TARGET_BUTTON_SUBMIT is likewise screen-neutral, unlike the neighbouring keys that name
        // forgetPassword or editProfile. Every submit button that uses it maps to the one name
        // "target_button_submit".
        targetNames.put("TARGET_BUTTON_SUBMIT" , "target_button_submit")
        targetNames.put("TARGET_EDITTEXT_FORGETPASSWORD_PHONEEMAIL" , "target_editText_forgetPassword_phoneEmail")
        targetNames.put("TARGET_EDITTEXT_EDITPROFILE_FULLNAME" , "target_editText_editProfile_fullname")
        targetNames.put("TARGET_EDITTEXT_EDITPROFILE_EMAIL" , "target_editText_editProfile_email")
        targetNames.put("TARGET_EDITTEXT_EDITPROFILE_BIRTHDAY" , "target_editText_editProfile_birthday")
        targetNames.put("TARGET_EDITTEXT_EDITPROFILE_PASSWORD" , "target_editText_editProfile_password")
        targetNames.put("TARGET_EDITTEXT_EDITPROFILE_CONFIRMPASSWORD" , "target_editText_editProfile_confirmPassword")
        targetNames.put("TARGET_EDITTEXT_EDITPROFILE_DISTRICT" , "target_editText_editProfile_district")
        targetNames.put("TARGET_EDITTEXT_EDITPROFILE_MALE" , "target_editText_editProfile_male")
        targetNames.put("TARGET_EDITTEXT_EDITPROFILE_FEMALE" , "target_editText_editProfile_female")
        targetNames.put("TARGET_BUTTON_EDITPROFILE_SAVE" , "target_button_editProfile_save")
        targetNames.put("TARGET_IMAGEVIEW_EDITPROFILE_USERIMAGE" , "target_imageView_editProfile_userImage")
        targetNames.put("TARGET_LIST_MYPOINTS" , "target_list_myPoints")
        targetNames.put("TARGET_LISTITEM_LOYALTYITEM_OPENED" , "target_listItem_loyaltyItem_opened")
        targetNames.put("TARGET_LISTITEM_LOYALTYITEM_LOCKED" , "target_listItem_loyaltyItem_locked")
        targetNames.put("TARGET_LISTITEM_HUNGRYSHOPY" , "target_listItem_hungryShopy")
        targetNames.put("TARGET_LABEL_REDEEMCODE" , "target_label_redeemCode")
        targetNames.put("TARGET_LIST_MENUITEMS" , "target_list_menuItems")
        targetNames.put("TARGET_BUTTON_PREV_LEADERBOARD" , "target_button_prev_leaderboard")
        targetNames.put("TARGET_BUTTON_CURRENT_LEADERBOARD" , "target_button_current_leaderboard")
        targetNames.put("TARGET_BUTTON_OPEN_GIFTS_POPUP_LEADERBOARD" , "target_button_open_gifts_popup_leaderboard")
        targetNames.put("TARGET_BUTTON_LEADERBOARDPOPUP_OK" , "target_button_leaderboardPopup_ok")
        targetNames.put("TARGET_LISTVIEW_NEARBY_COUNTRIES" , "target_listView_nearby_countries")
        targetNames.put("TARGET_LISTVIEW_NEARBY_CITIES" , "target_listView_nearby_cities")
        targetNames.put("TARGET_LISTVIEW_NEARBY_STORES" , "target_listView_nearby_stores")
        targetNames.put("TARGET_LISTITEM_NEARBY_STORE" , "target_listItem_nearby_store")
        targetNames.put("TARGET_LISTITEM_NEARBY_COUNTRY" , "target_listItem_nearby_country")
        targetNames.put("TARGET_LISTITEM_NEARBY_CITY" , "target_listItem_nearby_city")
        targetNames.put("TARGET_BUTTON_NEARBY_CLEARSEARCH" , "target_button_nearby_clearSearch")
        targetNames.put("TARGET_EDITTEXT_NEARBY_SEARCH" , "target_editText_nearby_search")
        targetNames.put("TARGET_BUTTON_NEARBY_CANCEL" , "target_button_nearby_cancel")
        targetNames.put("TARGET_LISTITEM_SIDEMENU_USERPROFILE" , "target_listItem_sideMenu_userProfile")
        targetNames.put("TARGET_BUTTON_SIDEMENU_EDITPROFILE" , "target_button_sideMenu_editProfile")
        targetNames.put("TARGET_LISTITEM_SIDEMENU_HISTORY" , "target_listItem_sideMenu_history")
        targetNames.put("TARGET_LISTITEM_SIDEMENU_HELP" , "target_listItem_sideMenu_help")
        targetNames.put("TARGET_LISTITEM_SIDEMENU_BOOSTBUSINESS" , "target_listItem_sideMenu_boostBusiness")
        targetNames.put("TARGET_LISTITEM_SIDEMENU_CONTACTUS" , "target_listItem_sideMenu_contactUs")
        targetNames.put("TARGET_LISTITEM_SIDEMENU_PRIVACYPOLICY" , "target_listItem_sideMenu_privacyPolicy")
        targetNames.put("TARGET_LISTITEM_SIDEMENU_LOGOUT" , "target_listItem_sideMenu_logout")
        targetNames.put("TARGET_VIEW_SIDEMENU_USERPROFILE" , "target_view_sideMenu_userProfile")
        targetNames.put("TARGET_BUTTON_CONTACTUS_FACEBOOK" , "target_button_contactUs_facebook")
        targetNames.put("TARGET_BUTTON_CONTACTUS_EMAIL" , "target_button_contactUs_email")
        targetNames.put("TARGET_ANNOUNCEMENTPOPUP_DISMISS" , "target_announcementPopup_dismiss")
        targetNames.put("TARGET_LISTITEM_STORE_MESSAGE" , "target_listItem_store_message")
        targetNames.put("TARGET_BUTTON_REDEEM_GIFT" , "target_button_redeem_gift")
        targetNames.put("TARGET_LISTITEM_REPLY_MESSAGE" , "target_listItem_reply_message")
        targetNames.put("TARGET_BUTTON_GET_REDEMPTION_CODE" , "target_button_get_redemption_code")
        // This key is distinct from the "actionDismiss" action key and from
        // TARGET_BUTTON_NEWPOINTSPOPUP_DISMISS, even though all three relate to dismissing. Each
        // returns its own event name, so choosing the right key decides which name is reported.
        targetNames.put("TARGET_BUTTON_DISMISS" , "target_button_dismiss")
        // These three keys describe results of phone validation rather than views on screen. Each
        // has its own value, so success, error and a not-same-number result yield three different
        // event names.
        targetNames.put("TARGET_PHONE_VALIDATION_SUCCESS" , "target_phone_validation_success")
        targetNames.put("TARGET_PHONE_VALIDATION_ERROR" , "target_phone_validation_error")
        targetNames.put("TARGET_PHONE_VALIDATION_NOT_SAME_NUMBER" , "target_phone_validation_not_same_number")

        //app level actions
        targetNames.put("APP_BROUGHT_TO_FOREGROUND" , "app_brought_to_foreground")
        // App-level keys use an APP_ prefix instead of TARGET_ and name no screen. No other key in
        // the table starts with APP_, so these three cannot collide with the target constants.
        targetNames.put("APP_SENT_TO_BACKGROUND" , "app_sent_to_background")
        targetNames.put("APP_TERMINATED" , "app_terminated")

        //pickup targets
        targetNames.put("TARGET_SKIP_PICKUP_INTRO" , "target_skip_pickup_intro")
        // Most pickup target keys omit the element-type segment (button, listItem) used in the
        // specific targets above. Their values follow the shorter "target_pickup_..." or
        // "target_..." pattern.
        targetNames.put("TARGET_FAR_AWAY_PICKUP" , "target_far_away_pickup")
        targetNames.put("TARGET_PICKUP_TAB_CLOSED_BRAND" , "target_pickup_tab_closed_brand")
        targetNames.put("TARGET_PICKUP_TAB_SCREEN_BOTTOM" , "target_pickup_tab_screen_bottom")
        targetNames.put("TARGET_PICKUP_TAB_FAV_BRAND_WITH_GIFT" , "target_pickup_tab_fav_brand_with_gift")
        targetNames.put("TARGET_PICKUP_TAB_CATEGORY_FILTER" , "target_pickup_tab_category_filter")
        targetNames.put("TARGET_PICKUP_TAB_BRAND_LIST" , "target_pickup_tab_brand_list")
        targetNames.put("TARGET_PICKUP_TAB_CHANGE_BRANCH_BTN" , "target_pickup_tab_change_branch_btn")
        targetNames.put("TARGET_PICKUP_MENU_CATEGORY_FILTER" , "target_pickup_menu_category_filter")
        targetNames.put("TARGET_PICKUP_MENU_ITEM_SELECTOR" , "target_pickup_menu_item_selector")
        targetNames.put("TARGET_PICKUP_MENU_ITEM_CLOSED" , "target_pickup_menu_item_closed")
        targetNames.put("TARGET_PICKUP_MENU_ITEM_ADDED" , "target_pickup_menu_item_added")
        targetNames.put("TARGET_PICKUP_MENU_ITEM_ADDED_MODIFIER" , "target_pickup_menu_item_added_modifier")
        targetNames.put("TARGET_PICKUP_MENU_ITEM_ADDED_COMMENT" , "target_pickup_menu_item_added_comment")
        targetNames.put("TARGET_PICKUP_MENU_ITEM_INCREASED_QUANTITY" , "target_pickup_menu_item_increased_quantity")
        targetNames.put("TARGET_PICKUP_MENU_SEARCH_RESULTS" , "target_pickup_menu_search_results")
        targetNames.put("TARGET_PICKUP_MENU_CHANGED_ITEM_QUANTITY" , "target_pickup_menu_changed_item_quantity")
        targetNames.put("TARGET_PICKUP_MENU_REMOVED_ITEM" , "target_pickup_menu_removed_item")
        // This literal starts with TARGET_SCREEN_, like a screen entry, but it is a separate key
        // from "BasketItemsReviewActivity". That class key maps to "target_screen_pickup_basket",
        // while this one maps to "target_screen_pickup_basket_close", so the two lookups return
        // different names.
        targetNames.put("TARGET_SCREEN_PICKUP_BASKET_CLOSE" , "target_screen_pickup_basket_close")
        targetNames.put("TARGET_LOCATION_DETAILS_GIFT_FAB" , "target_location_details_gift_fab")
        targetNames.put("TARGET_PICKUP_LOYALTY_ITEM_ADDED" , "target_pickup_loyalty_item_added")
        targetNames.put("TARGET_PICKUP_CLOSED_GIFT_VIEW" , "target_pickup_closed_gift_view")
        targetNames.put("TARGET_PICKUP_LOYALTY_GIFT_REMOVED" , "target_pickup_loyalty_gift_removed")
        targetNames.put("TARGET_PICKUP_CHECKOUT_ITEM_REMOVED" , "target_pickup_checkout_item_removed")
        targetNames.put("TARGET_PICKUP_CHECKOUT_ITEM_EDITED" , "target_pickup_checkout_item_edited")
        targetNames.put("TARGET_PICKUP_LOCATION_DETAILS_BASKET_EMPTIED" , "target_pickup_location_details_basket_emptied")
        targetNames.put("TARGET_PICKUP_CHECKOUT_CANCEL_EMPTY_BASKET" , "target_pickup_checkout_cancel_empty_basket")
        targetNames.put("TARGET_PICKUP_CHECKOUT_BASKET_DELETED" , "target_pickup_checkout_basket_deleted")
        targetNames.put("TARGET_PICKUP_BASKET_PROCEED" , "target_pickup_basket_proceed")
        targetNames.put("TARGET_PICKUP_CONFIRM_ORDER_MAP_VIEW" , "target_pickup_confirm_order_map_view")
        targetNames.put("TARGET_PICKUP_CONFIRM_ORDER_EDIT_ORDER" , "target_pickup_confirm_order_edit_order")
        targetNames.put("TARGET_PICKUP_CONFIRM_SCEDULED_ORDER" , "target_pickup_confirm_sceduled_order")
        targetNames.put("TARGET_PICKUP_CONFIRM_FAR_AWAY_ORDER" , "target_pickup_confirm_far_away_order")
        targetNames.put("TARGET_PICKUP_CONFIRM_SOMEONE_ELSE_ORDER" , "target_pickup_confirm_someone_else_order")
        targetNames.put("TARGET_PICKUP_TRACKING_CANCEL_ORDER" , "target_pickup_tracking_cancel_order")
        targetNames.put("TARGET_PICKUP_TRACKING_WHATSAPP_SHARE" , "target_pickup_tracking_whatsapp_share")
        targetNames.put("TARGET_PICKUP_TRACKING_SHOW_LOCATION" , "target_pickup_tracking_show_location")
        targetNames.put("TARGET_PICKUP_TRACKING_OPEN_SUPPORT" , "target_pickup_tracking_open_support")
        targetNames.put("TARGET_PICKUP_TRACKING_ARRIVED_TRIGGER" , "target_pickup_tracking_arrived_trigger")
        // Where a key is placed in this method has no effect on lookup, because HashMap does not
        // keep insertion order. A new key can go in any group, as long as it is not already
        // present.
        targetNames.put("TARGET_PICKUP_TAB_DONE_BRANCH_CHANGE" , "target_pickup_tab_done_branch_change")
        targetNames.put("TARGET_PICKUP_MENU_UNAVAILABLE_ITEM" , "target_pickup_menu_unavailable_item")
        targetNames.put("TARGET_PICKUP_TAB_SEARCH_BUTTON" , "target_pickup_tab_search_button")






        // Returns the built map itself, which the companion stores directly as targetNames. No
        // read-only wrapper is applied, so the shared table is this same object.
        return targetNames
    }
}
