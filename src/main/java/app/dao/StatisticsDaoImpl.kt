/*
 * Maps Statistics entities to Room SQL. values() fixes the column order that both the insert and
 * update statements bind, so the field list and both queries must change together. The two insert
 * modes come from one template, and every write runs through db.write. prepareSave empties the
 * table before new rows go in.
 */
package app.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import tech.renlerex.shopx.data.database.models.Statistics

/** Room access to the Statistics table. */
class StatisticsDaoImpl(private val db: RoomDatabase) : StatisticsDao() {

    /**
     * Placeholders 1 to 3 take id, giftReedemedCount and locationsCount, matching the column lists
     * in both queries.
     */
    private fun values(e: Statistics): Array<Any?> = arrayOf(e.id, e.giftReedemedCount, e.locationsCount)

    private fun insertAdapter(conflict: String) = object : EntityInsertionAdapter<Statistics>(db) {
        // $conflict is spliced into the SQL text, so it must be a SQLite conflict keyword such as
        // ABORT or IGNORE.
        override fun createQuery() = "INSERT OR $conflict INTO `Statistics` (`id`,`giftReedemedCount`,`locationsCount`) VALUES (?,?,?)"
        override fun bind(statement: SupportSQLiteStatement, entity: Statistics) = statement.bindAll(*values(entity))
    }

    private val insertAbort = insertAdapter("ABORT")
    private val insertIgnore = insertAdapter("IGNORE")
    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<Statistics>(db) {
        override fun createQuery() = "UPDATE OR ABORT `Statistics` SET `id` = ?,`giftReedemedCount` = ?,`locationsCount` = ? WHERE `id` = ?"
        // Four placeholders are bound: the three values for SET, then the id again for the WHERE.
        override fun bind(statement: SupportSQLiteStatement, entity: Statistics) = statement.bindAll(*values(entity), entity.id)
    }

    override fun insert(entity: Statistics) = db.write { insertAbort.insert(entity) }
    /**
     * With IGNORE, a conflicting row is skipped and -1 comes back instead of an exception.
     */
    override fun insertIgnore(entity: Statistics): Long = db.write { insertIgnore.insertAndReturnId(entity) }
    override fun update(entity: Statistics) = db.write { updateAdapter.handle(entity); Unit }

    /**
     * A null id column becomes 0, while the two counts stay null.
     */
    private fun read(c: Cursor) = Statistics(
        id = c.intOrNull("id") ?: 0,
        giftReedemedCount = c.intOrNull("giftReedemedCount"),
        locationsCount = c.intOrNull("locationsCount")
    )

    /** The table keeps one current set of numbers, so the old rows go before a save. */
    override fun prepareSave() {
        db.write { db.openHelper.writableDatabase.execSQL("DELETE FROM Statistics") }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
