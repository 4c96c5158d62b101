/*
 * Lists the fixed string values paired with analytics parameters, each constant's label being the
 * exact text written. Groups cover payment method, order mode, sources, push kinds, deep link
 * origins, screens and follow actions; labels mix case and spacing, so they must be matched
 * exactly.
 */
package app.analytics3

/**
 * All values that can be sent with analytics events
 */
    enum class EventValue(val label: String) {
        CASH("Cash"),
        VISA("Visa"),
        WALLET_ONLY("Wallet_only"),
        WALLET_AND_ONLINE_PAYMENT("Wallet_and_Onlinepayment"),

        OFFLINE_VISIT("offline visit"),

        CHECKOUT("Checkout"),

        PICKUP("pickup"),
        DELIVERY("delivery"),
        TO_PICKUP("to pickup"),
        TO_DELIVERY("to delivery"),

        DIRECT("Direct"),
        OUT_OF_ZONE("out of zone"),
        TEMP("temp"),

        FLOATING("floating"),
        /**
         * Same text as the label of EventParam.REGISTERED_USERS.
         */
        REGISTERED("registered"),
        EMAIL("Email"),
        NOW("Now"),
        SCHEDULED("scheduled"),

        GPS_ASSIGNMENT_FAILED("GPS assignment failed"),

        USER_TAPPED("user tapped"),

        FACEBOOK("Facebook"),
        GOOGLE("Google"),
        INSTAGRAM("Instagram"),

        ORDERING_TAB("ordering tab"),

        POPUP("popup"),
        BANNER_CARD("banner card"),
        FILTERS("filters"),
        QUICK_PICKUP("quick pickup filter"),
        FAST_DELIVERY("fast delivery filter"),

        PUSH("push"),
        TAB_BUTTON("tab button"),
        HOME_EXPLORE("home explore"),

        /**
         * Same label as EventParam.PHONE_NUMBER; the types differ, so the compiler keeps them
         * apart, though the text is equal.
         */
        PHONE_NUMBER("phone number"),

        CHOICE_YES("Yes"),
        CHOICE_NO("No"),

        MAP_VIEW("map view"),

        OPERATIONAL_PUSH("Operational push"),
        PROMOTIONAL_PUSH("Promotional push"),

        /**
         * DEEPLINK, DEEPLINK_WITH_SPACE, DEEPLINK_SOCIAL and DEEPLINK_INBOX carry four different
         * strings, so each deep link origin stays distinguishable.
         */
        DEEPLINK("Deeplink"),
        DEEPLINK_WITH_SPACE("Deep link"),
        DEEPLINK_SOCIAL("Deep link (social)"),
        DEEPLINK_INBOX("Deep link (inbox)"),

        HOME("Home"),
        PUSH_NOTIFICATION("Push Notification"),
        EXPLORE("Explore"),
        MENU("Menu"),
        GIFT_MAP("Gift Map"),
        ORDER_TRACKING("Order Tracking"),

        FOLLOW_BUTTON ("Follow Button"),
        UNFOLLOW_BUTTON ("Unfollow Button"),
        FOLLOWED_RESTAURANTS_SECTION ("Followed Restaurants Section"),
        FOLLOW_RESTAURANTS_POPUP ("Follow Restaurants popup"),
        AUTO_FOLLOWED_POPUP ("Auto Followed Popup"),
        GIFT_LIST ("Gift List"),
        FOLLOWERS_GIFT ("Followers Gift"),
        REGULAR ("Regular"),
        FOLLOWERS ("Followers"),
        FOLLOWER ("Follower"),
        EXTRA_POINTS ("Extra Points"),

        PICKUP_BRANCHES ("Pickup branches"),

        WRONG_BRAND("wrong brand"),
        INELIGIBLE("Ineligible"),
        /**
         * Last entry without a trailing comma; add one here before appending.
         */
        WHATS_NEXT("whats next")
    }
