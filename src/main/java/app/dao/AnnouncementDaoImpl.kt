/*
 * Keeps the Announcement table through Room adapters and the shared DaoQueries helpers. Rows come
 * back sorted by announcementOrder, either as a one-off list or as LiveData that refreshes when
 * the table changes. Writes bind the six columns from values(). Reads turn NULL text columns into
 * empty strings, except additionalData, which stays nullable.
 */
package app.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import java.util.concurrent.Callable
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import tech.renlerex.shopx.data.database.models.Announcement

/** Room access to the Announcement table; lists come in announcementOrder. */
class AnnouncementDaoImpl(private val db: RoomDatabase) : AnnouncementDao() {

    /**
     * This order must match the column lists in both the insert and the update statement.
     */
    private fun values(e: Announcement): Array<Any?> = arrayOf(e.id, e.type, e.announcementOrder, e.image, e.value, e.additionalData)

    private fun insertAdapter(conflict: String) = object : EntityInsertionAdapter<Announcement>(db) {
        override fun createQuery() = "INSERT OR $conflict INTO `Announcement` (`id`,`type`,`announcementOrder`,`image`,`value`,`additionalData`) VALUES (?,?,?,?,?,?)"
        override fun bind(statement: SupportSQLiteStatement, entity: Announcement) = statement.bindAll(*values(entity))
    }

    private val insertAbort = insertAdapter("ABORT")
    private val insertIgnore = insertAdapter("IGNORE")
    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<Announcement>(db) {
        // The id is bound a second time, at position 7, for the WHERE clause.
        override fun createQuery() = "UPDATE OR ABORT `Announcement` SET `id` = ?,`type` = ?,`announcementOrder` = ?,`image` = ?,`value` = ?,`additionalData` = ? WHERE `id` = ?"
        override fun bind(statement: SupportSQLiteStatement, entity: Announcement) = statement.bindAll(*values(entity), entity.id)
    }

    override fun insert(entity: Announcement) = db.write { insertAbort.insert(entity) }
    override fun insertIgnore(entity: Announcement): Long = db.write { insertIgnore.insertAndReturnId(entity) }
    override fun update(entity: Announcement) = db.write { updateAdapter.handle(entity); Unit }

    /**
     * A NULL announcementOrder reads as 0, although the query itself sorts on the stored value.
     */
    private fun read(c: Cursor) = Announcement(
        id = c.stringOrNull("id") ?: "",
        type = c.stringOrNull("type") ?: "",
        announcementOrder = c.intOrNull("announcementOrder") ?: 0,
        image = c.stringOrNull("image") ?: "",
        value = c.stringOrNull("value") ?: "",
        additionalData = c.stringOrNull("additionalData")
    )

    /**
     * Deletes every row inside one transaction. Room's invalidation tracker sees the table change,
     * so getAllLive observers receive the now-empty list.
     */
    override fun clearAll() {
        db.write { db.openHelper.writableDatabase.execSQL("DELETE FROM Announcement") }
    }

    override fun getAllList(): List<Announcement> =
        db.queryList("SELECT * FROM Announcement ORDER BY announcementOrder", read = ::read)

    /**
     * Room re-runs getAllList whenever the Announcement table is invalidated. The false flag means
     * the query is not wrapped in a transaction.
     */
    override fun getAllLive(): LiveData<List<Announcement>> =
        db.invalidationTracker.createLiveData(arrayOf("Announcement"), false, Callable { getAllList() })

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
