/*
 * These helpers let the hand-written DAOs read lists through a pooled RoomSQLiteQuery, run each
 * write inside a transaction, and read nullable cursor columns by name. queryList and bindAll bind
 * values by the same type rules. Any type they do not recognise is bound as its toString() text.
 */
package app.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery

/**
 * The reading and writing steps the hand-written DAOs share, in the shape Room's own DAOs take:
 * a pooled query with its values bound as parameters, and writes run in a transaction.
 */
internal fun <T> RoomDatabase.queryList(sql: String, vararg args: Any?, read: (Cursor) -> T): List<T> {
    // The statement comes from Room's pool, sized to the number of arguments. It must be released
    // in the finally block below.
    val statement = RoomSQLiteQuery.acquire(sql, args.size)
    // SQL parameters count from 1, so the first argument goes to position 1. For example, an Int 5
    // is bound as the long 5.
    args.forEachIndexed { index, value ->
        val position = index + 1
        when (value) {
            null -> statement.bindNull(position)
            is String -> statement.bindString(position, value)
            is Long -> statement.bindLong(position, value)
            is Int -> statement.bindLong(position, value.toLong())
            is Double -> statement.bindDouble(position, value)
            is Float -> statement.bindDouble(position, value.toDouble())
            else -> statement.bindString(position, value.toString())
        }
    }
    // Room throws here if the calling thread is inside a suspending transaction.
    assertNotSuspendingTransaction()
    // false asks Room not to copy the cursor, and null passes no cancellation signal.
    val cursor = dbQuery(this, statement, false, null)
    try {
        val result = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) {
            result.add(read(cursor))
        }
        return result
    } finally {
        // The cursor is closed before the statement goes back to the pool. Both steps run even if
        // read throws.
        cursor.close()
        statement.release()
    }
}

/**
 * The block's result is returned only after the transaction is marked successful. If the block
 * throws, endTransaction runs without that mark, so the writes roll back.
 */
internal fun <R> RoomDatabase.write(block: () -> R): R {
    assertNotSuspendingTransaction()
    beginTransaction()
    try {
        val result = block()
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}

/**
 * getColumnIndexOrThrow throws IllegalArgumentException when the column is missing, so a
 * misspelled name fails loudly instead of reading null.
 */
internal fun Cursor.stringOrNull(column: String): String? {
    val index = getColumnIndexOrThrow(column)
    return if (isNull(index)) null else getString(index)
}

internal fun Cursor.longOrNull(column: String): Long? {
    val index = getColumnIndexOrThrow(column)
    return if (isNull(index)) null else getLong(index)
}

internal fun Cursor.intOrNull(column: String): Int? {
    val index = getColumnIndexOrThrow(column)
    return if (isNull(index)) null else getInt(index)
}

/** Binds each value at its position (from 1), NULL for a null, the way Room's adapters do. */
internal fun androidx.sqlite.db.SupportSQLiteStatement.bindAll(vararg values: Any?) {
    values.forEachIndexed { index, value ->
        val position = index + 1
        when (value) {
            null -> bindNull(position)
            is String -> bindString(position, value)
            is Long -> bindLong(position, value)
            is Int -> bindLong(position, value.toLong())
            is Double -> bindDouble(position, value)
            is Float -> bindDouble(position, value.toDouble())
            else -> bindString(position, value.toString())
        }
    }
}
