/*
 * Maps StoreTag entities to Room SQL, where the entity's id is stored in the tag_id column. Both
 * the insert and update adapters bind values() in the same column order. Every write runs through
 * db.write.
 */
package app.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import tech.renlerex.shopx.data.models.StoreTag

/** Room access to the StoreTag table. */
class StoreTagDaoImpl(private val db: RoomDatabase) : StoreTagDao() {

    /**
     * Placeholders 1 to 3 take id, nameAr and nameEn, matching the tag_id, nameAr and nameEn
     * columns.
     */
    private fun values(e: StoreTag): Array<Any?> = arrayOf(e.id, e.nameAr, e.nameEn)

    private fun insertAdapter(conflict: String) = object : EntityInsertionAdapter<StoreTag>(db) {
        override fun createQuery() = "INSERT OR $conflict INTO `StoreTag` (`tag_id`,`nameAr`,`nameEn`) VALUES (?,?,?)"
        override fun bind(statement: SupportSQLiteStatement, entity: StoreTag) = statement.bindAll(*values(entity))
    }

    private val insertAbort = insertAdapter("ABORT")
    private val insertIgnore = insertAdapter("IGNORE")
    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<StoreTag>(db) {
        override fun createQuery() = "UPDATE OR ABORT `StoreTag` SET `tag_id` = ?,`nameAr` = ?,`nameEn` = ? WHERE `tag_id` = ?"
        // After the three SET values, the id is bound a fourth time for WHERE tag_id = ?.
        override fun bind(statement: SupportSQLiteStatement, entity: StoreTag) = statement.bindAll(*values(entity), entity.id)
    }

    override fun insert(entity: StoreTag) = db.write { insertAbort.insert(entity) }
    /**
     * A tag whose tag_id already exists is skipped, and the returned id is -1.
     */
    override fun insertIgnore(entity: StoreTag): Long = db.write { insertIgnore.insertAndReturnId(entity) }
    override fun update(entity: StoreTag) = db.write { updateAdapter.handle(entity); Unit }

    /**
     * A null tag_id is read as an empty string, while the names stay nullable.
     */
    private fun read(c: Cursor) = StoreTag(c.stringOrNull("tag_id") ?: "", c.stringOrNull("nameAr"), c.stringOrNull("nameEn"))

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
