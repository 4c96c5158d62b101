/*
 * Opens the store main screen on the leaderboard tab, since this init runs after
 * MenuScreenRouter's initializer.
 */
package app.routing2

class LeaderboardScreenRouter : MenuScreenRouter() {

    init {
        tabName = "leaderboard_tab"
    }
}
