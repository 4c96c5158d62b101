/*
 * Opens the store main screen on the my points tab, since this init runs after MenuScreenRouter's
 * initializer.
 */
package app.routing2

class MyPointsScreenRouter : MenuScreenRouter() {

    init {
        tabName = "my_points_tab"
    }
}
