package listeners

/**
 * Told when the user asks to explore more stores from a store list.
 */
interface ExploreListener {
    fun onExploreRequested()
}
