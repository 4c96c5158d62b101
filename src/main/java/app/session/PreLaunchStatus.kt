package app.session

/**
 * Where the app goes after the splash screen: the main page for a signed-in customer, the landing
 * (sign-up) page for everyone else.
 */
enum class PreLaunchStatus {
    READY_FOR_MAIN_PAGE,
    READY_FOR_LANDING_PAGE
}
