/*
 * Keeps the Category table through Room adapters and the shared DaoQueries helpers. It also reads
 * the Item rows belonging to a category. Writes bind the four columns from values(); reads map a
 * NULL id to an empty string and leave the other text fields nullable.
 */
package app.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import tech.renlerex.shopx.data.database.models.Category
import tech.renlerex.shopx.data.database.models.Item

/** Room access to the Category table, and to the items of one category. */
class CategoryDaoImpl(private val db: RoomDatabase) : CategoryDao() {

    private fun values(e: Category): Array<Any?> = arrayOf(e.id, e.name, e.image, e.storeId)

    private fun insertAdapter(conflict: String) = object : EntityInsertionAdapter<Category>(db) {
        override fun createQuery() = "INSERT OR $conflict INTO `Category` (`id`,`name`,`image`,`storeId`) VALUES (?,?,?,?)"
        override fun bind(statement: SupportSQLiteStatement, entity: Category) = statement.bindAll(*values(entity))
    }

    private val insertAbort = insertAdapter("ABORT")
    private val insertIgnore = insertAdapter("IGNORE")
    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<Category>(db) {
        // The id is bound again at position 5 for the WHERE clause.
        override fun createQuery() = "UPDATE OR ABORT `Category` SET `id` = ?,`name` = ?,`image` = ?,`storeId` = ? WHERE `id` = ?"
        override fun bind(statement: SupportSQLiteStatement, entity: Category) = statement.bindAll(*values(entity), entity.id)
    }

    override fun insert(entity: Category) = db.write { insertAbort.insert(entity) }
    override fun insertIgnore(entity: Category): Long = db.write { insertIgnore.insertAndReturnId(entity) }
    override fun update(entity: Category) = db.write { updateAdapter.handle(entity); Unit }

    private fun read(c: Cursor) = Category(
        id = c.stringOrNull("id") ?: "",
        name = c.stringOrNull("name"),
        image = c.stringOrNull("image"),
        storeId = c.stringOrNull("storeId")
    )

    /**
     * A null categoryId is bound as NULL, and since "= NULL" never matches in SQL, the result is
     * then an empty list. Items are mapped inline rather than through read(), because they are a
     * different entity.
     */
    override fun getItems(categoryId: String?): List<Item> =
        db.queryList("SELECT * FROM Item WHERE categoryId = ?", categoryId) { c ->
            Item(
                id = c.stringOrNull("id") ?: "",
                name = c.stringOrNull("name"),
                price = c.getFloat(c.getColumnIndexOrThrow("price")),
                image = c.stringOrNull("image"),
                categoryId = c.stringOrNull("categoryId")
            )
        }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
