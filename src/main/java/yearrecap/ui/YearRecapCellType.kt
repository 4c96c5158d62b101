/*
 * Recap cell kinds; each value is the adapter's view type.
 */
package yearrecap.ui

enum class YearRecapCellType(val value: Int) {
    INTRO(0),
    SAVED_MONEY(1),
    LOYALITY(2),
    PICKUP(3),
    FAVORITE_RESTAURANT(4),
    CHARACTERS_INFO(5),
    CHARACTER_DETAILS(6),
    SUMMARY(7)
}
