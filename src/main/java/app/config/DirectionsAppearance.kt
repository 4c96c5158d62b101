package app.config

/**
 * How the "get directions" entry shows on a branch card, as sent by the remote config key
 * GET_DIRECTIONS_APPEARANCE_KEY: not at all, as a static button or animated.
 */
enum class DirectionsAppearance(val value: String) {
    NONE("none"),
    STATIC("static"),
    ANIMATED("animated")
}
