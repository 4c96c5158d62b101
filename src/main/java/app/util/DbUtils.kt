/*
 * Checks a table's schema by running a zero-row query and looking up column names in its cursor.
 */
package app.util

import android.database.Cursor
import android.util.Log
import androidx.sqlite.db.SupportSQLiteDatabase

 fun hasColumns(db: SupportSQLiteDatabase, table: String, vararg columnsToCheck: String): Boolean {
     var cursor: Cursor? = null
     return try{
         cursor = db.query("SELECT * FROM $table LIMIT 0")
         columnsToCheck.all {
             // Any missing column or query error yields false.
             cursor.getColumnIndex(it) != -1
         }
     } catch(e: Exception){
         Log.d("DbUtils",
                 "When checking whether a column exists in the table, an error occurred: ${e.message}")
         false
     } finally {
         cursor?.close()
     }
}
