package app.ranking

/**
 * Sorting uses the priority's own compareTo; stickiness only matters when priorities tie.
 */
abstract class RankedItem : Comparable<RankedItem> {
    abstract val priority: Priority
    abstract val isSticky: Boolean

    override fun compareTo(other: RankedItem): Int {
        val priorityCompare = this.priority.compareTo(other.priority)

        // On equal priority a non-sticky item sorts after a sticky one
        return if (priorityCompare == 0) other.isSticky.compareTo(this.isSticky)
        else priorityCompare
    }
}
