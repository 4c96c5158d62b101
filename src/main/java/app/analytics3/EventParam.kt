/*
 * Lists the parameter keys attached to analytics events, each constant holding in label the exact
 * string written as the key. Only label is carried; the enum itself applies no transformation or
 * check to it. Labels follow no single style: snake_case, spaced words and capitalised phrases all
 * appear, so a key has to be copied exactly as written. Declaration order fixes each constant's
 * ordinal and its position in entries, so inserting a constant in the middle shifts the ordinals
 * of everything after it.
 */
package app.analytics3

/**
 * All possible event parameters that can be sent to Analytics
 */
    enum class EventParam(val label: String) {

        //Keys
        SOURCE("source"),
        /**
         * The label is a different string from SOURCE's "source", so the two never match each
         * other as text.
         */
        GIFT_SOURCE("Gift Source"),
        TYPE("type"),
        HAS_COMMENT("has_comment"),
        WITH_PROMO_CODE("with_promo_code"),
        STORE_NAME("store_name"),
        SELECTED_FILTER("selected filter"),
        BRANCH_NAME("branch_name"),
        BASKET_ID("basket_id"),
        ORDER_ID("order_id"),
        REVIEW_RATING("Review rating"),
        PAYMENT("payment"),
        ORDER_TIME("order_time"),
        TOTAL("total"),
        RATING("rating"),

        SELECTED_TAG("selected_tag"),
        SELECTED_SUB_TAG("selected_sub_tag"),

        /**
         * AREA, DISTRICT and SUB_DISTRICT use capitalised labels, unlike AREA_NAME's "area_name",
         * so they are separate strings.
         */
        AREA("Area"),
        DISTRICT("District"),
        /**
         * The label text, not the constant name, is what is written; match it character for
         * character when reading this key.
         */
        SUB_DISTRICT("Subdistrct"),

        STATE("state"),
        DELIVERY_FEES("delivery_fees"),
        DISTANCE_IN_TIME("distance_in_time"),
        DELIVERY_TIME("delivery_time"),
        PICKUP_TIME("pickup_time"),

        CURRENT_POINTS("Current Points"),
        HAS_GIFT("has_gift"),
        ID("ID"),
        HAS_REDEMPTION("has_redemption"),
        HAS_PROMO("has_promo"),
        GATEWAY("Gateway"),

        FROM("From"),
        TO("To"),

        USER_TYPE("User type"),
        USER_ID("User ID"),
        RESTAURANT_ID("Restaurant ID"),
        PHONE_NUMBER("phone number"),
        METHOD("Method"),

        COMPLETE_DATA("Complete data"),

        STORE_COUNTRY_CODE("store_country_code"),
        ITEM_NAME("item_name"),
        IS_TOP_SELLER("is top seller"),
        BASKET_VALUE("basket_value"),
        ZONE_NAME("zone_name"),
        POINTS_REMAINING("Points remaning"),
        GIFT_NAME("Gift name"),
        ORDER_MIN_VALUE("min_order_value"),
        PROMO_NAME("promo_name"),
        /**
         * Shares its label with PROMO_TYPE_SMALL below.
         */
        PROMO_TYPE("promo_type"),
        WALLET_HAS_CASHBACK("wallet_has_cashback"),

        PROMO_ID("promo_id"),
        BRANCH_ID("branch_id"),
        STORE_ID("store_id"),
        STORE_NAME_IN_ENGLISH("Store name in English"),
        STORE_NAME_IN_ARABIC("Store name in Arabic"),
        POINTS_TO_UNLOCK_GIFT("Points to unlock gift"),
        SPEND_TO_UNLOCK_GIFT("Spend to unlock gift"),
        STORE_TYPE("Store type"),

        ORDER_TYPE("order_type"),
        /**
         * Same "promo_type" label as PROMO_TYPE, so both write an identical key and code comparing
         * labels cannot tell them apart.
         */
        PROMO_TYPE_SMALL("promo_type"),

        ERROR_MESSAGE("error_message"),
        ERROR_CODE("error_code"),
        FAILURE_REASON("failure_reason"),

        STORE_ORDERING_TYPE("Store ordering type"),
        POINTS_TO_UNLOCK_NEXT_GIFT("Points to unlock next gift"),
        SPEND_TO_UNLOCK_NEXT_GIFT("Spend to unlock next gift"),
        TOP_UNLOCKED_GIFT("Top unlocked gift"),

        ADDED_PROMO("added_Promo"),
        AREA_NAME("area_name"),
        NUMBER_OF_STORES("number of stores"),
        NEXT_GIFT_TO_UNLOCK("Next gift to unlock"),
        CUISINE_TYPE("Cuisine type"),

        /**
         * The label reads "Keywords used"; that text, not the constant name, is the key carried.
         */
        KEYBOARD_USED("Keywords used"),
        SUCCESSFUL_SEARCH("Successful search"),
        COUNTRY_OF_EXPLORATION("Country of exploration"),
        TYPE_OF_HELP("Type of help"),
        /**
         * Differs from STORES_NAMES's "stores names" only in the capital S, so the two labels are
         * distinct strings.
         */
        STORES_NAME("Stores names"),
        STORES_NUMBER("Stores numbers"),
        AVAILABLE_STORES_NUMBER("Available stores numbers"),
        /**
         * Its label speaks of uses per ordering session, and that label is the key written.
         */
        NUMBER_OF_REQUESTS_PER_SESSION("Number of uses per ordering session"),
        AVAILABLE_STORES("Available stores names"),
        REJECTION_POPUP_ACTION("Pop up action"),
        USER_RESPONSE("User response"),
        MENU_HAS_A_PROMO("Menu has a promo"),
        SELECTION_VALUE("Selection value"),
        /**
         * Distinct from EVENT_PARAMETER_STATUS_CODE's "status_code" and CANCELATION_STATUS's
         * "cancelation_status"; each is its own key.
         */
        STATUS("status"),

        LANDING_PAGE("Landing page"),

        RESPONSE_CODE("response_code"),
        RESPONSE("Response"),
        REQUEST("Request"),
        ERROR_RESPONSE("error_response"),
        FAILURE_RESPONSE("failure_response"),
        VERSION_NAME("version_name"),
        API_NAME("api_name"),
        BASE_URL("base_url"),
        REQUEST_ID("request_id"),
        ITEM_ID("item_id"),
        ZONE_ID("zone_id"),
        CARD_ID("card_id"),
        MENU_HAS_AN_ONLINE_PROMO("menu_has_an_online_promo"),
        SENDER_NAME("Sender name"),
        NOTE ("Note"),
        POINTS_VALUE("Points value"),
        RECEIVER_NAME("Receiver name"),
        RECEIVER_PHONE_NUMBER("Receiver phone number"),
        HAS_CASHBACK_PROMO("Has cashback Promo"),
        ORDER_VALUE ("Order value"),
        OUTSTANDING_PAYMENT_VALUE("Outstanding payment value"),
        USER_WALLET_BALANCE("User wallet balance"),
        WALLET_CURRENCY ("wallet_currency"),
        TRANSACTION_ID ("Transaction id"),
        TRANSACTION_TYPE ("Transaction type"),
        /**
         * The label mixes an underscore and spaces; it is carried exactly as written.
         */
        EXPERIMENT_POINTS_BACK_VISIBLE ("Experiment_Points back visible"),

        SENDER_PHONE("Sender phone"),
        RECEIVER_PHONE("Receiver phone"),
        SELECTION("Selection"),
        POINTS("Points"),
        SOCIAL_CHANNEL("Social Channel"),

        // for you section param
        EXPERIMENT_FORYOU_VISIBLE("Experiment_Foryou_Visible"),

        // for you section v2 param
        EXPERIMENT_FORYOUV2_VISIBLE("Experiment_ForyouV1.2_Visible"),

    // general params
        EVENT_PARAMETER_SUCCESS("success"),
        EVENT_PARAMETER_STATUS_CODE("status_code"),
        EVENT_PARAMETER_TAB("tab"),

        ADDED_VARIANT("Variant"),
        FIRST_OPEN("First open"),
        REGISTERED_USERS("registered"),
        VALUE("Value"),
        GIFT_TYPE("gift_type"),
        NUMBER_OF_STORIES("number of stories"),
        STORES_NAMES("stores names"),
        EMPTY_LIST("empty list"),
        RESEND_TYPE("Resend type"),
        SCREEN_NAME("screen name"),
        QUESTION_ANSWERS("Question Answers"),
        STORY_ID ("story_id"),
        PHONE ("Phone"),

        // Cancellation
        CANCELATION_STATUS("cancelation_status"),
        CANCEL_REASON_ID("cancel_reason_id"),
        /**
         * Last entry, with no trailing comma; a new constant after it needs one here, and since no
         * members follow the entries, no semicolon is required.
         */
        CANCEL_REASON("cancel_reason")

    }
