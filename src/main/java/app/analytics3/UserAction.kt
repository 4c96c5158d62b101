/*
 * Four user action constants whose label holds the text written for each action.
 */
package app.analytics3

/**
 * Values for user actions
 */
    enum class UserAction(val label: String) {

        VIEWED_MY_POINTS("view my points"),
        ORDER_A_GIFT("order a gift"),
        UNLOCK_A_GIFT("unlock a gift"),
        EXPLORE_THE_APP("explore the app")
    }
