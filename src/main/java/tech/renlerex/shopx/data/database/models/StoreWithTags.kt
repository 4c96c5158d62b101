/*
 * Holds two string ids, id and tag_id, both empty by default, plus a table name constant.
 */
package tech.renlerex.shopx.data.database.models

class StoreWithTags(
    var id: String = "",
    var tag_id: String = ""
){
    companion object {
        const val TABLE_NAME = "storewithtags"
    }
}
