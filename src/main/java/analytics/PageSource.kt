/*
 * Pairs each app page with a fixed label string in value.
 */
package analytics

enum class PageSource(val value: String) {
    MORE("More page"),
    ORDERS("Orders page")
}
