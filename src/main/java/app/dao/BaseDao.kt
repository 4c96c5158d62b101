package app.dao

import android.text.TextUtils
import android.util.Log

import tech.renlerex.shopx.data.database.general.AppDatabase

abstract class BaseDao<T> {

    abstract fun insert(entity: T)

    abstract fun insertIgnore(entity: T): Long

    abstract fun update(entity: T)

    /**
     * Each entity is tried on its own. A failure is only logged and the loop carries on, so a
     * partial write is possible.
     */
    fun upsertAll(vararg models: T) {
        // Upsert the entity items
        models.forEach {
            try {
                // -1 means the row already exists, so it is updated instead
                val id: Long = insertIgnore(it)
                if (id == -1L)
                    update(it)
            } catch (ex: Exception) {
                Log.d("Generaic Dao", "Insert collection By id Exception :: ${ex.message}")
            }
        }
    }

    fun deleteByIds(appDatabase: AppDatabase, tableName: String, entityIds: Array<String>?) {
        // A null array returns before the database is touched; nothing is deleted.
        if (entityIds == null)
            return

        val openHelper = appDatabase.openHelper
        val statement = openHelper.writableDatabase

        // Delete entity items by entity items IDs; quotes inside ids are doubled so they stay inside the SQL literals
        var formattedArray = "'" + TextUtils.join("', '", entityIds.map { it.replace("'", "''") }).toString() + "'"
        // For ids a and b'c with table t this yields DELETE FROM t WHERE id IN ('a', 'b''c');
        formattedArray = String.format("DELETE FROM $tableName WHERE id IN (%s);", formattedArray)
        statement.execSQL(formattedArray)
    }
}
