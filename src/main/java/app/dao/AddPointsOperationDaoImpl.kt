/*
 * Stores and queries AddPointsOperation rows through Room's adapter classes, using the shared
 * binding, transaction and cursor helpers from DaoQueries. values() fixes the column order once,
 * and the insert and update adapters both bind from it, so each SQL column list must keep that
 * exact order. Every query maps its rows back through read(), which puts defaults in place of NULL
 * columns. The queries filter on seen, createdAt or snoozeDueTimestamp to pick pending, recent or
 * due operations.
 */
package app.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.converters.JalrotiaDataJson
import tech.renlerex.shopx.data.database.models.AddPointsOperation

/** Room access to the AddPointsOperation table; pending operations are the ones not yet seen. */
class AddPointsOperationDaoImpl(private val db: RoomDatabase) : AddPointsDao() {

    /**
     * The array order must match the column lists of both statements below. jalrotiaData is stored
     * as JSON text, or as NULL when it is absent.
     */
    private fun values(e: AddPointsOperation): Array<Any?> = arrayOf(
        e.id, e.price, e.points, e.followerExtraPoints, e.createdAt, e.updatedAt, e.expiresAt, e.expired,
        e.remaining, e.seen, e.snoozeDueTimestamp, e.orderId, e.orderType, e.storeId,
        e.jalrotiaData?.let { JalrotiaDataJson.serializeJalrotiaData(it) }
    )

    /**
     * conflict is pasted into the SQL text, so only an SQLite conflict keyword such as ABORT or
     * IGNORE belongs here.
     */
    private fun insertAdapter(conflict: String) = object : EntityInsertionAdapter<AddPointsOperation>(db) {
        override fun createQuery() = "INSERT OR $conflict INTO `AddPointsOperation` (`id`,`price`,`points`,`followerExtraPoints`,`createdAt`,`updatedAt`,`expiresAt`,`expired`,`remaining`,`seen`,`snoozeDueTimestamp`,`orderId`,`orderType`,`storeId`,`jalrotiaData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        override fun bind(statement: SupportSQLiteStatement, entity: AddPointsOperation) = statement.bindAll(*values(entity))
    }

    /**
     * With ABORT, a row whose id already exists makes the insert fail. With IGNORE, that row is
     * skipped instead.
     */
    private val insertAbort = insertAdapter("ABORT")
    private val insertIgnore = insertAdapter("IGNORE")
    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<AddPointsOperation>(db) {
        override fun createQuery() = "UPDATE OR ABORT `AddPointsOperation` SET `id` = ?,`price` = ?,`points` = ?,`followerExtraPoints` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ?,`expired` = ?,`remaining` = ?,`seen` = ?,`snoozeDueTimestamp` = ?,`orderId` = ?,`orderType` = ?,`storeId` = ?,`jalrotiaData` = ? WHERE `id` = ?"
        // The id is bound twice. It goes first as the SET value at position 1, then again at
        // position 16 for the WHERE clause, after the 15 column values.
        override fun bind(statement: SupportSQLiteStatement, entity: AddPointsOperation) = statement.bindAll(*values(entity), entity.id)
    }

    /**
     * Each write runs in its own transaction through write(). update discards the changed-row
     * count that handle returns.
     */
    override fun insert(entity: AddPointsOperation) = db.write { insertAbort.insert(entity) }
    override fun insertIgnore(entity: AddPointsOperation): Long = db.write { insertIgnore.insertAndReturnId(entity) }
    override fun update(entity: AddPointsOperation) = db.write { updateAdapter.handle(entity); Unit }

    /**
     * NULL numeric columns become 0, except expiresAt, which stays null. A NULL id becomes an
     * empty string, and jalrotiaData is parsed back from its JSON text only when present.
     */
    private fun read(c: Cursor) = AddPointsOperation(
        id = c.stringOrNull("id") ?: "",
        price = c.getFloat(c.getColumnIndexOrThrow("price")),
        points = c.intOrNull("points") ?: 0,
        followerExtraPoints = c.intOrNull("followerExtraPoints") ?: 0,
        createdAt = c.longOrNull("createdAt") ?: 0,
        updatedAt = c.longOrNull("updatedAt") ?: 0,
        expiresAt = c.longOrNull("expiresAt"),
        expired = c.intOrNull("expired") ?: 0,
        remaining = c.intOrNull("remaining") ?: 0,
        seen = c.intOrNull("seen") ?: 0,
        snoozeDueTimestamp = c.longOrNull("snoozeDueTimestamp") ?: 0,
        orderId = c.stringOrNull("orderId"),
        orderType = c.stringOrNull("orderType"),
        storeId = c.stringOrNull("storeId"),
        jalrotiaData = c.stringOrNull("jalrotiaData")?.let { JalrotiaDataJson.parseJalrotiaData(it) }
    )

    override fun getAll(): List<AddPointsOperation> = db.queryList("SELECT * FROM AddPointsOperation", read = ::read)

    override fun getByStoreId(storeId: String): List<AddPointsOperation> =
        db.queryList("SELECT * FROM AddPointsOperation WHERE storeId = ?", storeId, read = ::read)

    /**
     * seen = 0 is what marks an operation as pending.
     */
    override fun getAllPending(): List<AddPointsOperation> =
        db.queryList("SELECT * FROM AddPointsOperation WHERE seen = 0", read = ::read)

    /**
     * Because the test is >=, an operation created exactly at currentTimeStamp is included.
     */
    override fun getSince(currentTimeStamp: Long): List<AddPointsOperation> =
        db.queryList("SELECT * FROM AddPointsOperation WHERE createdAt >= ?", currentTimeStamp, read = ::read)

    override fun getAllArray(): Array<AddPointsOperation> = getAll().toTypedArray()

    override fun getSinceSignup(signupTime: Long): Array<AddPointsOperation> =
        db.queryList("SELECT * FROM AddPointsOperation WHERE createdAt >= ?", signupTime, read = ::read).toTypedArray()

    /**
     * The strict < here, set against the >= in getSinceSignup, means a row created exactly at
     * signupTime appears only in getSinceSignup.
     */
    override fun getPresignupUnseen(signupTime: Long): Array<AddPointsOperation> =
        db.queryList("SELECT * FROM AddPointsOperation WHERE seen = 0 AND createdAt < ?", signupTime, read = ::read).toTypedArray()

    /**
     * Despite the name, this returns only unseen rows. They are grouped by storeId, and within
     * each store the newest createdAt comes first.
     */
    override fun getAllSorted(): Array<AddPointsOperation> =
        db.queryList("SELECT * FROM AddPointsOperation WHERE seen = 0 ORDER BY storeId, createdAt DESC", read = ::read).toTypedArray()

    /**
     * A snoozeDueTimestamp of 0 means no snooze, so those rows are excluded. For example, with
     * currentTimeStamp 1000, a row due at 900 is returned and a row due at 1100 is not.
     */
    override fun getActive(currentTimeStamp: Long): List<AddPointsOperation> =
        db.queryList("SELECT * FROM AddPointsOperation WHERE snoozeDueTimestamp != 0 AND snoozeDueTimestamp <= ?", currentTimeStamp, read = ::read)

    /**
     * The JSON columns are converted by hand in values() and read(), which is why the list of
     * required converters is empty.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
