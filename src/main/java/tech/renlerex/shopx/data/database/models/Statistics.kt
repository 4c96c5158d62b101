/*
 * Holds an int id and two nullable counts that default to null, along with the table name
 * constant.
 */
package tech.renlerex.shopx.data.database.models

data class Statistics(
    var id: Int = 0,
    var giftReedemedCount: Int? = null,
    var locationsCount: Int? = null
) {
    companion object {
        const val TABLE_NAME = "statistics"
        private const val TAG = "Statistics"
    }
}
