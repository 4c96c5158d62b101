package app.analytics3

/**
 * User properties to be registered with analytics engine
 */
    enum class UserProperty(val label: String) {

        /**
         * USER_ID and USER_LOGOUT share the same label; only the constant tells them apart.
         */
        USER_ID(""),
        USER_LOGOUT(""),

        CURRENT_ZONE_NAME("Current zone name"),
        CURRENT_AREA_NAME("Current area name"),

        UPSELLING_VARIANT("Upselling variant"),

        APP_LANGUAGE("User app language")
    }
