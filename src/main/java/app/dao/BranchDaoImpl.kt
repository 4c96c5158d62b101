/*
 * Keeps the Branch table through Room adapters and the shared DaoQueries helpers. The numbers list
 * is stored as a single JSON text column: values() serializes it and read() parses it back. The
 * enName property is stored in the column called name, so the SQL text and read() must keep that
 * mapping.
 */
package app.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import tech.renlerex.shopx.data.database.models.Branch
import app.converters.JalrotiaDataJson

/** Room access to the Branch table; the list of numbers is kept as one JSON text column. */
class BranchDaoImpl(private val db: RoomDatabase) : BranchDao() {

    /**
     * numbers is copied into an ArrayList for the serializer, and a null list is stored as NULL.
     * enName sits in the second slot because it fills the name column.
     */
    private fun values(e: Branch): Array<Any?> = arrayOf(e.id, e.enName, e.arName, e.location, e.numbers?.let { JalrotiaDataJson.serializeStringList(ArrayList(it)) }, e.storeId)

    private fun insertAdapter(conflict: String) = object : EntityInsertionAdapter<Branch>(db) {
        override fun createQuery() = "INSERT OR $conflict INTO `Branch` (`id`,`name`,`arName`,`location`,`numbers`,`storeId`) VALUES (?,?,?,?,?,?)"
        override fun bind(statement: SupportSQLiteStatement, entity: Branch) = statement.bindAll(*values(entity))
    }

    private val insertAbort = insertAdapter("ABORT")
    private val insertIgnore = insertAdapter("IGNORE")
    /**
     * The id is bound again at position 7 for the WHERE clause.
     */
    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<Branch>(db) {
        override fun createQuery() = "UPDATE OR ABORT `Branch` SET `id` = ?,`name` = ?,`arName` = ?,`location` = ?,`numbers` = ?,`storeId` = ? WHERE `id` = ?"
        override fun bind(statement: SupportSQLiteStatement, entity: Branch) = statement.bindAll(*values(entity), entity.id)
    }

    override fun insert(entity: Branch) = db.write { insertAbort.insert(entity) }
    override fun insertIgnore(entity: Branch): Long = db.write { insertIgnore.insertAndReturnId(entity) }
    override fun update(entity: Branch) = db.write { updateAdapter.handle(entity); Unit }

    /**
     * Fills an empty Branch field by field. A NULL numbers column leaves numbers null rather than
     * an empty list, and only a NULL id becomes an empty string.
     */
    private fun read(c: Cursor) = Branch().apply {
        id = c.stringOrNull("id") ?: ""
        enName = c.stringOrNull("name")
        arName = c.stringOrNull("arName")
        location = c.stringOrNull("location")
        numbers = c.stringOrNull("numbers")?.let { JalrotiaDataJson.parseStringList(it) }
        storeId = c.stringOrNull("storeId")
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
