/*
 * Home screen tabs, each carrying a readable source label.
 */
package app.basket

enum class HomeTab(val source: String) {
    FOR_YOU("For you page"),
    MULTIPLE_ORDER_POPUP("Multiple orders pop-up"),
    EXPLORE("Explore page"),
    ORDERS("Orders page"),
    STORY("Story")
}
