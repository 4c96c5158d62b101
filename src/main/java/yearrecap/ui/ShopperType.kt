/*
 * Lists the recap shopper categories, each paired with a lowercase string identifier.
 */
package yearrecap.ui

enum class ShopperType(val type: String) {
    FOODIE("foodie"),
    SOCIAL("social"),
    EXPLORER("explorer"),
    LOYAL("loyal"),
    MONEY_SAVER("money_saver"),
    GENERIC("generic")
}
