/*
 * Holds event name strings as properties of a single object. Most are public @JvmField vars, so
 * Java code reads them as plain static fields and can also overwrite them. The private ones are
 * read from outside only through the getter functions at the end, which return each value as it
 * stands at call time.
 */
package app.analytics2

object AnalyticsEventNames {
    @JvmField
    var tappedOnUnlockedGift = "Tapped_on_unlocked_gift"

    @JvmField
    var redeemedGift = "Redeemed_gift"

    private var openedBrandFromHome = "Opened_brand_from_home"

    @JvmField
    var tappedOnLockedGift = "Tapped_on_locked_gift"

    @JvmField
    var tappedBannerCard = "Tapped_banner_card"

    @JvmField
    var tappedHowItWorks = "Tapped_how_it_works"

    @JvmField
    var visitedHowItWorks = "Visited_how_it_works"

    private var badReview = "Bad_review"

    private var reviewWithText = "Review_with_text"

    private var dismissedReview = "Dismissed_review"

    private var receivedPoints = "Received_points"

    @JvmField
    var visitedInboxTab = "Visited_inbox_tab"

    @JvmField
    var visitedInboxThread = "Visited_inbox_thread"

    @JvmField
    var openedRedeemPopupGiftInbox = "Opened_redeem_popup_gift_inbox"

    @JvmField
    var redeemedInboxGift = "Redeemed_inbox_gift"

    @JvmField
    var visitedProfile = "Visited_profile"

    @JvmField
    var completedSignup = "Completed_signup"

    @JvmField
    var completedSignupWithOptional = "Completed_signup_with_optional"

    @JvmField
    var startedSignup = "Started_signup"

    @JvmField
    var skippedSomeRegistrationInfo = "Skipped_some_registration_info"

    /**
     * Starts lowercase, unlike most names above.
     */
    @JvmField
    var firstVisitedBrand = "first_visited_brand"

    /**
     * Differs from redeemedGift only in letter case, so the two strings are separate event names.
     */
    @JvmField
    var redeemedGiftAlt = "redeemed_gift"

    private var defaultTabOpen = "Default_tab_open"

    /**
     * success, statusCode and tab are lowercase keys rather than event names, and are read through
     * getSuccess, getStatusCode and getTab.
     */
    private var success = "success"

    private var statusCode = "status_code"

    private var tab = "tab"

    //  Functions

    fun getBadReview() = badReview

    fun getDismissedReview() = dismissedReview

    fun getDefaultTabOpen() = defaultTabOpen

    fun getStatusCode() = statusCode

    fun getSuccess() = success

    fun getTab() = tab

    fun getOpenedBrandFromHome(): String {
        return openedBrandFromHome
    }

    fun getReceivedPoints() = receivedPoints

    fun getReviewWithText() = reviewWithText
}
