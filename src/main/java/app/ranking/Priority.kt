package app.ranking

/**
 * How high a [RankedItem] stands in a ranked list. Items sort in declaration order, so HIGH items
 * come first.
 */
enum class Priority {
    HIGH,
    MEDIUM,
    LOW
}
