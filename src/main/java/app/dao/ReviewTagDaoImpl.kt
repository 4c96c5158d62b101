/*
 * Keeps the ReviewTag table through Room adapters and the shared DaoQueries helpers. Tags can be
 * listed in full or filtered by review category and rate. Writes bind the eight columns from
 * values(). Reads map a NULL id to an empty string and NULL timestamps and rate to 0.
 */
package app.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import tech.renlerex.shopx.data.database.models.ReviewTag

/** Room access to the ReviewTag table. */
class ReviewTagDaoImpl(private val db: RoomDatabase) : ReviewTagDao() {

    /**
     * This order must match the column lists of both statements below.
     */
    private fun values(e: ReviewTag): Array<Any?> = arrayOf(e.id, e.createdAt, e.updatedAt, e.enName, e.arName, e.code, e.rate, e.reviewCategoryId)

    private fun insertAdapter(conflict: String) = object : EntityInsertionAdapter<ReviewTag>(db) {
        override fun createQuery() = "INSERT OR $conflict INTO `ReviewTag` (`id`,`createdAt`,`updatedAt`,`enName`,`arName`,`code`,`rate`,`reviewCategoryId`) VALUES (?,?,?,?,?,?,?,?)"
        override fun bind(statement: SupportSQLiteStatement, entity: ReviewTag) = statement.bindAll(*values(entity))
    }

    private val insertAbort = insertAdapter("ABORT")
    private val insertIgnore = insertAdapter("IGNORE")
    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<ReviewTag>(db) {
        // The id is bound again at position 9 for the WHERE clause.
        override fun createQuery() = "UPDATE OR ABORT `ReviewTag` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`enName` = ?,`arName` = ?,`code` = ?,`rate` = ?,`reviewCategoryId` = ? WHERE `id` = ?"
        override fun bind(statement: SupportSQLiteStatement, entity: ReviewTag) = statement.bindAll(*values(entity), entity.id)
    }

    override fun insert(entity: ReviewTag) = db.write { insertAbort.insert(entity) }
    override fun insertIgnore(entity: ReviewTag): Long = db.write { insertIgnore.insertAndReturnId(entity) }
    override fun update(entity: ReviewTag) = db.write { updateAdapter.handle(entity); Unit }

    /**
     * createdAt, updatedAt and rate read as 0 when NULL. The names, code and reviewCategoryId stay
     * nullable.
     */
    private fun read(c: Cursor) = ReviewTag(
        id = c.stringOrNull("id") ?: "",
        createdAt = c.longOrNull("createdAt") ?: 0,
        updatedAt = c.longOrNull("updatedAt") ?: 0,
        enName = c.stringOrNull("enName"),
        arName = c.stringOrNull("arName"),
        code = c.stringOrNull("code"),
        rate = c.intOrNull("rate") ?: 0,
        reviewCategoryId = c.stringOrNull("reviewCategoryId")
    )

    /**
     * Both conditions must hold, so a null categoryId (bound as NULL) matches no rows. For
     * example, categoryId "c1" with rate 4 returns only the tags of c1 that are rated exactly 4.
     */
    override fun getByCategoryAndRate(categoryId: String?, rate: Int): List<ReviewTag> =
        db.queryList("SELECT * FROM ReviewTag WHERE reviewCategoryId = ? AND rate = ?", categoryId, rate, read = ::read)

    /**
     * Returns every tag with no filter and no defined order.
     */
    override fun getAllTags(): List<ReviewTag> = db.queryList("SELECT * FROM ReviewTag", read = ::read)

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
